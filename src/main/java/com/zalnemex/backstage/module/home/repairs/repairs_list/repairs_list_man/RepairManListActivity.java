/*
 * Hosts one RepairManPogressFragment in the fragment container and passes it the intent's "gid",
 * or 0 when absent. This activity is the fragment's switch listener. Every onSwitch, whatever the
 * index, only asks the fragment to refresh. The header's back icon finishes the activity.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import android.os.Bundle;
import android.view.View;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.listener.OnSwitchListListener;
import com.zalnemex.backstage.utils.HeaderHelper;

/** The repair worker's in-progress orders of the group in extra "gid"; a finished order reloads the list. */
public class RepairManListActivity extends BaseFragmentActivity implements OnSwitchListListener {
    private RepairManPogressFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_man_list);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.repair_man_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFragment = new RepairManPogressFragment();
        Bundle args = new Bundle();
        args.putInt("gid", getIntent().getIntExtra("gid", 0));
        mFragment.setArguments(args);
        // Set before the fragment is added, so the listener is in place as soon as the fragment is
        // attached.
        mFragment.setOnSwitchListListener(this);
        // commit() is asynchronous, so the fragment is attached only after onCreate returns.
        mFragmentManager.beginTransaction().add(R.id.fragment_container, mFragment).commit();
    }

    @Override
    public void onSwitch(int index) {
        // The index is ignored; every switch reloads the same fragment.
        mFragment.refresh();
    }
}
