/*
 * Static helpers that find a header view in the given activity by id and set its title text, icon
 * or click listener. They cast without checks, so the id must name a TextView for setTitle and an
 * ImageView for initMenu, and the view must already be in the activity's content.
 */
package com.zalnemex.backstage.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Fills the shared header (layout include_header) of a screen. */
public class HeaderHelper {

    public static void setTitle(Activity activity, int viewId, int stringRes) {
        ((TextView) activity.findViewById(viewId)).setText(stringRes);
    }

    public static void setTitle(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    public static void initMenu(Activity activity, int viewId, int drawableRes) {
        ((ImageView) activity.findViewById(viewId)).setImageResource(drawableRes);
    }

    public static void setClickListener(Activity activity, int viewId, View.OnClickListener listener) {
        activity.findViewById(viewId).setOnClickListener(listener);
    }
}
