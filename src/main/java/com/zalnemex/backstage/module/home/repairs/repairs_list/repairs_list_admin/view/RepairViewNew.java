/*
 * Callbacks RepairPresenterImplNew calls. showLoading comes before a list request, then one
 * succeed or failed method per request kind. Failures carry the message and the callback's code.
 * Deal and assign successes carry the server's message text.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view;

import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;

import java.util.List;

/** A repair list screen fed by RepairPresenterImplNew. */
public interface RepairViewNew {
    void showLoading();

    void onRepairListSucceed(RepairBeanNew data);

    void onRepairListFailed(String msg, int code);

    void onDealSucceed(String result);

    void onDealFailed(String msg, int code);

    void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list);

    void onAssignPeopleListFailed(String msg, int code);

    void onAssignSucceed(String msg);

    void onAssignFailed(String msg, int code);
}
