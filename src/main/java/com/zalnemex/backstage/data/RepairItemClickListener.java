/*
 * Gives each row its own click listener, built with the row's position and a shared Callback.
 * onClick forwards the tapped view and that position to click; clickImage is never called from
 * this class.
 */
package com.zalnemex.backstage.data;

import android.view.View;

import java.util.List;

/** A row's click listener that reports the clicked view and the row's position. */
public class RepairItemClickListener implements View.OnClickListener {
    private final int position;
    private final Callback callback;

    public RepairItemClickListener(int position, Callback callback) {
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.click(v, position);
    }

    public interface Callback {
        void click(View v, int position);

        void clickImage(View v, String url, int position, List<String> urlList);
    }
}
