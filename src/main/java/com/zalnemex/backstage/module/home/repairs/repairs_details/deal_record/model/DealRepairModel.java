/*
 * Model for the action form's two loads, each answered through DealRepairListener.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.model;

import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWord;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.KeyWordBean;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.RepairUserBean;

import java.util.List;

public interface DealRepairModel {

    /**
     * DealSubMitActivity takes the answer from onRepairUserSucceed or onRepairUserError.
     */
    void getRepairUserList(int admin, int order_index);

    /**
     * DealSubMitActivity takes the answer from onSucceedKey or onErrorKey and asks for type 1.
     */
    void getKeyWord(int type);

    /** Called from parseNetworkResponse, off the main thread; onRepairUserError also from onError, on the main thread. */
    interface DealRepairListener {
        void key(List<KeyWord.BodyBean> body);

        void onErrorKey(String msg);

        void onSucceedKey(List<KeyWordBean.BodyBean.DelReasonListBean> list);

        void onRepairUserSucceed(List<RepairUserBean.BodyBean> list);

        void onRepairUserError(String msg);
    }
}
