/*
 * Loads one repair order through RepairPresenterImplNew2 and shows it in a three-page pager. Each
 * answer to setData builds a fresh adapter, and all of its pages read the same argument bundle.
 * EventBus events arrive on the main thread and either move the pager or call load again. A reload
 * ends in setData once more and keeps the page the user was on. The presenter's view and the bus
 * registration are set in onCreate and removed in onDestroy, so answers and events reach this
 * activity only between those two calls.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealRecordFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.EvaluateFragment;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * A repair order ("order_id", "org_id"): loads it and pages through its detail, its records and
 * its evaluation. The detail page's events switch the page; a posted reply, a start or an end
 * reloads the order.
 */
public class RepairManDetailNewActivity extends BaseFragmentActivity implements RepairView2<RepairDetailBeanNew> {
    private ViewPager mPager;
    private RepairPresenterImplNew2 mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_man_detail);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "工单详情");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPager = (ViewPager) findViewById(R.id.view_pager);
        mPresenter = new RepairPresenterImplNew2(this);
        // Attached before load so the first detail answer already has a view to reach.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        load();
    }

    private void load() {
        // Missing extras become 0. The order id is sent as text and the org id as an int.
        mPresenter.getDetail(Urls.WAPP_ORDER_DETAIL, String.valueOf(getIntent().getIntExtra("order_id", 0)), getIntent().getIntExtra("org_id", 0));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(JSJEvent event) {
        switch (event.getKey()) {
            case "viewpager_detail_record":
                // Page indexes follow getItem: 0 is the detail, 1 the deal records, 2 the
                // evaluation.
                mPager.setCurrentItem(1);
                break;
            case "viewpager_detail_evaluate":
                mPager.setCurrentItem(2);
                break;
            case "repair_man_wait_deal_change_data":
            case "repair_man_progress_change_data":
            case "repair_man_finish_change_data":
            case "repair_deal_change_data":
                // Any of these four keys fetches the order again, and the answer rebuilds every
                // page.
                load();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setData(RepairDetailBeanNew bean) {
        final Bundle args = new Bundle();
        args.putSerializable("repair_detail", bean);
        // Each extra falls back to 0 when the intent lacks it.
        args.putInt("order_id", getIntent().getIntExtra("order_id", 0));
        args.putInt("repair_order", getIntent().getIntExtra("repair_order", 0));
        args.putInt("gid", getIntent().getIntExtra("gid", 0));
        // The intent's "position" reaches the fragments under the key "list_position".
        args.putInt("list_position", getIntent().getIntExtra("position", 0));
        // Read before setAdapter, because replacing the adapter moves the pager back to item 0.
        // For example, a reload while on the records page returns to page 1 instead of the detail.
        int page = mPager.getCurrentItem();
        // A new adapter removes the old pages, so each load shows new ones.
        mPager.setAdapter(new FragmentStatePagerAdapter(mFragmentManager) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == 0 ? new RepairManDetailNewFragment()
                        : position == 1 ? new DealRecordFragment() : new EvaluateFragment();
                // All three fragments share this one Bundle, so each sees the same order bean and
                // ids.
                fragment.setArguments(args);
                return fragment;
            }
        });
        mPager.setCurrentItem(page);
    }

    @Override
    public void onFailed(String reason, int code) {
        // A failed load only shows a toast; the pages already shown stay as they were.
        MyToast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After this, late presenter answers are no longer delivered to this activity.
        mPresenter.detachView();
    }
}
