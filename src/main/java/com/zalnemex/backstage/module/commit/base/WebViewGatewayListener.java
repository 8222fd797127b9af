/*
 * For each submitted form, showLoading comes first, then onSucceed for code 0 or onFailed with the
 * answer's code (-1 when the request or its parsing fails).
 */
package com.zalnemex.backstage.module.commit.base;

/** What a web screen hears of the form its page sends through BaseWebViewActivity. */
public interface WebViewGatewayListener {
    void onSucceed(String msg);

    void showLoading();

    void onFailed(String message, int responseCode);
}
