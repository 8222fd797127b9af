/*
 * Base for a statistics page. onCreateView places a StatisticTopFragment and a
 * StatisticsBottomFragment as children, so both fields are set once it returns. Subclasses supply
 * the data: the children call the abstract click methods with the chosen value, and the bottom
 * child calls initDragNextData and then initBottomData on every resume. The mSelect and mBillboard
 * fields start at 7 days, query 1 and 1 day, matching the tabs that are highlighted first.
 */
package com.zalnemex.backstage.module.statistics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.statistics.model.StatQuerys;

/**
 * A statistics page: the top fragment (yesterday's figures, a query by type over 7/15/30 days) above
 * the bottom fragment (a ranking by 1/7/15/30 days); their tabs call the click methods.
 */
public abstract class StatisticsBaseFragment extends BaseFragment {
    protected StatisticTopFragment mStatisticTopFragment;
    protected StatisticsBottomFragment mStatisticsBottomFragment;
    protected int mSelectDays = 7;
    protected int mSelectQuery = 1;
    protected int mBillboardDays = 1;
    protected UserInfo_ mUserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mUserInfo = new UserInfo_(getActivity());
        View view = setRootView(R.layout.fragment_statistics_base, container);
        mStatisticTopFragment = new StatisticTopFragment();
        mStatisticsBottomFragment = new StatisticsBottomFragment();
        // commitNow adds both children synchronously instead of queuing the transaction.
        getChildFragmentManager().beginTransaction().add(R.id.fl_stat_top, mStatisticTopFragment)
                .add(R.id.fl_stat_bottom, mStatisticsBottomFragment).commitNow();
        return view;
    }

    /**
     * type is not used, so every query result goes to the top fragment's rows.
     */
    public void setStatQueryUIData(StatQuerys data, int type) {
        mStatisticTopFragment.setQueryData(data);
    }

    /** Called when the ranking is shown, before initBottomData. */
    public abstract void initDragNextData();

    /**
     * Receives 1 to 4, the position of the query tab plus one.
     */
    public abstract void clickQueryTop(int index);

    /**
     * Despite its name, index receives the day count: 7, 15 or 30.
     */
    public abstract void clickDaysTop(int index);

    /**
     * Receives the ranking day count: 1, 7, 15 or 30.
     */
    public abstract void clickBottomDaysTop(int index);

    public abstract void initBottomData();

    public abstract void onLoadMore();
}
