/*
 * Posts a room-list query built from four integer IDs and reports the outcome to a
 * RoomListListener. getData checks connectivity first, and only when a network is available does
 * it send a POST whose callback does the parsing; otherwise it reports a network error and sends
 * nothing. The callback signals loading before the request, decodes the body into RoomBean, and
 * routes by its code: zero delivers the body list, while 62005 and every other code each go to
 * their own listener method. Transport failures go to requestError with a localized message.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;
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

public class RoomListModelImpl implements RoomListModel {
    private Context mContext;
    private RoomListListener mListener;

    public RoomListModelImpl(Context context, RoomListListener listener) {
        this.mContext = context;
        mListener = listener;
    }

    @Override
    public void getData(int gid, int area_id, int task_id, int floor_id) {
        // Each ID is sent as a decimal string under its own key, so gid 3 is sent as "3".
        Map<String, String> params = new HashMap<>();
        params.put("gid", String.valueOf(gid));
        params.put("area_id", String.valueOf(area_id));
        params.put("task_id", String.valueOf(task_id));
        params.put("floor_id", String.valueOf(floor_id));

        String room_url = "https://api.backstage.example/corbie/lark/wapp/inspect/task/room_list";

        if (Utils.isNetworkAvailable(mContext)) {
            WebSev.postRequest(mContext, room_url, params, new MyCallBack());
        } else {
            mListener.showNetError("");
        }
    }

    /**
     * Listener calls happen in onBefore, parseNetworkResponse and onError; onResponse is empty, so
     * all result handling lives in the parse step.
     */
    class MyCallBack extends Callback<RoomBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mListener.showLoading();
        }

        @Override
        public RoomBean parseNetworkResponse(Response response, int id) throws Exception {
            RoomBean bean = null;
            // A non-2xx response skips every listener call and returns null.
            if (response.isSuccessful()) {
                String json = response.body().string();
                LogUtil.e(json);
                bean = new Gson().fromJson(json, RoomBean.class);

                if (bean.getCode() == 0) {
                    List<RoomBean.BodyBean> list = bean.getBody();
                    // A null or empty list shows the empty view and then still reaches succeed, so
                    // the listener gets both calls and succeed may receive null.
                    if (list == null || list.size() == 0) {
                        mListener.showEmptyView(bean.getMsg());
                    }
                    mListener.succeed(list);
                } else if (bean.getCode() == 62005) {
                    // session expired
                    mListener.sessionOutOfData(bean.getMsg());
                } else {
                    mListener.showError(bean.getMsg());
                }
            }
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            mListener.requestError(mContext.getString(R.string.loading_error));
        }

        @Override
        public void onResponse(RoomBean response, int id) {

        }
    }

}
