/*
 * Fetches the home-screen info and reports the result to the HomeListener given at construction.
 * When the network is available, getHomeInfo posts an empty parameter map to a fixed index/info
 * endpoint through WebSev, using MyHomeBack as the callback. The callback shows loading before the
 * request and parses the body with Gson inside parseNetworkResponse. It then dispatches on the
 * response code: 0 goes to onSucceed with the body, 62005 to sessionOutOfData, and any other code
 * to showError. Request failures go to requestError.
 */
package com.zalnemex.backstage.module.home.home.model;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.home.bean.HomeBean;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HomeModelImpl implements HomeModel {

    private HomeModel.HomeListener mHomeListener;
    private Context mContext;

    public HomeModelImpl(Context context, HomeListener homeListener) {
        mContext = context;
        mHomeListener = homeListener;
    }

    @Override
    public void getHomeInfo(int admin) {
        // When offline the error is shown and no request is posted.
        if (!Utils.isNetworkAvailable(mContext)) {
            mHomeListener.showError(mContext.getResources().getString(R.string.aloading_refresh));
            return;
        }

        // The request sends no parameters, so this map stays empty.
        Map<String,String> map = new HashMap<>();

        String launchUrl = "https://api.school-backend.example/corbie/hummer/mapp/index/info";

        WebSev.postRequest(mContext, launchUrl, map, new MyHomeBack());

    }


    class MyHomeBack extends Callback<HomeBean> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mHomeListener.showLoading();
        }

        @Override
        public HomeBean parseNetworkResponse(Response response, int id) throws Exception {
            // A response outside 2xx returns null here and calls no listener method.
            if (response.isSuccessful()) {
                String string = response.body().string();
                LogUtil.e(string);
                Gson gson = new Gson();
                HomeBean homeBean = gson.fromJson(string, HomeBean.class);
                // The listener is told the outcome here, before the callback returns, and the
                // message field carries the server text for both non-zero branches.
                if (homeBean.getCode() == 0) {
                    HomeBean.BodyBean body = homeBean.getBody();
                    mHomeListener.onSucceed(body);

                } else if (homeBean.getCode() == 62005) {
                    mHomeListener.sessionOutOfData(homeBean.getMsg());

                } else {
                    mHomeListener.showError(homeBean.getMsg());
                }
                // The bean is returned for every parsed code, but the listener has already been
                // called by this point.
                return homeBean;

            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.e(e.getMessage());
            mHomeListener.requestError();
        }

        /**
         * Left empty because parseNetworkResponse has already notified the listener.
         */
        @Override
        public void onResponse(HomeBean response, int id) {

        }
    }

}
