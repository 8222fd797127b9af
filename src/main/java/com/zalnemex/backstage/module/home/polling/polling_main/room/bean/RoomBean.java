package com.zalnemex.backstage.module.home.polling.polling_main.room.bean;

import java.util.List;

public class RoomBean {
    private int code;
    private String msg;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /** A room of the floor; is_inspected 1 once the task has inspected it. */
    public static class BodyBean {
        public int id;
        public String name;
        public int is_inspected;
    }
}
