package com.zalnemex.backstage.getui.bean;

public class GetuiStatusBean {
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

    /** The state of the order a message is about. */
    public static class BodyBean {
        public int state;

        public int getState() {
            return state;
        }
    }
}
