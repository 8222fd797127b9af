/*
 * Drives the footer of lists wrapped in HeaderAndFooterRecyclerViewAdapter. setFooterViewState
 * creates a LoadingFooter on first use and sets its state, and getFooterViewState reads that state
 * back so scroll code can tell whether a load is running or the list has ended.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Sets and reads the LoadingFooter of a list shown through HeaderAndFooterRecyclerViewAdapter. */
public class RecyclerViewStateUtils {

    /** A list without that adapter (not filled yet) is left alone; pageSize and errorListener are not used. */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (!(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        // Any footer already set must be a LoadingFooter, or this cast throws.
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            // Created once with the activity as its context; later calls reuse it and only change
            // its state.
            footer = new LoadingFooter(activity);
            adapter.setFooterView(footer);
        }
        footer.setState(state);
    }

    /** Normal while no footer is shown. */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        // Any other adapter, or none at all, also reads as Normal.
        if (recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter) {
            View footer = ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView();
            if (footer != null) {
                return ((LoadingFooter) footer).getState();
            }
        }
        return LoadingFooter.State.Normal;
    }
}
