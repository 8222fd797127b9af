/*
 * Hosts a RoomListFragment under a header with a title and back button, and forwards the launch
 * extras to it. onCreate reads the title, target list, evaluate type and an area-info parcel from
 * a nested "bundle" extra. It copies them into a new argument Bundle and adds the fragment to the
 * container. Both the header back icon and the hardware back key set RESULT_OK before finishing,
 * so the caller sees the same result either way.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

public class RomeListActivity extends BaseFragmentActivity {

    /**
     * The fragment is created together with the activity, so setArguments in onCreate runs before
     * the transaction attaches it.
     */
    RoomListFragment mRoomListFragment = new RoomListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_floor_list);
        ButterKnife.inject(this);
        // A missing "title_str" extra becomes an empty string, so neither the header nor the
        // fragment receives null.
        String title = getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str");
        HeaderHelper.setTitle(this, R.id.header_middle_title, title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);

        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        Bundle mBundle = new Bundle();
        ArrayList<PollingBean.BodyBean.ListBean.TargetListBean> listBeen = getIntent().getParcelableArrayListExtra("target_list");
        // The "area_info" parcel is read only from inside a nested Bundle extra named "bundle",
        // and this call needs that nested extra to exist.
        MyAreaInfoBean myAreaInfoBean = getIntent().getBundleExtra("bundle").getParcelable("area_info");
        mBundle.putParcelable("area_info", myAreaInfoBean);
        mBundle.putString("title_str", title);
        mBundle.putParcelableArrayList("target_list", listBeen);
        // An absent evaluate type is passed on as 0.
        mBundle.putInt("evaluate_type", getIntent().getIntExtra("evaluate_type", 0));
        mRoomListFragment.setArguments(mBundle);

        mTransaction.add(R.id.fragment_container, mRoomListFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that the transaction may not survive a restore.
        mTransaction.commitAllowingStateLoss();


    }

    @OnClick(R.id.header_left_iv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views that ButterKnife injected in onCreate.
        ButterKnife.reset(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }

        // Other keys, such as volume, go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
