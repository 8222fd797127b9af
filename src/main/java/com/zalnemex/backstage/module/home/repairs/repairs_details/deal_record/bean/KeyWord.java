package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.List;

/** The snap reason list. */
public class KeyWord {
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

    public static class BodyBean {
    }
}
