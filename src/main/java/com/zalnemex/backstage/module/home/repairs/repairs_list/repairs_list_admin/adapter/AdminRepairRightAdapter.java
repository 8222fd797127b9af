/*
 * Renders repair orders as cards in a RecyclerView, choosing the visible buttons and sections from
 * the status code given to the constructor (cases 1 to 4) and from fields of each order. The
 * caller sets the list with setData; onBindViewHolder fills a card from a RepairBeanNew.ListBean
 * and its extra info, address and repair user. Clicks on the card, the phone and three action
 * buttons go to one RepairItemClickListener built per binding from the position and the shared
 * callback. Stable ids come from each order's id, and in modes 1 and 4 every holder also gets a
 * three-column image grid fed by MyItemImgAdapter with the same callback.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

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

public class AdminRepairRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RepairBeanNew.ListBean> mListBeans;
    private RepairItemClickListener.Callback mCallBack;
    /**
     * Mode code fixed for the adapter's life; read in each holder constructor for the grid setup
     * and again on every bind.
     */
    private int status;
    private RepairItemClickListener mMyListener;

    public AdminRepairRightAdapter(Context context, int status, RepairItemClickListener.Callback listener) {
        // Must be set while no observer is attached, since RecyclerView rejects a stable-id change
        // once the adapter has observers.
        setHasStableIds(true);
        this.mContext = context;
        this.mCallBack = listener;
        this.status = status;
    }

    /**
     * Stores the reference without notifying; the caller refreshes the adapter itself.
     */
    public void setData(List<RepairBeanNew.ListBean> collection) {
        mListBeans = collection;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_repair_stay_assign_2, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null or empty list nothing is bound.
        if (holder instanceof ItemViewHolder && mListBeans != null && !mListBeans.isEmpty()) {
            LogUtil.e(String.valueOf(position));
            // Building a listener per bind makes a recycled holder report its current position;
            // the field keeps only the latest one.
            mMyListener = new RepairItemClickListener(position, mCallBack);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.mItem.setOnClickListener(mMyListener);
            itemHolder.mPhone.setOnClickListener(mMyListener);

            itemHolder.mBtForward.setOnClickListener(mMyListener);
            itemHolder.mBtFinish.setOnClickListener(mMyListener);
            itemHolder.mBtAssign.setOnClickListener(mMyListener);

            RepairBeanNew.ListBean listBean = mListBeans.get(position);
            if (listBean != null) {
                RepairBeanNew.ExtraInfoBean info = listBean.extra_info;
                if (info != null) {
                    // Example: in mode 1 an order whose is_org_trans is 2 shows assign but hides
                    // forward; any other value shows both.
                    switch (status) {
                        case 1:
                            itemHolder.mDesc.setVisibility(View.VISIBLE);
                            itemHolder.ll_finish_time.setVisibility(View.GONE);
                            itemHolder.mBtAssign.setVisibility(View.VISIBLE);
                            itemHolder.mBtForward.setVisibility(info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                            break;
                        case 2:
                            itemHolder.mDesc.setVisibility(View.GONE);
                            itemHolder.ll_finish_time.setVisibility(View.GONE);
                            //进行中且可以转办
                            if (listBean.status == 2 && info.is_org_trans == 1) {
                                itemHolder.mBtForward.setVisibility(View.VISIBLE);
                            } else {
                                itemHolder.mBtForward.setVisibility(View.GONE);
                            }
                            // In mode 2, assign shows only for order status 2; an order with
                            // status 3 has both forward and assign hidden.
                            itemHolder.mBtAssign.setVisibility(listBean.status == 2 ? View.VISIBLE : View.GONE);
                            break;
                        case 3:
                            itemHolder.mDesc.setVisibility(View.GONE);
                            itemHolder.mBtAssign.setVisibility(View.GONE);
                            itemHolder.mBtForward.setVisibility(View.GONE);
                            itemHolder.ll_finish_time.setVisibility(View.VISIBLE);
                            itemHolder.tv_finish_time.setText(listBean.finish_time);
                            // With zero comments the whole button row hides; otherwise the finish
                            // button is restyled and labeled with the count, so 5 comments gives a
                            // label ending "(5)".
                            if (listBean.cmnt_count == 0) {
                                itemHolder.btn_layout.setVisibility(View.GONE);
                            } else {
                                itemHolder.btn_layout.setVisibility(View.VISIBLE);
                                itemHolder.mBtFinish.setVisibility(View.VISIBLE);
                                Tools.setBackgroundResourceWithPadding(itemHolder.mBtFinish,
                                        R.drawable.button_blue_content_bg);
                                itemHolder.mBtFinish.setText("查看评论(" + listBean.cmnt_count + ")");
                            }

                            break;
                        case 4:
                            itemHolder.mDesc.setVisibility(View.VISIBLE);
                            itemHolder.ll_finish_time.setVisibility(View.GONE);
                            if (info != null) {
                                itemHolder.mBtForward.setVisibility(info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                                itemHolder.mBtAssign.setVisibility(info.is_user_trans == 2 ?
                                        View.GONE : View.VISIBLE);
                            }
                            break;
                    }
                }
                // Title is the two item names joined by "-".
                itemHolder.mStreetTitle.setText(listBean.item_one_name + "-" + listBean.item_two_name);
                itemHolder.mTimeSubmit.setText(Tools.getCreateTime(listBean.create_time));
                // This runs after the switch, so it overrides the description visibility set in
                // modes 1 and 4: an empty desc hides it in every mode.
                if (TextUtils.isEmpty(listBean.desc)) {
                    itemHolder.mDesc.setVisibility(View.GONE);
                } else {
                    itemHolder.mDesc.setVisibility(View.VISIBLE);
                    itemHolder.mDesc.setText(listBean.desc);
                }

                RepairBeanNew.ListBean.AddrInfoBean addr_info = listBean.addr_info;
                if (addr_info != null) {
                    // Zone, both area names and the detail are joined with no separator.
                    itemHolder.mOrderAddress.setText(addr_info.zone_name + addr_info.area_one_name
                            + addr_info.area_two_name + addr_info.desc);
                    itemHolder.mOrdereName.setText(addr_info.name);
                    itemHolder.mPhone.setText(addr_info.phone);
                } else {
                    // Reused holders would otherwise keep another order's address, name and phone.
                    itemHolder.mOrderAddress.setText("");
                    itemHolder.mOrdereName.setText("");
                    itemHolder.mPhone.setText("");
                }

                RepairBeanNew.ListBean.RepairUserBean repair_user = listBean.repair_user;
                // The repair section shows only when the order has a repair user.
                if (repair_user != null) {
                    itemHolder.mRepairPhone.setText(repair_user.phone);
                    itemHolder.mRepairManName.setText(repair_user.name);
                    itemHolder.repair_layout.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.repair_layout.setVisibility(View.GONE);
                }

                itemHolder.mstatus.setText(listBean.status_desc);

                // A value of 0 hides the tag and any other value shows it; the next line applies
                // the same rule to is_problem.
                itemHolder.mAssignBtn.setVisibility(listBean.is_trans == 0 ? View.GONE : View.VISIBLE);
                itemHolder.mAskBtn.setVisibility(listBean.is_problem == 0 ? View.GONE : View.VISIBLE);

                // imgAdapter exists only in modes 1 and 4, so images are bound only there; in
                // other modes the grid was already hidden in the holder constructor.
                if (status == 1 || status == 4) {
                    List<String> list = listBean.img_list;
                    // An empty or null image list hides the grid for this card.
                    if (list != null && list.size() > 0) {
                        itemHolder.mGridRecycleView.setVisibility(View.VISIBLE);
                        itemHolder.imgAdapter.setData(list);
                        itemHolder.imgAdapter.notifyDataSetChanged();
                    } else {
                        itemHolder.mGridRecycleView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // The order id serves as the stable id; the list is read directly, so positions must come
        // from a non-null list.
        return mListBeans.get(position).id;
    }

    /**
     * Inner, not static, so the constructor can read status, mContext and mCallBack from the
     * adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.street_title)
        TextView mStreetTitle;
        @InjectView(R.id.ask_btn)
        Button mAskBtn;
        @InjectView(R.id.assign_btn)
        Button mAssignBtn;
        @InjectView(R.id.time_submit)
        TextView mTimeSubmit;
        @InjectView(R.id.order_address)
        TextView mOrderAddress;
        @InjectView(R.id.ordere_name)
        TextView mOrdereName;
        @InjectView(R.id.repair_man)
        TextView mRepairManName;
        @InjectView(R.id.phone)
        TextView mPhone;
        @InjectView(R.id.repair_phone)
        TextView mRepairPhone;
        @InjectView(R.id.desc)
        TextView mDesc;
        @InjectView(R.id.grid_recycleView)
        MyRecycleView mGridRecycleView;
        @InjectView(R.id.bt_finish)
        Button mBtFinish;
        @InjectView(R.id.bt_assign)
        Button mBtAssign;
        @InjectView(R.id.bt_forward)
        Button mBtForward;
        @InjectView(R.id.item)
        LinearLayout mItem;
        @InjectView(R.id.status)
        TextView mstatus;
        @InjectView(R.id.btn_layout2)
        LinearLayout btn_layout;
        @InjectView(R.id.repair_layout)
        LinearLayout repair_layout;
        @InjectView(R.id.ll_finish_time)
        LinearLayout ll_finish_time;
        @InjectView(R.id.tv_finish_time)
        TextView tv_finish_time;
        @InjectView(R.id.view_line)
        View line_1px;
        /**
         * Created only in modes 1 and 4, and null otherwise.
         */
        MyItemImgAdapter imgAdapter;

        public ItemViewHolder(View convertView) {
            super(convertView);
            ButterKnife.inject(this, convertView);


            if (status == 1 || status == 4) {
                // Images are laid out three per row.
                mGridRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                imgAdapter = new MyItemImgAdapter(mContext, mCallBack);
                mGridRecycleView.setAdapter(imgAdapter);
            } else {
                mGridRecycleView.setVisibility(View.GONE);
            }
        }
    }
}
