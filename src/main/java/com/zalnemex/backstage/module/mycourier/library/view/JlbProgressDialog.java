/*
 * Progress dialog preset with a message. setCancelable(false) stops the back key from closing it,
 * so the owner must call dismiss when the work ends.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.app.ProgressDialog;
import android.content.Context;

/** A waiting dialog with a message; it stays until dismissed. */
public class JlbProgressDialog extends ProgressDialog {

    public JlbProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
