/*
 * Only name is read by the detail screen. It sits inside the item's uinfo, which may be null.
 */
package com.zalnemex.backstage.module.home.supervise.bean;

/** The author of a supervision item or comment. */
public class SuperviseUinfo {
    public String name;
    public String avatar;
}
