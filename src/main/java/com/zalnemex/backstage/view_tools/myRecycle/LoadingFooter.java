/*
 * A footer row whose spinner and text follow the State passed to setState; the state is also kept,
 * so RecyclerViewStateUtils can read it back.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The last row of a paged list: empty while more can be loaded, a spinner while loading, a note at the end. */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading
    }

    private State mState = State.Normal;
    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        addView(mProgress);
        addView(mText);
        // Applies Normal once so the views match mState from the start: spinner hidden and text
        // empty.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        mProgress.setVisibility(state == State.Loading ? VISIBLE : GONE);
        // Normal and TheEnd both hide the spinner and differ only in their text.
        mText.setText(state == State.Loading ? "加载中…" : state == State.TheEnd ? "没有更多了" : "");
    }
}
