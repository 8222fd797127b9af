package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import java.util.List;

/** The repair settings: the reasons a problem can be reported with. */
public class KeyWordBean {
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

    public static class BodyBean {
        private List<DelReasonListBean> delReasonList;

        public List<DelReasonListBean> getDelReasonList() {
            return delReasonList;
        }

        public static class DelReasonListBean {
            public int id;
            public String name;
        }
    }
}
