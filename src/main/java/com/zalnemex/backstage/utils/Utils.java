/*
 * Opens the phone dialer for a number and reports whether an active network is connected.
 */
package com.zalnemex.backstage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Utils {

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number in the dialer without calling, and NEW_TASK lets a
        // non-activity context such as the application start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager and a missing active network both yield false.
        return info != null && info.isConnected();
    }
}
