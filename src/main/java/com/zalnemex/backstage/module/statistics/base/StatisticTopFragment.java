/*
 * Upper panel of a statistics page, with four query tabs, three day-range tabs, the figures and a
 * list of date/value rows. A tab tap recolours its own group and passes the choice to the parent
 * StatisticsBaseFragment through clickQueryTop or clickDaysTop, so this fragment must be a child
 * of one. The parent fills the texts through the setters and the rows through setQueryData. All of
 * these use mView, so they work only after onCreateView.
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
import com.zalnemex.backstage.module.statistics.model.StatQuerys;

/** Yesterday's figures and the query of the last 7/15/30 days by type, for StatisticsBaseFragment. */
public class StatisticTopFragment extends BaseFragment {
    /**
     * Index i of QUERY_TABS is reported as query i+1, so tv_query1 reports 1, which matches the
     * parent's starting mSelectQuery.
     */
    private static final int[] QUERY_TABS = {R.id.tv_query1, R.id.tv_query2, R.id.tv_query3, R.id.tv_query4};
    /**
     * DAY_TABS and DAYS are parallel arrays: tab i reports DAYS[i], so tv_days_15 reports 15.
     */
    private static final int[] DAY_TABS = {R.id.tv_days_7, R.id.tv_days_15, R.id.tv_days_30};
    private static final int[] DAYS = {7, 15, 30};
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = setRootView(R.layout.fragment_statistic_top, container);
        for (int i = 0; i < QUERY_TABS.length; i++) {
            // Copied into a final local so the listener can use it; the value passed on is
            // 1-based.
            final int index = i + 1;
            mView.findViewById(QUERY_TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(QUERY_TABS, v.getId());
                    ((StatisticsBaseFragment) getParentFragment()).clickQueryTop(index);
                }
            });
        }
        for (int i = 0; i < DAY_TABS.length; i++) {
            final int days = DAYS[i];
            mView.findViewById(DAY_TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(DAY_TABS, v.getId());
                    ((StatisticsBaseFragment) getParentFragment()).clickDaysTop(days);
                }
            });
        }
        // The first highlight is query 1 and 7 days, matching the parent's starting mSelectQuery
        // and mSelectDays. No click is sent to the parent here.
        select(QUERY_TABS, R.id.tv_query1);
        select(DAY_TABS, R.id.tv_days_7);
        return mView;
    }

    /**
     * Colours the chosen id blue and every other id in the group dark grey; if the chosen id is
     * not in the group, all stay grey.
     */
    private void select(int[] tabs, int chosen) {
        for (int id : tabs) {
            ((TextView) mView.findViewById(id)).setTextColor(getResources().getColor(
                    id == chosen ? R.color.blue_0f9cfe : R.color.text_333333));
        }
    }

    /** Hides the fourth figure and query (praise rate). */
    public void setHideView() {
        mView.findViewById(R.id.ll_stat_target4).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_query4).setVisibility(View.GONE);
    }

    public void setShowView() {
        mView.findViewById(R.id.ll_stat_target4).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tv_query4).setVisibility(View.VISIBLE);
    }

    /**
     * setStatTitle, setStatQueryText and setStatData differ only by name: each sets the text of
     * whichever TextView id in this panel it is given.
     */
    public void setStatTitle(int viewId, String text) {
        ((TextView) mView.findViewById(viewId)).setText(text);
    }

    public void setStatQueryText(int viewId, String text) {
        ((TextView) mView.findViewById(viewId)).setText(text);
    }

    public void setStatData(int viewId, String text) {
        ((TextView) mView.findViewById(viewId)).setText(text);
    }

    /** Shows the series of a query: date and value per row. */
    public void setQueryData(StatQuerys data) {
        LinearLayout rows = (LinearLayout) mView.findViewById(R.id.ll_stat_query);
        // The rows are rebuilt each time, so a new query replaces the old series, and a null list
        // leaves the area empty.
        rows.removeAllViews();
        if (data.list != null) {
            for (StatQuerys.StatQuery query : data.list) {
                TextView row = new TextView(getActivity());
                // Each row is plain text, with the date and the value separated by four spaces.
                row.setText(query.date + "    " + query.value);
                rows.addView(row);
            }
        }
    }
}
