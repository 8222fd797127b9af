/*
 * Lists push messages one page at a time and asks for the next page when the last row scrolls into
 * view. load marks a request as in flight and asks the model for page mPage + 1. onSucceed
 * advances mPage, appends the rows, and uses the page size to decide whether more exist. Every
 * failure callback goes through showState, which clears the in-flight flag so a later scroll can
 * retry. Tapping a repair or snap message asks the model for that order's state, and
 * getStatusSucceed then opens the repair order or shows the state in a toast.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.commit.login.login_.bean.UserInfo_;
import com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;
import com.zalnemex.backstage.module.home.msg.msg_list.model.MsgListModel;
import com.zalnemex.backstage.module.home.msg.msg_list.model.MsgListModelImpl;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.AloadingView;

import java.util.ArrayList;
import java.util.List;

/** The push messages, newest first, a page more at the end of the list; a repair message opens its order. */
public class MsgListActivity extends BaseActivity implements MsgListModel.MsgListListener, RepairItemClickListener.Callback {
    /**
     * A page shorter than this marks the end of the list.
     */
    private static final int PSIZE = 10;

    private final List<MsgListBean.BodyBean.ListBean> mList = new ArrayList<>();
    private MsgListModelImpl mModel;
    private MsgListAdapter mAdapter;
    private AloadingView mLoadingView;
    /** Pages loaded so far. */
    private int mPage;
    /**
     * True while a page request is in flight, so the stream of scroll events cannot start a second
     * request for the same page.
     */
    private boolean mLoading;
    /**
     * Cleared once a page comes back short. Nothing sets it back, so no further pages are
     * requested after that.
     */
    private boolean mHasMore = true;
    /**
     * The status callbacks read this message. A tap made before an earlier answer arrives
     * therefore makes that answer apply to the newer message.
     */
    private MsgListBean.BodyBean.ListBean mClicked;

    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_msg_list);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "消息");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingView = (AloadingView) findViewById(R.id.aloadingView);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_recycleView);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new MsgListAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The empty check matters because on an empty list findLastVisibleItemPosition
                // gives -1, which equals size - 1, and would otherwise trigger a load.
                if (mHasMore && !mLoading && !mList.isEmpty()
                        && manager.findLastVisibleItemPosition() == mList.size() - 1) {
                    load();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mModel = new MsgListModelImpl(this, this);
        load();
    }

    private void load() {
        mLoading = true;
        // With mPage at 0 this asks for page 1; after two pages it asks for page 3.
        mModel.getMsgList(mPage + 1, PSIZE, this);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The full-screen spinner appears only for the first page; later pages load under
                // the rows already shown.
                if (mList.isEmpty()) {
                    mLoadingView.showLoading();
                }
            }
        });
    }

    @Override
    public void onSucceed(final List<MsgListBean.BodyBean.ListBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                mPage++;
                // A full page of 10 means more may follow, while 7 rows ends the list. If the last
                // page holds exactly 10, one more request is made, and its answer settles the end.
                mHasMore = list.size() == PSIZE;
                mList.addAll(list);
                // The adapter gets the same growing list each time and then redraws all rows.
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
                if (mList.isEmpty()) {
                    mLoadingView.showEmpty();
                } else {
                    mLoadingView.showContent();
                }
            }
        });
    }

    @Override
    public void showEmptyView(String msg) {
        showState(msg);
    }

    @Override
    public void showNetError(String msg) {
        // Falls back to the refresh prompt string when the error carries no text.
        showState(TextUtils.isEmpty(msg) ? getString(R.string.aloading_refresh) : msg);
    }

    @Override
    public void sessionOutOfData(String msg) {
        showState(msg);
    }

    @Override
    public void requestError() {
        showState(getString(R.string.request_failed));
    }

    /** Covers the list with msg while it has no rows, else toasts it. */
    private void showState(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mPage was not advanced, so clearing the flag lets the next scroll to the end
                // retry the failed page.
                mLoading = false;
                if (mList.isEmpty()) {
                    mLoadingView.showError(msg, 0, false);
                } else {
                    MyToast.makeText(MsgListActivity.this, msg).show();
                }
            }
        });
    }

    @Override
    public void click(View v, int position) {
        // Stored before the request so the status callbacks know which message was tapped. Types
        // outside the two ranges ask for nothing.
        mClicked = mList.get(position);
        // Only repair (201xx) and snap (202xx) messages have an order state to ask.
        if (mClicked.type >= 20100 && mClicked.type < 20300) {
            mModel.getStatus(mClicked.type, mClicked.order_id);
        }
    }

    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {
    }

    @Override
    public void getStatusSucceed(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only 201xx repair messages open a screen; 202xx snap messages just show the
                // numeric state in a toast.
                if (mClicked.type >= 20100 && mClicked.type < 20200) {
                    Intent intent = new Intent(MsgListActivity.this, RepairManDetailNewActivity.class);
                    // Opens the repair detail with the message's order id and the organisation id
                    // read from the saved user info.
                    intent.putExtra("repair_order", Constant.REPAIRMAN_ORDER_NUM);
                    intent.putExtra("order_id", mClicked.order_id);
                    intent.putExtra("org_id", new UserInfo_(MsgListActivity.this).getOrg_id());
                    startActivity(intent);
                } else {
                    MyToast.makeText(MsgListActivity.this, "订单状态：" + state).show();
                }
            }
        });
    }

    @Override
    public void getStatusError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.makeText(MsgListActivity.this, msg).show();
            }
        });
    }
}
