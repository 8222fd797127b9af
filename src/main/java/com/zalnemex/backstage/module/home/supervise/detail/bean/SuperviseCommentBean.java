/*
 * Holds one reply as the adapter reads it: content, the floor number layer_no, create_time shown
 * as plain text, and the poster's uinfo. user_type is also read, where 1 and 2 pick a role label
 * and 3 hides it.
 */
package com.zalnemex.backstage.module.home.supervise.detail.bean;

import com.zalnemex.backstage.module.home.supervise.bean.SuperviseUinfo;

public class SuperviseCommentBean {
    public int id;
    public String content;
    public int uspace;
    public int layer_no;
    public int uid;
    public SuperviseUinfo uinfo;
    public String create_time;
    public int user_type;


    @Override
    public String toString() {
        return "SuperviseCommentBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", uspace=" + uspace +
                ", layer_no=" + layer_no +
                ", uid=" + uid +
                ", uinfo=" + uinfo +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
