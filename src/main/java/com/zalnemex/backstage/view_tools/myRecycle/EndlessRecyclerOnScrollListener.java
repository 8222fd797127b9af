/*
 * A scroll listener that calls the overridable onLoadNextPage hook, which does nothing here,
 * whenever a downward scroll leaves the last row on screen.
 */
package com.zalnemex.backstage.view_tools.myRecycle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Calls onLoadNextPage when a scroll down shows the last row of a linear list. */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** The two flags ask to pause image loading while scrolling or flinging; images are not paused here. */
    public EndlessRecyclerOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast needs a LinearLayoutManager or a subclass. This fires on every downward scroll
        // step while the last row shows, e.g. last visible 19 of 20 items, so callers must skip
        // repeat calls themselves, such as while the footer is Loading.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
    }
}
