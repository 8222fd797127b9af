/*
 * Plain data holder filled from a server answer. state and is_public are integer flags whose value
 * 1 means what the class comment gives, and uinfo holds a SuperviseUinfo.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import com.zalnemex.backstage.module.home.supervise.bean.SuperviseUinfo;

/** A supervision item. state 1: closed (its comments can no longer be deleted); is_public 1: public. */
public class SuperviseDetailBean {
    public String content;
    public int state;
    public int is_public;
    public String create_time;
    public SuperviseUinfo uinfo;
}
