/*
 * FragmentActivity base: onCreate stores the context, the support FragmentManager and the admin
 * level read from preferences (0 when unset).
 */
package com.zalnemex.backstage.module.commit.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zalnemex.backstage.utils.PreferenceHelper;

public abstract class BaseFragmentActivity extends FragmentActivity {
    protected Context mContext;
    /** 8 = administrator. */
    protected int admin;
    protected FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        // Read once per onCreate; a change in preferences while the screen is open is not seen
        // until the activity is created again.
        admin = PreferenceHelper.readInt(this, "admin", 0);
    }

    public void setRootView(int layoutRes) {
        setContentView(layoutRes);
    }
}
