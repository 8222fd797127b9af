// Stand-in for okhttputils' Callback (no registry serves that library): the members the app calls
// or overrides. OkHttpUtils runs onBefore on the calling thread, parseNetworkResponse on OkHttp's
// worker and posts onResponse / onError to the main looper.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lacks the library's onAfter, inProgress and validateReponse.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
