/*
 * Response wrapper whose body holds the reasons offered when a problem is reported.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

/** The repair settings: the reasons a problem can be reported with. */
public class KeyWordBean extends HttpResult<KeyWordBean.BodyBean> {
    public static class BodyBean {
        private List<DelReasonListBean> delReasonList;

        /**
         * Returns the stored list itself, not a copy; it is null while the field was never set.
         */
        public List<DelReasonListBean> getDelReasonList() {
            return delReasonList;
        }

        /** A reason is a choice of the form as a repair user is: an id and a name. */
        public static class DelReasonListBean extends RepairUserBean.BodyBean {
        }
    }
}
