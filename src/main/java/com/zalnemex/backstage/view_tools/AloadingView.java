/*
 * A vertical, centred column of spinner, picture, message and retry button that overlays a list.
 * Each public show method routes through show, which makes the view visible and picks which
 * children appear, while showContent just hides the whole view. The view starts in the loading
 * state, and any later show call brings it back after showContent.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers a list while it loads, is empty or failed; gone once the content shows. */
public class AloadingView extends LinearLayout {
    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mMessage;
    private final Button mRetry;

    public AloadingView(Context context) {
        this(context, null);
    }

    public AloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mMessage = new TextView(context);
        mRetry = new Button(context);
        mRetry.setText("重试");
        addView(mProgress);
        addView(mImage);
        addView(mMessage);
        addView(mRetry);
        showLoading();
    }

    /**
     * The listener stays on the button across states, but the user can reach it only while
     * showError has made the button visible.
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        mRetry.setOnClickListener(listener);
    }

    public void showLoading() {
        show(true, 0, "", false);
    }

    public void showEmpty() {
        show(false, 0, "暂无数据", false);
    }

    public void showError(String msg, int drawableRes, boolean showRetry) {
        show(false, drawableRes, msg, showRetry);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, int drawableRes, String msg, boolean retry) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        // A drawableRes of 0 means no picture: the image is hidden and keeps whatever resource it
        // had before.
        mImage.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
        if (drawableRes != 0) {
            mImage.setImageResource(drawableRes);
        }
        mMessage.setText(msg);
        mRetry.setVisibility(retry ? VISIBLE : GONE);
    }
}
