/*
 * Template for plain activities: onCreate stores mContext and the screen width in pixels, then
 * calls initUI before initData, so initData may use the views initUI found.
 */
package com.zalnemex.backstage.module.commit.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initUI(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract void initUI(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public void setRootView(int layoutRes) {
        setContentView(layoutRes);
    }
}
