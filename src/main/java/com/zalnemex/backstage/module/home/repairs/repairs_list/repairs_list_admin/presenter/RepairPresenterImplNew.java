/*
 * Builds form parameters for repair list queries and order actions and posts them with WebSev.
 * Each parsed answer goes to the view set by attachView. Every callback checks mView for null, so
 * answers arriving after detachView are dropped. A list query calls showLoading and then one of
 * the two list methods. startDeal and assignRepairMan share postAction, whose flag chooses between
 * the assign and deal callbacks.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/** Posts the list queries and order actions and reports to the attached view (on the main thread). */
public class RepairPresenterImplNew implements RepairPresenterNew {
    private Context mContext;
    private RepairViewNew mView;

    public RepairPresenterImplNew(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(RepairViewNew view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getRepairListData(String url, int gid, int zone_id, int status, int repair_uid, int area_one_id,
                                  int area_two_id, int item_one_id, int item_two_id, int page, int psize) {
        // Every value is sent as text; filters the caller doesn't use still go out as "0".
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("zone_id", String.valueOf(zone_id));
        params.put("status", String.valueOf(status));
        params.put("repair_uid", String.valueOf(repair_uid));
        params.put("area_one_id", String.valueOf(area_one_id));
        params.put("area_two_id", String.valueOf(area_two_id));
        params.put("item_one_id", String.valueOf(item_one_id));
        params.put("item_two_id", String.valueOf(item_two_id));
        params.put("page", String.valueOf(page));
        params.put("psize", String.valueOf(psize));
        // The TypeToken keeps the generic type, so the answer is parsed as
        // HttpResult<RepairBeanNew>.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairBeanNew>(new TypeToken<HttpResult<RepairBeanNew>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                // The parent's onBefore runs first, then the view is told a request has started.
                super.onBefore(request, id);
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (mView != null) {
                    // Passes the callback's mCode along with the message.
                    mView.onRepairListFailed(msg, mCode);
                }
            }

            @Override
            public void onSuccess(RepairBeanNew result, int id) {
                if (mView != null) {
                    mView.onRepairListSucceed(result);
                }
            }
        });
    }

    @Override
    public void startDeal(String url, int order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        // false routes the answer to onDealSucceed or onDealFailed.
        postAction(url, params, false);
    }

    @Override
    public void assignRepairMan(String url, int order_id, int repair_uid) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        params.put("repair_uid", String.valueOf(repair_uid));
        // true routes the answer to onAssignSucceed or onAssignFailed.
        postAction(url, params, true);
    }

    /** Posts an order action (end or assign) and reports the answer to the view's methods of that action. */
    private void postAction(String url, Map<String, String> params, final boolean assign) {
        // The body is parsed as a plain Object because only the answer's message, from getMsg, is
        // passed on.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                if (mView != null && assign) {
                    mView.onAssignFailed(msg, mCode);
                } else if (mView != null) {
                    mView.onDealFailed(msg, mCode);
                }
            }

            @Override
            public void onSuccess(Object result, int id) {
                if (mView != null && assign) {
                    mView.onAssignSucceed(getMsg());
                } else if (mView != null) {
                    mView.onDealSucceed(getMsg());
                }
            }
        });
    }
}
