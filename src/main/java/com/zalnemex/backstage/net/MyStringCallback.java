/*
 * Callback that returns the raw response text. Subclasses get it in onResponse and may parse it
 * themselves, for example with UserUtils.parseResult.
 */
package com.zalnemex.backstage.net;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/** Hands the answer's text to onResponse. */
public abstract class MyStringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
