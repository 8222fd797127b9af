/*
 * Passes repair requests from a view to a model and sends the model's results back to that view.
 * attachView must run before any request method, since it is where the model is built; before
 * that, mRepairModel is null and a request throws a NullPointerException. The model reports back
 * through this class's showLoading, onSucceed and onFailed. Each of these checks the view, so
 * results that arrive after detachView are dropped.
 */
package com.zalnemex.backstage.module.home.repairs.common.presenter;

import android.content.Context;

import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.repairs.common.model.RepairModel2;
import com.zalnemex.backstage.module.home.repairs.common.model.RepairModelImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;

public class RepairPresenterImplNew2<T> implements RepairPresenterNew2, MyParentListener<T> {

    private RepairModel2 mRepairModel;
    private RepairView2 mRepairView;
    private Context mContext;

    public RepairPresenterImplNew2(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(RepairView2 view) {
        mRepairView = view;
        // The model gets this presenter as its listener, which is how its results come back here.
        // Each call to attachView builds a fresh model and replaces the previous one.
        mRepairModel = new RepairModelImplNew2(mContext, this);
    }

    @Override
    public void detachView() {
        // Only the view is released here, and the model is kept. A request still in flight can
        // finish later, and the null checks below then drop its result.
        mRepairView = null;
    }

    @Override
    public void getAssignPeopleList(String url, int order_id) {
        mRepairModel.getAssignPeopleList(url, order_id);
    }

    @Override
    public void getSortList(String url, int group_id) {
        mRepairModel.getSortList(url, group_id);
    }

    @Override
    public void getDetail(String url, String order_id, int org_id) {
        mRepairModel.getDetail(url, order_id, org_id);
    }

    @Override
    public void executeDeal(String url, int order_id) {
        mRepairModel.executeDeal(url, order_id);
    }

    @Override
    public void commitReplyComment(String url, int order_id, String parent_id, String content) {
        mRepairModel.commitReplyComment(url, order_id, parent_id, content);
    }

    @Override
    public void showLoading() {
        if (mRepairView != null) {
            mRepairView.showLoading();
        }
    }

    /**
     * The result is passed to setData as it is. RepairView2 is used raw here, so the view's own
     * type parameter decides how the value is treated.
     */
    @Override
    public void onSucceed(T listBeen) {
        if (mRepairView != null) {
            mRepairView.setData(listBeen);
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        if (mRepairView != null) {
            mRepairView.onFailed(reason, code);
        }
    }


}
