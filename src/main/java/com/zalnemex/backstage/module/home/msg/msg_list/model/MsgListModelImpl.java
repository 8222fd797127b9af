/*
 * Loads the paged push-message list and the state of an order linked to a message, reporting to
 * the MsgListListener given at construction. getMsgList posts page and psize when the network is
 * up, and otherwise calls showNetError. Its callback shows loading, parses the JSON with Gson and
 * dispatches on the code to onSucceed, sessionOutOfData or showEmptyView; request failures go to
 * requestError. getStatus picks a repair or snap state endpoint from the type range and posts the
 * order id. Its callback passes the state to getStatusSucceed or a message to getStatusError.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.getui.bean.GetuiStatusBean;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MsgListModelImpl implements MsgListModel {

    private Context mContext;
    private MsgListModel.MsgListListener mMsgListListener;

    public MsgListModelImpl(Context context, MsgListListener msgListListener) {
        mContext = context;
        mMsgListListener = msgListListener;
    }

    @Override
    public void getMsgList(int page, int psize, MsgListListener listener) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as decimal strings; for example, page 2 and psize 20 give page "2"
        // and psize "20".
        map.put("page", page + "");
        map.put("psize", psize + "");
        String msgListUrl = "https://api.school-backend.example/corbie/mapp/push/list";
        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, msgListUrl, map, new MyMsgListBack());
        } else {
            mMsgListListener.showNetError("");
        }

    }

    @Override
    public void getStatus(int type, int order_id) {

        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id + "");
        String stateUrl = "";
        // Types 20100 to 20199 pick the repair state URL and 20200 to 20299 the snap one, so 20150
        // gives repair. Any other type leaves stateUrl as the empty string.
        if (type >= 20100 && type < 20200) {
            stateUrl = "https://api.school-backend.example/corbie/mapp/repair/order/state";
        } else if (type >= 20200 && type < 20300) {
            stateUrl = "https://api.school-backend.example/corbie/mapp/snap/order/state";
        }

        // Unlike getMsgList, this posts without a connectivity check.
        WebSev.postRequest(mContext, stateUrl, map, new GetuiBack());
    }

    class GetuiBack extends Callback<GetuiStatusBean> {

        @Override
        public GetuiStatusBean parseNetworkResponse(Response response, int id) throws Exception {
            // Unlike the list callback, the HTTP status is not checked before the body is read.
            String string = response.body().string();
            LogUtil.e(string);
            GetuiStatusBean statusBean = new Gson().fromJson(string, GetuiStatusBean.class);
            // A non-zero code returns null and notifies no listener. Code 0 with no body reports
            // the server message through getStatusError.
            if (statusBean.getCode() == 0) {
                GetuiStatusBean.BodyBean body = statusBean.getBody();
                if (body != null) {
                    mMsgListListener.getStatusSucceed(body.getState());
                } else {
                    mMsgListListener.getStatusError(statusBean.getMsg());
                }

            } else {
                return null;
            }
            return statusBean;
        }

        /**
         * A failed status request goes to getStatusError with the local request_net_error text.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            mMsgListListener.getStatusError(mContext.getResources().getString(R.string.request_net_error));
        }

        @Override
        public void onResponse(GetuiStatusBean response, int id) {

        }
    }

    class MyMsgListBack extends Callback<MsgListBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mMsgListListener.showLoading();
        }

        @Override
        public MsgListBean parseNetworkResponse(Response response, int id) throws Exception {
            // A response outside 2xx returns null and calls no listener method.
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                Gson gson = new Gson();

                MsgListBean msgListBean = gson.fromJson(string, MsgListBean.class);
                if (msgListBean.getCode() == 0) {
                    MsgListBean.BodyBean body = msgListBean.getBody();
                    // Code 0 with a null body reaches no listener method.
                    if (body != null) {
                        List<MsgListBean.BodyBean.ListBean> list = body.getList();
                        mMsgListListener.onSucceed(list);

                    }

                } else if (msgListBean.getCode() == 62005) {
                    mMsgListListener.sessionOutOfData(msgListBean.getMsg());
                } else {
                    // Other codes show the empty view with the server message rather than an
                    // error.
                    mMsgListListener.showEmptyView(msgListBean.getMsg());
                }
                return msgListBean;


            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Request failures reach requestError without a message.
            mMsgListListener.requestError();
        }

        @Override
        public void onResponse(MsgListBean response, int id) {

        }
    }

}
