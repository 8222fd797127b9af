/*
 * Callback that turns each response body into an HttpResult of T using Gson and the given
 * TypeToken, then reduces both the library's onResponse and onError to the subclass's onSuccess or
 * onFailed. mCode and mMsg keep the last outcome for getCode and getMsg, and an error sets them to
 * -1 and the request_failed text.
 */
package com.zalnemex.backstage.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the answer as HttpResult of T: code 0 gives onSuccess(body), any other code onFailed(msg);
 * a failed request gives onFailed with request_failed and code -1.
 */
public abstract class HttpJsonCallback<T> extends Callback<HttpResult<T>> {
    private final TypeToken<HttpResult<T>> mTypeToken;
    protected int mCode;
    private String mMsg;

    /**
     * The TypeToken must be an anonymous subclass, such as new TypeToken<HttpResult<UserInfo>>()
     * {}, so that Gson sees the full generic type; T alone is erased at run time.
     */
    public HttpJsonCallback(TypeToken<HttpResult<T>> typeToken) {
        mTypeToken = typeToken;
    }

    @Override
    public HttpResult<T> parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body as text. A body that is not valid JSON throws here.
        return new Gson().fromJson(response.body().string(), mTypeToken.getType());
    }

    @Override
    public void onResponse(HttpResult<T> result, int id) {
        // Stored before dispatch, so getCode and getMsg already hold this outcome inside onSuccess
        // or onFailed.
        mCode = result.getCode();
        mMsg = result.getMsg();
        if (mCode == 0) {
            onSuccess(result.getBody(), id);
        } else {
            onFailed(mMsg, id);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // -1 marks a transport failure and stays apart from server codes. The message is a fixed
        // string, not the exception text, so e is not passed on.
        mCode = -1;
        mMsg = MyApplication.getContext().getString(R.string.request_failed);
        onFailed(mMsg, id);
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public abstract void onFailed(String msg, int id);

    public abstract void onSuccess(T result, int id);
}
