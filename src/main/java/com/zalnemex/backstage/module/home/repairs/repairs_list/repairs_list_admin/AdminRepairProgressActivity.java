/*
 * Admin list of a group's repair orders, split by status tab. selectTab sets mStatus (1 to 3),
 * clears the chosen user, makes new adapters and loads page 1 from that status's URL. Each answer
 * refills the left list with the tab's repair users and makes the first one current if none was
 * picked. It then replaces or extends the right list depending on page. Scrolling to the end asks
 * for the next page while no request is running and fewer than count orders are held. The assign
 * button uses a second presenter to fetch people, and a dialog choice posts the reassignment
 * through the first.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.constant.Urls;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.presenter.RepairPresenterImplNew2;
import com.zalnemex.backstage.module.home.repairs.common.view.RepairView2;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairProgressLeftAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter.AdminRepairRightAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The admin's repair orders of the group in extra "gid": tabs by status (1 待分派, 2 进行中, 3 已完成),
 * the repair users of the tab with their counts on the left, the selected user's orders (paged) on the right.
 */
public class AdminRepairProgressActivity extends BaseFragmentActivity implements RepairViewNew,
        RepairView2<List<AssignRepairPeopleBean>>, RepairItemClickListener.Callback,
        AdminRepairProgressLeftAdapter.OnClickLeftItemListener, View.OnClickListener {
    /**
     * Indexed by mStatus - 1, so status 1 queries the first URL and status 3 the last.
     */
    private static final String[] URLS = {Urls.MAPP_REPAIR_ORDER_QUERY, Urls.MAPP_REPAIR_ORDER_QUERY_PROGRESS,
            Urls.MAPP_REPAIR_ORDER_QUERY_DEAL};
    /**
     * Tab at index i stands for status i + 1; the order must match URLS.
     */
    private static final int[] TABS = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3};
    private static final int PSIZE = 10;
    private int mGroupId;
    private int mStatus;
    /**
     * 0 means no user chosen yet; the next list answer replaces it with the first user's id.
     */
    private int mRepairUid;
    /**
     * The last page requested, read by the answer to decide between replacing and appending.
     */
    private int page;
    /**
     * Server total for the current tab and user, compared with mOrders.size() to stop paging.
     */
    private int mCount;
    /**
     * Order whose assign button was tapped, kept until the admin picks a person in the dialog.
     */
    private int mOrderId;
    /**
     * Set by load and cleared by either list answer, so fast scrolling cannot ask for the same
     * page twice.
     */
    private boolean mLoading;
    private List<RepairBeanNew.RepairUser> mUsers;
    /**
     * Holds every page loaded so far for the current tab and user, in server order.
     */
    private List<RepairBeanNew.ListBean> mOrders = new ArrayList<>();
    private RecyclerView mLeft;
    private RecyclerView mRight;
    private TextView mError;
    private AdminRepairProgressLeftAdapter mLeftAdapter;
    private AdminRepairRightAdapter mRightAdapter;
    private RepairPresenterNew mPresenter;
    private RepairPresenterImplNew2 mPeoplePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_admin_repair_progress);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.repair_admin_title);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mError = (TextView) findViewById(R.id.tv_error);
        mLeft = (RecyclerView) findViewById(R.id.rv_left);
        mRight = (RecyclerView) findViewById(R.id.rv_right);
        mLeft.setLayoutManager(new LinearLayoutManager(this));
        mRight.setLayoutManager(new LinearLayoutManager(this));
        mRight.addOnScrollListener(new EndlessRecyclerOnScrollListener(true, true) {
            @Override
            public void onLoadNextPage(View view) {
                // Example: count 23, 20 orders held and page 2 asks for page 3. Once all 23 are
                // held, no further request is made.
                if (!mLoading && mOrders.size() < mCount) {
                    load(page + 1);
                }
            }
        });
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        mPresenter = new RepairPresenterImplNew(this);
        mPresenter.attachView(this);
        mPeoplePresenter = new RepairPresenterImplNew2(this);
        mPeoplePresenter.attachView(this);
        EventBus.getDefault().register(this);
        // The screen always opens on status 1.
        selectTab(1);
    }

    /** A forwarded or ended order leaves the tab: the current tab and user are loaded again. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(JSJEvent event) {
        if ("repair_man_progress_change_data".equals(event.getKey())) {
            // Reloads page 1 of the current tab, keeping the chosen user in mRepairUid.
            load(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left_iv) {
            finish();
            return;
        }
        // Example: a tap on the second tab calls selectTab(2).
        for (int i = 0; i < TABS.length; i++) {
            if (v.getId() == TABS[i]) {
                selectTab(i + 1);
            }
        }
    }

    /** New adapters for the tab's status; the first user is selected again. */
    private void selectTab(int status) {
        mStatus = status;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i + 1 == status ? R.color.blue_0f9cfe : R.color.gray_999999));
        }
        // Cleared so the new tab's first answer selects that tab's first user.
        mRepairUid = 0;
        mLeftAdapter = new AdminRepairProgressLeftAdapter(this, this);
        mLeft.setAdapter(mLeftAdapter);
        // New adapters drop the old tab's rows at once; the right adapter is told the status for
        // its rows.
        mRightAdapter = new AdminRepairRightAdapter(this, status, this);
        mRight.setAdapter(mRightAdapter);
        load(1);
    }

    /** repair_uid 0 asks for the first user's orders (all orders when the tab has no users). */
    private void load(int page) {
        this.page = page;
        mLoading = true;
        // Zone, area and item filters are always sent as 0 from this screen.
        mPresenter.getRepairListData(URLS[mStatus - 1], mGroupId, 0, mStatus, mRepairUid, 0, 0, 0, 0, page, PSIZE);
    }

    @Override
    public void clickLeftItem(int position) {
        // position indexes mUsers from the latest answer, the same list the left adapter was
        // given.
        mRepairUid = mUsers.get(position).id;
        // Redrawn so the left list can show the new selection before the orders arrive.
        mLeftAdapter.notifyDataSetChanged();
        load(1);
    }

    @Override
    public void showLoading() {
        mError.setVisibility(View.GONE);
    }

    @Override
    public void onRepairListSucceed(RepairBeanNew data) {
        mLoading = false;
        mCount = data.count;
        mUsers = data.user_list;
        // Happens only when no user was chosen, e.g. right after selectTab. A tab with no users
        // keeps 0.
        if (mRepairUid == 0 && mUsers != null && !mUsers.isEmpty()) {
            mRepairUid = mUsers.get(0).id;
        }
        mLeftAdapter.setData(mUsers);
        mLeftAdapter.notifyDataSetChanged();
        // Page 1 replaces the held orders; later pages are appended. For example, pages 1 and 2 of
        // 10 give 20 rows.
        if (page == 1) {
            mOrders.clear();
        }
        mOrders.addAll(data.list);
        mRightAdapter.setData(mOrders);
        mRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        mLoading = false;
        // The error text stays visible until the next request's showLoading hides it.
        mError.setVisibility(View.VISIBLE);
        mError.setText(msg);
    }

    @Override
    public void click(View v, int position) {
        // position indexes mOrders, the same list handed to the right adapter.
        RepairBeanNew.ListBean order = mOrders.get(position);
        Intent intent = new Intent();
        // Forwarded as "repair_order" to the detail screen's fragments.
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        intent.putExtra("order_id", order.id);
        switch (v.getId()) {
            // Tapping the row and tapping the finish button both open the order's detail screen.
            case R.id.item:
            case R.id.bt_finish:
                intent.putExtra("org_id", order.org_id);
                intent.putExtra("gid", mGroupId);
                intent.setClass(this, RepairManDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.phone:
                // The call is made only when the order carries address info.
                if (order.addr_info != null) {
                    Utils.callPhone(this, order.addr_info.phone);
                }
                break;
            case R.id.bt_forward:
                intent.putExtra("operation", 123);
                intent.putExtra("gid", mGroupId);
                intent.setClass(this, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_assign:
                // Kept for the dialog's click, which runs after the people list arrives.
                mOrderId = order.id;
                mPeoplePresenter.getAssignPeopleList(Urls.MAPP_MATE_PERSON_LIST, order.id);
                break;
        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
    }

    /** The assignable people: the admin picks one and the order is assigned to him. */
    @Override
    public void setData(final List<AssignRepairPeopleBean> people) {
        String[] names = new String[people.size()];
        // Names are in the same order as people, so the dialog's which index picks the matching
        // person.
        for (int i = 0; i < names.length; i++) {
            names[i] = people.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle(R.string.repair_pick_man).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result comes back through onAssignSucceed or onAssignFailed.
                mPresenter.assignRepairMan(Urls.REPAIR_AGAIN_REASSIGN, mOrderId, people.get(which).id);
            }
        }).show();
    }

    @Override
    public void onFailed(String reason, int code) {
        MyToast.makeText(this, reason).show();
    }

    @Override
    public void onAssignSucceed(String msg) {
        MyToast.makeText(this, msg).show();
        // The assigned order has changed, so page 1 of the current tab and user is fetched again.
        load(1);
    }

    @Override
    public void onAssignFailed(String msg, int code) {
        MyToast.makeText(this, msg).show();
    }

    @Override
    public void onDealSucceed(String result) {
    }

    @Override
    public void onDealFailed(String msg, int code) {
    }

    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {
    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both presenters drop this view, so answers that arrive later are discarded.
        mPresenter.detachView();
        mPeoplePresenter.detachView();
    }
}
