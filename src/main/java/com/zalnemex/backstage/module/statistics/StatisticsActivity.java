/*
 * Screen with two tabs that switch between a repair statistics fragment and a snap statistics
 * fragment in one container. The repair fragment gets the group from the extra "gid" and zone 0 as
 * its arguments and is added at start. The snap fragment is created without arguments and is added
 * only on the first tap of its tab. show then hides the other fragment and shows or adds the
 * chosen one, so each fragment is added once and then kept with its state.
 */
package com.zalnemex.backstage.module.statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.statistics.ui.StatisticsRepairFragment;
import com.zalnemex.backstage.module.statistics.ui.StatisticsStreetMateFragment;
import com.zalnemex.backstage.utils.HeaderHelper;

/** Statistics of repairs (of the group in extra "gid", all zones) and of snaps, one tab each. */
public class StatisticsActivity extends BaseFragmentActivity {
    private Fragment mRepair;
    private Fragment mSnap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_statistics);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "统计");
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle args = new Bundle();
        // The extra is read as gid and passed on as group_id; when the extra is missing the group
        // is 0.
        args.putInt("group_id", getIntent().getIntExtra("gid", 0));
        args.putInt("zone_id", 0);
        mRepair = new StatisticsRepairFragment();
        mRepair.setArguments(args);
        mSnap = new StatisticsStreetMateFragment();
        // Only the repair fragment is in the container at start, which is why show checks isAdded
        // before it hides or shows.
        mFragmentManager.beginTransaction().add(R.id.fl_statistics, mRepair).commit();
        findViewById(R.id.tv_tab_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mRepair, mSnap);
            }
        });
        findViewById(R.id.tv_tab_snap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mSnap, mRepair);
            }
        });
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Worked case: on the first snap tap mRepair is added, so it is hidden, and mSnap is not,
        // so it is added. Later taps only toggle hide and show. Tapping the current tab again only
        // shows it again.
        if (hidden.isAdded()) {
            transaction.hide(hidden);
        }
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.fl_statistics, shown);
        }
        transaction.commit();
    }
}
