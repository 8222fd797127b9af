/*
 * Snapshot of the stored user name and org id, read from preferences once in the constructor.
 * Defaults are "" and 0, and later changes need a new instance.
 */
package com.zalnemex.backstage.module.commit.login.login_.bean;

import android.content.Context;

import com.zalnemex.backstage.utils.PreferenceHelper;

/** The signed-in user, as the home screen stored him. */
public class UserInfo_ {
    private final String name;
    private final int org_id;

    public UserInfo_(Context context) {
        name = PreferenceHelper.readString(context, "user_name", "");
        org_id = PreferenceHelper.readInt(context, "org_id", 0);
    }

    public String getName() {
        return name;
    }

    public int getOrg_id() {
        return org_id;
    }
}
