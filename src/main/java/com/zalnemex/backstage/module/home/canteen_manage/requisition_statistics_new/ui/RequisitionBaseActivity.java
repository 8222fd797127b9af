/*
 * Shared by the list and order screens, which are their own model listeners. Loading and failure
 * are handled here, while each subclass sets mModel in initData and reads answers in onSucceed,
 * calling hideLoading there.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.ui;

import android.app.Dialog;

import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.moder.MaterialsRequisitionModel;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;

/** A requisition screen hearing its model: a loading hint while asking, a toast of the refusal. */
abstract class RequisitionBaseActivity extends BaseActivity implements MyParentListener<Object> {
    protected MaterialsRequisitionModel mModel;
    private Dialog mLoading;

    @Override
    public void showLoading() {
        // Dismisses any hint still up, so repeated requests never stack dialogs.
        hideLoading();
        mLoading = DialogUtil.createLoadingHint(this, "加载中…", true);
    }

    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onFailed(String reason, int code) {
        hideLoading();
        // The reason is shown as the model gave it; code is not shown.
        MyToast.makeText(this, reason).show();
    }
}
