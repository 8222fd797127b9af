/*
 * Sends repair-module POST requests to caller-supplied URLs and reports every outcome to one
 * shared MyParentListener. Each method puts its arguments into a string map, posts it, and calls
 * showLoading before sending. Three methods use HttpJsonCallback with a TypeToken for the wrapped
 * HttpResult type and pass onSuccess data or onFailed with the callback's mCode straight on. The
 * other two use MyStringCallback, parse the raw string into HttpResult themselves, and branch on
 * code zero. The results of different requests all arrive through the same onSucceed, told apart
 * only by the object that is passed.
 */
package com.zalnemex.backstage.module.home.repairs.common.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.MyParentListener;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairSelectNewBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class RepairModelImplNew2 implements RepairModel2 {
    private static final String TAG = RepairModelImplNew2.class.getSimpleName();
    private Context mContext;
    /**
     * One listener serves all five requests, so overlapping calls share its loading and result
     * callbacks.
     */
    private MyParentListener listener;

    public RepairModelImplNew2(Context context, MyParentListener listener) {
        this.mContext = context;
        this.listener = listener;
    }


    @Override
    public void getAssignPeopleList(String url, int group_id) {

        Map<String, String> params = new HashMap<>();
//        请求参数
        params.put("group_id", String.valueOf(group_id));

        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<AssignRepairPeopleBean>>, which erasure would otherwise drop, so the
        // callback can decode a typed list.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<List<AssignRepairPeopleBean>>(new TypeToken<HttpResult<List<AssignRepairPeopleBean>>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // mCode is not declared in this class, so it comes from the HttpJsonCallback
                // superclass; onFailed passes it on in place of the request id.
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(List<AssignRepairPeopleBean> bean, int id) {
                listener.onSucceed(bean);
            }
        });
    }

    @Override
    public void getSortList(String url, int group_id) {
        Map<String, String> params = new HashMap<>();
//        请求参数
        params.put("group_id", String.valueOf(group_id));

        // Same pattern as the people list, but the payload is a single RepairSelectNewBean rather
        // than a list.
        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairSelectNewBean>(new TypeToken<HttpResult<RepairSelectNewBean>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(RepairSelectNewBean bean, int id) {
                listener.onSucceed(bean);
            }
        });
    }

    @Override
    public void getDetail(String url, String order_id, int org_id) {
        Map<String, String> params = new HashMap<>();
//        请求参数
        params.put("order_id", order_id);
        params.put("org_id", String.valueOf(org_id));

        WebSev.postRequest(mContext, url, params, new HttpJsonCallback<RepairDetailBeanNew>(new TypeToken<HttpResult<RepairDetailBeanNew>>() {
        }) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.showLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                listener.onFailed(msg, mCode);
            }

            @Override
            public void onSuccess(RepairDetailBeanNew bean, int id) {
                listener.onSucceed(bean);
            }
        });
    }

    @Override
    public void executeDeal(String url, int order_id) {
        Map<String, String> params = new HashMap<>();
//        请求参数
        params.put("order_id", String.valueOf(order_id));

        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                //请求开始
                listener.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures report a fixed localized message with code -1 instead of a
                // server code.
                listener.onFailed(MyApplication.getContext().getString(R.string.request_failed), -1);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("onResponse", "response  == " + response);
                // The raw HttpResult class is enough because only code and msg are read; code 0
                // sends the whole result to onSucceed, and any other code sends the server's msg
                // and code to onFailed.
                HttpResult result = new Gson().fromJson(response, HttpResult.class);

                if (result.getCode() == 0) {
                    listener.onSucceed(result);
                } else {
                    listener.onFailed(result.getMsg(), result.getCode());

                }
            }
        });

    }

    @Override
    public void commitReplyComment(String url, int order_id, String parent_id, String content) {
        Map<String, String> params = new HashMap<>();
//        请求参数
        params.put("order_id", String.valueOf(order_id));
        // parent_id is passed through as a String, which matches the String comment ids in
        // RepairDetailBeanNew.CmntBean.
        params.put("parent_id", parent_id);
        params.put("content", content);

        WebSev.postRequest(mContext, url, params, new MyStringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                //请求开始
                listener.showLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling here is the same as in executeDeal: a fixed message with code
                // -1.
                listener.onFailed(MyApplication.getContext().getString(R.string.request_failed), -1);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("onResponse", "response  == " + response);
                HttpResult result = new Gson().fromJson(response, HttpResult.class);

                // As in executeDeal, code 0 passes the whole parsed result to onSucceed, and any
                // other code passes the server's msg and code to onFailed.
                if (result.getCode() == 0) {
                    listener.onSucceed(result);
                } else {
                    listener.onFailed(result.getMsg(), result.getCode());

                }
            }
        });
    }
}
