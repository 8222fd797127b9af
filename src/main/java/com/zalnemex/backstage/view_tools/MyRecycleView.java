/*
 * A RecyclerView that adds no behaviour of its own; both constructors pass straight to the
 * platform ones.
 */
package com.zalnemex.backstage.view_tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
