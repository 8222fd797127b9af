/*
 * Shows a repair worker's work orders in a RecyclerView, one card per order. setData hands over
 * the list, and getItemCount, getItemId and onBindViewHolder all read that same list. The status
 * value passed to the constructor stays fixed for the adapter, so every card goes through the same
 * branch that picks which action buttons show and what they say. Clicks go to a
 * RepairItemClickListener built for each bind. It carries the position and the shared callback,
 * and that callback is also given to each card's image-grid adapter.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

/**
 * 维修工工单列表适配器
 */
public class RepairManWaitDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and read directly, so changes the caller makes to this list are what the
     * adapter shows.
     */
    private List<RepairBeanNew.ListBean> mListBeans;
    private int mStatus;//列表状态 1、2、3 决定按钮的显示
    /**
     * Overwritten on every bind, so after binding it only holds the listener of the last card
     * bound.
     */
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallBack;

    public RepairManWaitDealAdapter(Context context, int status, RepairItemClickListener.Callback callback) {
        // Stable ids come from getItemId, which returns each order's id. This lets RecyclerView
        // match cards to orders across data changes.
        setHasStableIds(true);
        mContext = context;
        this.mStatus = status;
        this.mCallBack = callback;
    }

    public void setData(List<RepairBeanNew.ListBean> listBeans) {
        this.mListBeans = listBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives correct layout params, while
        // RecyclerView itself adds the view.
        View view = (LayoutInflater.from(mContext)).inflate(R.layout.activity_repairman_wait_deal, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding does nothing for an empty or null list. getItemCount is then 0, so this guard
        // only matters if a bind runs after the list is swapped.
        if (holder instanceof ItemViewHolder && mListBeans != null && !mListBeans.isEmpty()) {
            LogUtil.e(String.valueOf(position));
            //设置监听事件
            mMyListener = new RepairItemClickListener(position, mCallBack);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mItem.setOnClickListener(mMyListener);
            itemViewHolder.mPhone.setOnClickListener(mMyListener);
            itemViewHolder.mAddRecord.setOnClickListener(mMyListener);
            itemViewHolder.mRecordRequest.setOnClickListener(mMyListener);
            itemViewHolder.mStartDeal.setOnClickListener(mMyListener);
            itemViewHolder.mForwardWork.setOnClickListener(mMyListener);

            //设置数据
            RepairBeanNew.ListBean listBean = mListBeans.get(position);
            if (null != listBean) {
                if (listBean.repair_user != null) {
                    itemViewHolder.mRepairLayout.setVisibility(View.VISIBLE);
                    itemViewHolder.mRepairMan.setText(listBean.repair_user.name);
                    // The repair phone listener is only set when a repair user is present.
                    // Otherwise the whole repair block is hidden.
                    itemViewHolder.mRepairPhone.setOnClickListener(mMyListener);
                } else {
                    itemViewHolder.mRepairLayout.setVisibility(View.GONE);
                }

                if (null != listBean.addr_info) {
                    RepairBeanNew.ListBean.AddrInfoBean addrInfo = listBean.addr_info;
                    // Street title joins the two area names with a hyphen: area_one_name "A" and
                    // area_two_name "B" give "A-B". The full address on the next line joins zone,
                    // both areas and desc with no separator.
                    itemViewHolder.mStreetTitle.setText(addrInfo.area_one_name + "-" + addrInfo.area_two_name);
                    itemViewHolder.mOrderAddress.setText(addrInfo.zone_name + addrInfo.area_one_name + addrInfo.area_two_name
                            + addrInfo.desc);
                    itemViewHolder.mOrdereName.setText(addrInfo.name);
                    itemViewHolder.mPhone.setText(addrInfo.phone);
                } else {
                    // Clearing every text when addr_info is missing keeps a recycled card from
                    // showing the previous order's address.
                    itemViewHolder.mStreetTitle.setText("");
                    itemViewHolder.mOrderAddress.setText("");
                    itemViewHolder.mOrdereName.setText("");
                    itemViewHolder.mPhone.setText("");
                }
                itemViewHolder.mStatus.setText(listBean.status_desc);
                itemViewHolder.mTimeSubmit.setText(Tools.getCreateTime(listBean.create_time));
                //修改样式
                if (TextUtils.isEmpty(listBean.desc)) {
                    itemViewHolder.mDesc.setVisibility(View.GONE);
                } else {
                    itemViewHolder.mDesc.setVisibility(View.VISIBLE);
                    itemViewHolder.mDesc.setText(Tools.getStyleContent(mContext, listBean.desc, itemViewHolder.mDesc));
                }
                //根据extra_info 来判断是否显示按钮
                RepairBeanNew.ExtraInfoBean extra_info = listBean.extra_info;
                // With no extra_info the switch is skipped, so the button states stay as the
                // layout set them or as an earlier bind of this recycled holder left them.
                if (extra_info != null) {
                    switch (mStatus) {
                        // Status 1 hides add-record and the finish-time row. The transfer button
                        // shows unless is_user_trans is 2.
                        case 1:
                            itemViewHolder.mAddRecord.setVisibility(View.GONE);
                            itemViewHolder.ll_finish_time.setVisibility(View.GONE);
                            if (extra_info != null) {
                                //  用户是否不让转单
                                itemViewHolder.mForwardWork.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                            }
                            break;
                        // Status 2 keeps the same transfer rule but shows add-record. Its label
                        // depends on is_noted: 0 gives the add label, any other value gives the
                        // view label.
                        case 2:
                            itemViewHolder.ll_finish_time.setVisibility(View.GONE);
                            if (extra_info != null) {
                                //  用户是否不让转单
                                itemViewHolder.mForwardWork.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                            }
                            itemViewHolder.mAddRecord.setVisibility(View.VISIBLE);

                            // 开始处理变成处理完成
                            itemViewHolder.mStartDeal.setText("处理完成");
                            // 控制添加记录
                            if (listBean.is_noted == 0) {
                                itemViewHolder.mAddRecord.setText("添加记录");
                            } else {
                                itemViewHolder.mAddRecord.setText("查看记录");
                            }
                            break;
                        // Status 3 hides both record buttons and reuses the transfer button as the
                        // add/view record button, chosen by is_noted. It also shows the
                        // finish-time row.
                        case 3:
                            itemViewHolder.mAddRecord.setVisibility(View.GONE);
                            itemViewHolder.mRecordRequest.setVisibility(View.GONE);
                            // 转单按钮改为添加记录
                            itemViewHolder.mForwardWork.setVisibility(View.VISIBLE);
                            itemViewHolder.ll_finish_time.setVisibility(View.VISIBLE);
                            // 更改text
                            if (listBean.is_noted == 0) {
                                itemViewHolder.mForwardWork.setText("添加记录");
                            } else {
                                itemViewHolder.mForwardWork.setText("查看记录");
                            }
                            //  已有评论时显示查看评论
                            if (listBean.is_cmnted == 1) {
                                itemViewHolder.mStartDeal.setVisibility(View.VISIBLE);
                                itemViewHolder.mStartDeal.setText("查看评论(" + listBean.cmnt_count + ")");
                            } else {
                                itemViewHolder.mStartDeal.setVisibility(View.GONE);
                            }
                            itemViewHolder.tv_finish_time.setText(Tools.getCreateTime(listBean.finish_time));
                            break;
                    }
                }

                // Each flag is checked for 0 only, so any nonzero value shows its button.
                if (listBean.is_problem == 0) {
                    itemViewHolder.mAskBtn.setVisibility(View.GONE);
                } else {
                    itemViewHolder.mAskBtn.setVisibility(View.VISIBLE);
                }
                if (listBean.is_trans == 0) {
                    itemViewHolder.mAssignBtn.setVisibility(View.GONE);
                } else {
                    itemViewHolder.mAssignBtn.setVisibility(View.VISIBLE);
                }
                List<String> list = listBean.img_list;
                // The grid only shows when there is at least one image. The holder's own image
                // adapter gets the new list and is refreshed in place.
                if (null != list && list.size() > 0) {
                    itemViewHolder.mGridRecycleView.setVisibility(View.VISIBLE);
                    itemViewHolder.imgAdapter.setData(list);
                    itemViewHolder.imgAdapter.notifyDataSetChanged();
                } else {
                    itemViewHolder.mGridRecycleView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setData supplies one.
        return mListBeans == null ? 0 : mListBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // Only called for positions below getItemCount, so the list is non-null here. Each order's
        // id should be unique for stable ids to hold.
        return mListBeans.get(position).id;
    }

    /**
     * An inner class rather than a static one, so the constructor can read the adapter's mContext
     * and mCallBack.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        MyItemImgAdapter imgAdapter;
        @InjectView(R.id.item)
        LinearLayout mItem;

        @InjectView(R.id.desc)
        TextView mDesc;
        @InjectView(R.id.ordere_name)
        TextView mOrdereName;
        @InjectView(R.id.phone)
        TextView mPhone;

        @InjectView(R.id.time_submit)
        TextView mTimeSubmit;
        @InjectView(R.id.repair_phone)
        TextView mRepairPhone;
        @InjectView(R.id.repair_man)
        TextView mRepairMan;

        @InjectView(R.id.reminder)
        TextView mReminder;
        @InjectView(R.id.order_address)
        TextView mOrderAddress;
        @InjectView(R.id.grid_recycleView)
        MyRecycleView mGridRecycleView;
        @InjectView(R.id.repair_layout)
        LinearLayout mRepairLayout;
        @InjectView(R.id.ask_btn)
        Button mAskBtn;
        @InjectView(R.id.assign_btn)
        Button mAssignBtn;
        @InjectView(R.id.add_record)
        Button mAddRecord;
        @InjectView(R.id.record_request)
        Button mRecordRequest;
        @InjectView(R.id.start_deal)
        Button mStartDeal;
        @InjectView(R.id.forward_work)
        Button mForwardWork;
        @InjectView(R.id.status)
        TextView mStatus;
        @InjectView(R.id.street_title)
        TextView mStreetTitle;
        @InjectView(R.id.ll_finish_time)
        LinearLayout ll_finish_time;
        @InjectView(R.id.tv_finish_time)
        TextView tv_finish_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Injection must come first, because the next lines use mGridRecycleView, which stays
            // null until inject sets it.
            ButterKnife.inject(this, itemView);
            // Images are laid out three per row, and each holder keeps its own image adapter so
            // that rebinding only swaps that adapter's data.
            mGridRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgAdapter = new MyItemImgAdapter(mContext, mCallBack);
            mGridRecycleView.setAdapter(imgAdapter);
        }
    }
}
