/*
 * Writes, reads and clears WebView cookies for one fixed URL through a lazily created singleton.
 * Every write goes through writeCookie(Context, url, cookie), which sets the cookie on
 * CookieManager and then syncs it with CookieSyncManager. The map variant URL-encodes each value
 * first, and writeJLBCommonCookie builds gid, uid and sid pairs from preferences.
 * clearJLBCommonCookie overwrites those three names with empty values, while clearCookie removes
 * all cookies.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class JLBCookieManager {
    private static final String COOKIE_URL = "https://web.school-backend.example/schoolh5/material";

    private static JLBCookieManager mCookieManagerUtil = null;

    /**
     * The instance is created on the first call; the lock keeps concurrent first calls from
     * creating two, and later calls return the same one.
     */
    public static JLBCookieManager getInstance() {
        if (mCookieManagerUtil == null) {
            synchronized (JLBCookieManager.class) {
                if (mCookieManagerUtil == null) {
                    mCookieManagerUtil = new JLBCookieManager();
                }
            }
        }
        return mCookieManagerUtil;
    }

    public synchronized void writeCookie(Context mContext, HashMap<String, String> cookies) {
        if (cookies != null) {
            for (Map.Entry<String, String> item : cookies.entrySet()) {
                // Entries with an empty key are skipped. Null or empty values become empty, and
                // others are UTF-8 URL-encoded, so "a b" is written as "a+b".
                if (!TextUtils.isEmpty(item.getKey())) {
                    try {
                        String val = item.getValue();
                        if (TextUtils.isEmpty(val)) {
                            val = "";
                        } else {
                            val = URLEncoder.encode(val, "UTF-8");
                        }

                        writeCookie(mContext, COOKIE_URL, String.format("%s=%s", item.getKey(), val));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public synchronized void writeCookie(Context mContext, String url, String cookie) {
        // createInstance must come before CookieSyncManager.getInstance, which throws if no
        // instance was created.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        // sync pushes the new cookie to persistent storage so the WebView sees it.
        CookieSyncManager.getInstance().sync();
    }

    public synchronized void clearCookie(Context mContext) {
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        try {
            // Wrapped so that a failure here still lets removeAllCookie and the sync run.
            cookieManager.removeSessionCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns all cookies for the URL as one "name=value; name=value" string, or null when there
     * are none.
     */
    public String readCookie(Context mContext, String url) {
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);

        Logger.d("lk_test","JLBCookieManager.readCookie:: run... has cookie = " + !TextUtils.isEmpty(cookie));
        return cookie;
    }

    /**
     * 向浏览器写入用户公共参数信息
     */
    public void writeJLBCommonCookie(Context mContext) {
        //用户所属园区
        int garden_id = PreferenceHelper.readInt(mContext, "garden_id", 0);
        // The preference defaults to 0, so a missing garden id is written as gid=0; only a
        // negative stored value gives an empty gid.
        if (garden_id >= 0) {
            writeCookie(mContext, COOKIE_URL,
                    "gid=" + garden_id);
        } else {
            writeCookie(mContext, COOKIE_URL,
                    "gid=");
        }

        //用户uid
        int uid = PreferenceHelper.readInt(mContext, "key_uid", -1);
        // The default is -1, so a missing uid is written as an empty uid.
        if (uid >= 0) {
            writeCookie(mContext, COOKIE_URL,
                    "uid=" + uid);
        } else {
            writeCookie(mContext, COOKIE_URL,
                    "uid=");
        }

        //用户sid
        String sid = PreferenceHelper.readString(mContext, "key_sid");
        // sid is written only when non-empty, so an earlier sid cookie stays in place when none is
        // stored.
        if (!StringUtil.isEmpty(sid)) {
            writeCookie(mContext, COOKIE_URL,
                    "sid=" + sid);
        }

        // Read back only to log whether any cookie exists for the URL.
        String cookieURL = readCookie(mContext, COOKIE_URL);
        Logger.d("lk_test","" + getClass().getName() + ".writeJLBCommonCookie:: has cookie = " + !TextUtils.isEmpty(cookieURL));
    }

    public void clearJLBCommonCookie(Context mContext) {
        // Writes empty values under the three names instead of removing the cookies.
        writeCookie(mContext, COOKIE_URL,
                "gid=");
        writeCookie(mContext, COOKIE_URL,
                "uid=");
        writeCookie(mContext, COOKIE_URL,
                "sid=");
    }
}
