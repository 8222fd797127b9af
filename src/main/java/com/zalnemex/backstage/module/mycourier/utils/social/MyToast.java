/*
 * Thin wrappers over Toast.makeText that return the toast without showing it, so callers must add
 * show(). The two-argument form uses LENGTH_SHORT.
 */
package com.zalnemex.backstage.module.mycourier.utils.social;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, String text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }
}
