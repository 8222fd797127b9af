/*
 * Builds a plain ProgressDialog, sets its message and cancelable flag, and returns it already
 * showing. The caller must dismiss it; with cancelable false, dismiss is the only way it closes.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    /** A shown loading dialog with the message. */
    public static Dialog createLoadingHint(Context context, String msg, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
