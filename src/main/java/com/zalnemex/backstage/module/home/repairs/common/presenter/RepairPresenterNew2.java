/*
 * Declares the repair requests that a presenter takes, on top of the view attach and detach from
 * MyParentPresenter. Each request takes its endpoint URL from the caller, so one presenter can
 * serve different endpoints.
 */
package com.zalnemex.backstage.module.home.repairs.common.presenter;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentPresenter;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;

public interface RepairPresenterNew2 extends MyParentPresenter<RepairView2> {
    void getSortList(String url, int group_id);

    void getDetail(String url, String order_id, int org_id);

    void executeDeal(String url, int order_id);

    void getAssignPeopleList(String url, int order_id);

    void commitReplyComment(String url, int order_id, String parent_id, String content);
}
