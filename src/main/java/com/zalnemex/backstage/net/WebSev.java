/*
 * Sends every form POST through OkHttpUtils. serverUrl may redirect the URL, withSession copies
 * the params and adds the stored uid and sid, and the built request then runs with the caller's
 * callback. Both overloads follow one path, the plain one passing null files.
 */
package com.zalnemex.backstage.net;

import android.content.Context;

import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Posts the app's forms, with the signed-in user's uid and sid. The system property
 * backstage.server (e.g. http://127.0.0.1:8080) sends every request to that server, path kept.
 */
public class WebSev {

    public static void postRequest(Context context, String url, Map<String, String> params, Callback<?> callback) {
        postRequest(context, url, params, null, callback);
    }

    /** The same post as multipart, with files (field name → file). */
    public static void postRequest(Context context, String url, Map<String, String> params, Map<String, File> files,
                                   Callback<?> callback) {
        OkHttpUtils.post().url(serverUrl(url)).params(withSession(context, params)).files(files).build().execute(callback);
    }

    static Map<String, String> withSession(Context context, Map<String, String> params) {
        // Copies the map so the caller's params are never changed; uid or sid values the caller
        // already put take precedence.
        Map<String, String> all = new HashMap<>(params);
        int uid = PreferenceHelper.readInt(context, "key_uid", -1);
        // A stored uid of 0 or less, including the -1 default when none is saved, is left out.
        if (uid > 0 && !all.containsKey("uid")) {
            all.put("uid", String.valueOf(uid));
        }
        String sid = PreferenceHelper.readString(context, "key_sid");
        // A null sid is skipped.
        if (sid != null && !all.containsKey("sid")) {
            all.put("sid", sid);
        }
        return all;
    }

    public static String serverUrl(String url) {
        // The scheme, host and port come from the property, and the path and query come from url.
        // If the property is unset, empty or unparsable, or url is unparsable, url is returned
        // unchanged.
        String server = System.getProperty("backstage.server");
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (parsed == null || target == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
