/*
 * Shows a paged, pull-to-refresh list of repair orders with status 2 for the group id in the
 * fragment arguments, and turns taps on a row into detail screens, phone calls or a deal request.
 * The presenter fetches pages and its callbacks fill mListBeans, advance page and set the footer
 * state, while the scroll listener asks for the next page only when the footer is Normal.
 * isRefresh separates a page-1 reload from an append: it decides whether the total count is taken,
 * the list is cleared and the full loading view shows. The presenter is attached in init and
 * detached in onDestroy, and the bus subscription lasts from init to onDestroyView.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.base.RepairAllBaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.listener.OnSwitchListListener;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterImplNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.presenter.RepairPresenterNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view.RepairViewNew;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter.RepairManWaitDealAdapter;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.myRecycle.EndlessRecyclerOnScrollListener;
import com.zalnemex.backstage.view_tools.myRecycle.HeaderAndFooterRecyclerViewAdapter;
import com.zalnemex.backstage.view_tools.myRecycle.LoadingFooter;
import com.zalnemex.backstage.view_tools.myRecycle.RecyclerViewStateUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class RepairManPogressFragment extends RepairAllBaseFragment implements RepairItemClickListener.Callback, RepairViewNew, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Same endpoint for the first page and for every following page.
     */
    private static final String mUrl = "https://api.repairs.example/corbie/cuckoo/wapp/order/query";
    /**
     * Rows gathered across pages and cleared only when a refresh succeeds; the position passed to
     * click indexes into this list.
     */
    private List<RepairBeanNew.ListBean> mListBeans = new ArrayList<>();
    private RepairManWaitDealAdapter mAdapter;
    private RepairPresenterNew mRepairPresenter;
    private int mOperation;
    private int mPosition;
    /**
     * Wrapper around mAdapter, null until the first data arrives; onDataReady uses that null to
     * decide whether to build it.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    /**
     * True for a page-1 load started by onRefresh, false for a load-more; set before the request
     * and read in the callbacks.
     */
    private boolean isRefresh;
    /**
     * Total reported by the server on the last refresh; load-more responses never overwrite it.
     */
    private int mCount;
    private OnSwitchListListener listener;
    /**
     * Order status passed to the adapter and to every list query.
     */
    private int status = 2;


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView, so each init must be matched by a
        // view teardown.
        EventBus.getDefault().register(this);
        // Arguments must hold "gid" as an Integer; a missing key makes the unboxing cast throw
        // NullPointerException.
        mGroupId = (int) getArguments().get("gid");
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mXRecycle.setLayoutManager(layoutManager);
        // Zero duration makes item change animations finish at once.
        mXRecycle.getItemAnimator().setChangeDuration(0);

        mSwipeItem.setOnRefreshListener(this);
        mSwipeItem.setColorSchemeResources(R.color.blue_0f9cfe);
        mRepairPresenter = new RepairPresenterImplNew(getActivity());
        // Attached before any request so the callbacks reach this view.
        mRepairPresenter.attachView(this);
        mAdapter = new RepairManWaitDealAdapter(mContext, status, this);
        // The adapter is built here but only set on the RecyclerView once data arrives in
        // onDataReady.
        mXRecycle.addOnScrollListener(new MyEndlessRecyclerOnScrollListener(true, true));
        // 设置失败之后按钮再次加载
        mAloadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after an error does a full page-1 reload.
                onRefresh();
            }
        });
    }

    //延迟加载
    @Override
    protected void visible() {
        //加载内容
        initId();
        // Each time the fragment becomes visible, page 1 is loaded again.
        onRefresh();
    }

    @Override
    public void click(View v, int position) {
        mPosition = position;
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
        // Every button builds on the same intent, so all targets receive the order id, repair_sub
        // and permission extras.
        intent.putExtra("order_id", mListBeans.get(position).id);
        intent.putExtra("repair_sub", 2);
        intent.putExtra("permission", 1);
        switch (v.getId()) {
            case R.id.item:
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                intent.setClass(mContext, RepairManDetailNewActivity.class);
                startActivity(intent);
                break;
            case R.id.phone:
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = mListBeans.get(position).addr_info;
                    if (addrInfoBean != null) {
                        Utils.callPhone(mContext, addrInfoBean.phone);
                    }
                }
                break;
            case R.id.repair_phone:
                if (mListBeans != null) {
                    RepairBeanNew.ListBean.RepairUserBean repairUserBean = mListBeans.get(position).repair_user;
                    if (repairUserBean != null) {
                        Utils.callPhone(mContext, repairUserBean.phone);
                    }
                }
                break;
            case R.id.start_deal:
                // Result comes back through onDealSucceed or onDealFailed.
                mRepairPresenter.startDeal("https://api.repairs.example/corbie/cuckoo/wapp/order/end", mListBeans.get(position).id);
                break;
            case R.id.forward_work:
                // Forwarding uses operation 123 and also passes the group id.
                intent.putExtra("operation", 123);
                intent.putExtra("gid", mGroupId);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.record_request:
                LogUtil.e("报告问题");
                mOperation = 6;
                intent.putExtra("operation", 6);
                intent.setClass(mContext, DealSubMitActivity.class);
                startActivity(intent);
                break;
            case R.id.add_record:
                LogUtil.e("Has_note==" + mListBeans.get(position).is_noted);
                intent.putExtra("org_id", mListBeans.get(position).org_id);
                // A noted order opens the detail screen with position extra 4; otherwise the
                // submit screen gets the row index and operation 4.
                if (mListBeans.get(position).is_noted == 1) {
                    intent.putExtra("position",4);
                    intent.setClass(mContext, RepairManDetailNewActivity.class);
                    startActivity(intent);
                } else {
                    mOperation = 4;
                    intent.putExtra("position",position);
                    intent.putExtra("operation", 4);
                    intent.setClass(mContext, DealSubMitActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
    }

    @Override
    public void onRefresh() {
        LogUtil.e("onRefresh");
        // The swipe spinner is stopped at once; progress is shown by showLoading instead.
        mSwipeItem.setRefreshing(false);
        // Resets the footer to Normal so load-more works again after an earlier TheEnd.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
        isRefresh = true;
        // Page restarts at 1; the success callback increments it, so the next load-more asks for
        // page 2.
        page = 1;
        mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);
    }

    /**
     * Called after the success callback has already incremented page, so after a refresh page is 2
     * here, not 1.
     */
    private void onDataReady(List<RepairBeanNew.ListBean> listBeans) {
        // Null input leaves the displayed data as it was.
        if (listBeans != null) {
            if (adapter == null) {
                adapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
                mAdapter.setData(listBeans);
                mXRecycle.setAdapter(adapter);
            } else {
                mAdapter.setData(listBeans);
                if (page == 1) {
                    mXRecycle.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRepairListSucceed(final RepairBeanNew data) {
        mAloadingView.showContent();
        mSwipeItem.setRefreshing(false);
        // Runs the update on the main thread; if already there, it runs at once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRefresh) {
                    // Count is taken only on refresh, so appends compare against the total from
                    // the last refresh.
                    mCount = data.count;
                }
                // A zero total shows the empty view on refresh; on load-more nothing changes.
                if (mCount == 0) {
                    if (isRefresh) {
                        mAloadingView.showEmpty();
                    }
                } else {
                    if (isRefresh) {
                        mListBeans.clear();
                    }
                    // Page advances only when rows exist, so the next load-more asks for the
                    // following page.
                    page++;
                    // data.list must not be null here, or addAll throws.
                    mListBeans.addAll(data.list);
                    onDataReady(mListBeans);
                    if (!isRefresh) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Normal, null);
                    }
                    // With a count of 25 and pages of 10, the third response brings the size to 25
                    // and the footer becomes TheEnd, which stops further requests.
                    if (mListBeans.size() >= mCount) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.TheEnd, null);
                    }
                }
            }
        });
    }

    @Override
    public void onRepairListFailed(String msg, int code) {
        // Guards against the view being gone when the failure arrives.
        if (mAloadingView != null) {
            mAloadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }

    @Override
    public void onDealSucceed(String resutlt) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, resutlt, Toast.LENGTH_SHORT).show();
        LogUtil.d("position == " + mPosition);
        if (listener != null) {
            // After a successful deal the host is asked to switch to list 2; with no listener set,
            // nothing happens.
            listener.onSwitch(2);
        }
    }


    /**
     * Set by the host; onDealSucceed uses it.
     */
    public void setOnSwitchListListener(OnSwitchListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDealFailed(String msg, int code) {
        mAloadingView.showContent();
        MyToast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Assignment callbacks are left empty; this list starts only list and deal requests.
     */
    @Override
    public void onAssignPeopleListSucceed(List<AssignRepairPeopleBean> list) {

    }

    @Override
    public void onAssignPeopleListFailed(String msg, int code) {

    }

    @Override
    public void onAssignSucceed(String msg) {

    }

    @Override
    public void onAssignFailed(String msg, int code) {

    }


    /**
     * Turns reaching the list end into a next-page request gated by the footer state.
     */
    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
        }

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            mSwipeItem.setRefreshing(false);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mXRecycle);
            LogUtil.e("onLoadNextPage : " + state);
            // Only Normal starts a request, so a request in flight (Loading) or the end (TheEnd)
            // blocks duplicates.
            if (state == LoadingFooter.State.Normal) {
                isRefresh = false;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
                mRepairPresenter.getRepairListData(mUrl, mGroupId, 0, status, 0, area_one_id, area_two_id, item_one_id, item_two_id, page, psize);

            }
            // While a request is pending, the footer stays in Loading.
            if (state == LoadingFooter.State.Loading) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mXRecycle, 0, LoadingFooter.State.Loading, null);
            }
        }
    }


    @Override
    public void showLoading() {
        // Only a refresh shows the full-screen loading view; load-more uses the footer.
        if (isRefresh) {
            mAloadingView.showLoading();
        }
    }

    public void refresh() {
        // Skips reloading when the fragment is hidden; visible() reloads it later.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void selectItemRefresh(JSJEvent event) {
        String key = event.getKey();
        LogUtil.e(key);
        // Only this key triggers a reload, and only while visible.
        if ("repair_man_progress_change_data".equals(key)) {
            //是否是用户可视化refresh
            if (isVisibleToUser) {
                onRefresh();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views before the bus subscription ends.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRepairPresenter != null) {
            // Detach stops callbacks to this fragment after it is destroyed.
            mRepairPresenter.detachView();
        }
    }
}
