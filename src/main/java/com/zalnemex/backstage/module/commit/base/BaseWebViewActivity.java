/*
 * Fills BaseActivity's initUI for web screens in a fixed order: header back button, the subclass's
 * bridge handlers, "submitForm", cookies, then the page load. Back presses go to the subclass
 * first, then to the web history, then to the activity.
 */
package com.zalnemex.backstage.module.commit.base;

import android.os.Bundle;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.utils.JLBCookieManager;
import com.zalnemex.backstage.net.MyStringCallback;
import com.zalnemex.backstage.net.WebSev;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * A screen of one web page in a BridgeWebView. Besides the subclass's handlers the page may call
 * "submitForm" with {"url": …, "params": {…}}: the fields are posted with the files of addFiles()
 * as multipart, the outcome goes to the screen (when it is a WebViewGatewayListener) and the
 * server's answer back to the page.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Found in initUI before registerHandler and getPageUrl are called, so both may use it.
     */
    protected BridgeWebView mJsBridgeWebView;

    public abstract String getPageUrl();

    public abstract void registerHandler();

    /**
     * Called anew for each submitForm; its files go into that request's multipart body.
     */
    public abstract Map<String, File> addFiles();

    /** True when the screen has dealt with back itself. */
    public abstract boolean setBackPressed(String currentUrl);

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_base_web_view);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mJsBridgeWebView = (BridgeWebView) findViewById(R.id.web_view);
        // Subclass handlers go in before submitForm and before the first page load.
        registerHandler();
        mJsBridgeWebView.registerHandler("submitForm", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                submitForm(data, function);
            }
        });
        // The page URL is worked out first: it may store the group the cookies carry.
        String pageUrl = getPageUrl();
        JLBCookieManager.getInstance().writeJLBCommonCookie(this);
        mJsBridgeWebView.loadUrl(pageUrl);
    }

    private void submitForm(String data, final CallBackFunction function) {
        // The outcome reaches this screen only when the subclass implements
        // WebViewGatewayListener; otherwise only the page hears it.
        final WebViewGatewayListener listener = this instanceof WebViewGatewayListener ? (WebViewGatewayListener) this : null;
        Map<String, String> params = new HashMap<>();
        String url;
        try {
            JSONObject form = new JSONObject(data);
            // Non-JSON data and a missing "url" both throw here and end in the catch. The catch
            // logs and returns with no POST, no loading call and no answer to the page.
            url = form.getString("url");
            JSONObject fields = form.optJSONObject("params");
            if (fields != null) {
                Iterator<String> keys = fields.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString gives numbers and booleans as text, e.g. {"n":3} becomes n = "3".
                    params.put(key, fields.getString(key));
                }
            }
        } catch (JSONException e) {
            LogUtil.e(e);
            return;
        }
        // showLoading comes only after the form has parsed.
        if (listener != null) {
            listener.showLoading();
        }
        WebSev.postRequest(mContext, url, params, addFiles(), new MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JSONObject answer;
                try {
                    answer = new JSONObject(response);
                } catch (JSONException e) {
                    // A non-JSON answer is handled as a failed request: the listener gets
                    // request_failed and code -1, and the page gets a -1 reply instead of the raw
                    // text.
                    onError(null, e, id);
                    return;
                }
                // Code 0 means success; a missing code reads as -1 and goes to onFailed with the
                // answer's msg.
                int code = answer.optInt("code", -1);
                if (listener != null && code == 0) {
                    listener.onSucceed(answer.optString("msg"));
                } else if (listener != null) {
                    listener.onFailed(answer.optString("msg"), code);
                }
                // The page gets the server's text unchanged, whether it succeeded or not.
                function.onCallBack(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                String msg = getString(R.string.request_failed);
                if (listener != null) {
                    listener.onFailed(msg, -1);
                }
                // quote escapes the message, so the reply built here is valid JSON of the form
                // {"code":-1,"msg":"…"}.
                function.onCallBack("{\"code\":-1,\"msg\":" + JSONObject.quote(msg) + "}");
            }
        });
    }

    @Override
    public void onBackPressed() {
        String url = mJsBridgeWebView.getUrl();
        // A null URL is passed on as "", so subclasses never see null.
        if (setBackPressed(url == null ? "" : url)) {
            return;
        }
        // With no page history left, super closes the activity.
        if (mJsBridgeWebView.canGoBack()) {
            mJsBridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
