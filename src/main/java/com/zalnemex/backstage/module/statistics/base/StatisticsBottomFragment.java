/*
 * Lower panel of a statistics page, with four day-range tabs over a ranking list and a state line.
 * A tab tap highlights the tab, shows a loading text and asks the parent StatisticsBaseFragment
 * for data; every resume asks the parent for initDragNextData and then initBottomData. The parent
 * answers through setData and setLoadFinishUI, and setVisibilityFeedbackRate shows or hides the
 * rate column. Both setData and setVisibilityFeedbackRate rebuild the rows from mList.
 */
package com.zalnemex.backstage.module.statistics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.statistics.model.Billboards;

import java.util.ArrayList;
import java.util.List;

/** The ranking of handlers by 1/7/15/30 days (name, count, feedback rate), for StatisticsBaseFragment. */
public class StatisticsBottomFragment extends BaseFragment {
    /**
     * Parallel to DAYS: tab i reports DAYS[i], so tv_rank_30 reports 30.
     */
    private static final int[] DAY_TABS = {R.id.tv_rank_1, R.id.tv_rank_7, R.id.tv_rank_15, R.id.tv_rank_30};
    private static final int[] DAYS = {1, 7, 15, 30};
    private View mView;
    private TextView mState;
    /**
     * Starts empty rather than null, so setLoadFinishUI and showRanking work before the first data
     * arrives. setData replaces it with the caller's list.
     */
    private List<Billboards.Billboard> mList = new ArrayList<>();
    /**
     * Holds a View visibility constant, applied both to the column title and to the rate in every
     * row.
     */
    private int mFeedbackRate = View.VISIBLE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = setRootView(R.layout.fragment_statistics_bottom, container);
        mState = (TextView) mView.findViewById(R.id.tv_rank_state);
        for (int i = 0; i < DAY_TABS.length; i++) {
            final int days = DAYS[i];
            mView.findViewById(DAY_TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v.getId());
                    mState.setText("加载中…");
                    mState.setVisibility(View.VISIBLE);
                    ((StatisticsBaseFragment) getParentFragment()).clickBottomDaysTop(days);
                }
            });
        }
        // Day 1 is highlighted first, matching the parent's starting mBillboardDays.
        select(R.id.tv_rank_1);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsBaseFragment parent = (StatisticsBaseFragment) getParentFragment();
        // The order is fixed: initDragNextData runs before initBottomData, on the first resume and
        // every later one.
        parent.initDragNextData();
        parent.initBottomData();
    }

    private void select(int chosen) {
        for (int id : DAY_TABS) {
            ((TextView) mView.findViewById(id)).setTextColor(getResources().getColor(
                    id == chosen ? R.color.blue_0f9cfe : R.color.text_333333));
        }
    }

    public void setData(List<Billboards.Billboard> list) {
        mList = list;
        showRanking();
    }

    public void setVisibilityFeedbackRate(int visibility) {
        mFeedbackRate = visibility;
        showRanking();
    }

    public void setLoadFinishUI() {
        mState.setText("暂无数据");
        // The no-data text shows only when the list is empty. Otherwise the state line, including
        // any loading text, is hidden.
        mState.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showRanking() {
        mView.findViewById(R.id.tv_rank_rate_title).setVisibility(mFeedbackRate);
        LinearLayout rows = (LinearLayout) mView.findViewById(R.id.ll_rank);
        // The rows are rebuilt in full. The rank is the list position plus one, so the order given
        // is the order shown: index 0 appears as "1  " followed by the name.
        rows.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            Billboards.Billboard billboard = mList.get(i);
            // Inflating with rows as the parent but without attaching takes the parent's layout
            // params; addView below does the attaching.
            View row = getLayoutInflater().inflate(R.layout.item_statistics_rank, rows, false);
            ((TextView) row.findViewById(R.id.tv_rank_name)).setText((i + 1) + "  " + billboard.name);
            ((TextView) row.findViewById(R.id.tv_rank_count)).setText(String.valueOf(billboard.count));
            TextView rate = (TextView) row.findViewById(R.id.tv_rank_rate);
            rate.setText(billboard.feedback_rate);
            rate.setVisibility(mFeedbackRate);
            rows.addView(row);
        }
    }
}
