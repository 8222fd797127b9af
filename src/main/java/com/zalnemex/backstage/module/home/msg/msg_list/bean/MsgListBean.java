/*
 * Models one page of the push-message list response. Each message has a title, text, creation
 * time, type, and the id of the order it concerns.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

public class MsgListBean extends HttpResult<MsgListBean.BodyBean> {
    public static class BodyBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** A push message; type 20100-20199 is about a repair order, 20200-20299 about a snap order. */
        public static class ListBean {
            public String title;
            public String content;
            /**
             * Kept as the string the server sends, and getCreateTime returns it unchanged.
             */
            public String create_time;
            public int type;
            public int order_id;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return create_time;
            }
        }
    }
}
