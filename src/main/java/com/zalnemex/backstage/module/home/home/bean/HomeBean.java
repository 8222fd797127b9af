package com.zalnemex.backstage.module.home.home.bean;

import java.util.List;

public class HomeBean {
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    /** The signed-in user and the modules he may open. */
    public static class BodyBean {
        public int uid;
        public String name;
        public int org_id;
        public String org_name;
        public int admin;
        public List<AppBean> app_list;
        public List<AppBean.GroupBean> group_list;
    }
}
