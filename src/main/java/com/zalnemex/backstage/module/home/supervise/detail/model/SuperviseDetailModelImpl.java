/*
 * Sends the supervise detail requests through WebSev.postRequest and forwards each outcome to the
 * single OnDataLoadCallback given at construction. Each method builds a string map of form fields,
 * then attaches an HttpJsonCallback typed by a Gson TypeToken for the expected HttpResult payload.
 * onBefore asks the callback to show loading, and onFailed or onSuccess calls the method-specific
 * callback pair. The detail and comment list use fixed endpoints, while posting, deleting and
 * publishing use a uri from the caller.
 */
package com.zalnemex.backstage.module.home.supervise.detail.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentsBean;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseDetailBean;
import com.zalnemex.backstage.net.HttpJsonCallback;
import com.zalnemex.backstage.net.HttpResult;
import com.zalnemex.backstage.net.WebSev;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 投诉详情M层
 */

public class SuperviseDetailModelImpl implements SuperviseDetailModel {
    /**
     * Receives every loading, success and failure event. It must be non-null, because each
     * response handler calls it without a check.
     */
    private OnDataLoadCallback mCallback;
    private Context mContext;

    public SuperviseDetailModelImpl(Context context, OnDataLoadCallback callback) {
        this.mCallback = callback;
        this.mContext = context;
    }

    @Override
    public void getSuperviseDetailContent(int id, int gid) {
        // Ids go out as decimal strings, for example an id of 42 becomes voice_id 42 as text.
        Map<String, String> map = new HashMap<>();
        map.put("voice_id", String.valueOf(id));
        map.put("gid", String.valueOf(gid));

        // The anonymous TypeToken subclass keeps the generic HttpResult<SuperviseDetailBean> type
        // at runtime, so the response can be parsed into the detail bean.
        WebSev.postRequest(mContext, "https://api.backstage.example/corbie/sparrow/mapp/voice/detail", map,
                new HttpJsonCallback<SuperviseDetailBean>(
                        new TypeToken<HttpResult<SuperviseDetailBean>>() {
                        }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // super.onBefore runs first so the base callback's own handling is kept,
                        // and only then is loading requested.
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onDetailContentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseDetailBean s, int id) {
                        mCallback.onDetailContentSucceed(s);
                    }
                });
    }

    @Override
    public void getSuperviseDetailCommentList(int id, int gid, int page, int psize) {
        Map<String, String> map = new HashMap<>();
        map.put("voice_id", String.valueOf(id));
        map.put("gid", String.valueOf(gid));
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));

        WebSev.postRequest(mContext, "https://api.backstage.example/corbie/sparrow/mapp/reply/list", map,
                new HttpJsonCallback<SuperviseCommentsBean>(
                        new TypeToken<HttpResult<SuperviseCommentsBean>>() {
                        }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onDetailContentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseCommentsBean s, int id) {
                        mCallback.onDetailCommentListSucceed(s);
                    }
                });
    }

    @Override
    public void dealComment(String uri, int id, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("voice_id", String.valueOf(id));
        map.put("content", content);

        WebSev.postRequest(mContext, uri, map,
                new HttpJsonCallback<SuperviseCommentBean>(
                        new TypeToken<HttpResult<SuperviseCommentBean>>() {
                        }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onDealCommentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(SuperviseCommentBean s, int id) {
                        mCallback.onDealCommentSucceed(s);
                    }
                });
    }

    @Override
    public void deleteComment(String uri, int reply_id, int voice_id) {
        Map<String, String> map = new HashMap<>();
        map.put("reply_id", String.valueOf(reply_id));
        map.put("voice_id", String.valueOf(voice_id));

        WebSev.postRequest(mContext, uri, map,
                new HttpJsonCallback<Object>(
                        new TypeToken<HttpResult<Object>>() {
                        }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onDeleteCommentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(Object object, int id) {
                        // Success passes on getMsg() from the callback base instead of the
                        // payload, because the payload is an untyped Object.
                        mCallback.onDeleteCommentSucceed(getMsg());
                    }
                });
    }

    @Override
    public void dealPublicComment(String uri, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("voice_id", String.valueOf(id));

        WebSev.postRequest(mContext, uri, map,
                new HttpJsonCallback<Object>(
                        new TypeToken<HttpResult<Object>>() {
                        }) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mCallback.showLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        mCallback.onPublicCommentFailed(msg, getCode());
                    }

                    @Override
                    public void onSuccess(Object s, int id) {
                        mCallback.onPublicCommentSucceed(getMsg());
                    }
                });
    }

}
