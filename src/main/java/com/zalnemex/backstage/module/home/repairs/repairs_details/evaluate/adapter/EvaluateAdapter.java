/*
 * Shows a repair evaluation as a list whose first row is the comment header and whose later rows
 * are its replies. setData stores the comment and refreshes the list. getItemCount and
 * getItemViewType derive the rows from it, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder maps positions onto reply_list with a one-row offset. Clicks on the header's
 * detail area reach the constructor's Callback through a RepairItemClickListener.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.view_tools.CircleTransform;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rebuilt at each header bind and used only by the header.
     */
    private RepairItemClickListener mMyListener;
    /**
     * Null until setData gets a non-null comment, and while null the adapter shows no rows.
     */
    private RepairDetailBeanNew.CmntBean mMyCmntListBean;
    private Context mContext;
    private RepairItemClickListener.Callback mCallback;

    public EvaluateAdapter(Context context, RepairItemClickListener.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Position 0 is always the header and every later position a reply.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType yields only these two codes, so holder is never left null.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_evaluate_item_top, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            holder = new HeadItemView(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.evaluate_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    public void setData(RepairDetailBeanNew.CmntBean myCmntListBean) {

        // A null argument is ignored, keeping the previous data unchanged.
        if (myCmntListBean != null) {
            this.mMyCmntListBean = myCmntListBean;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Reply rows are shifted by one: position 1 shows reply_list index 0, and position 3
            // shows index 2.
            itemViewHolder.mName.setText(mMyCmntListBean.reply_list.get(position - 1).user_info.name);
            itemViewHolder.mCreateTime.setText(mMyCmntListBean.reply_list.get(position - 1).create_time);
            itemViewHolder.mContent.setText(mMyCmntListBean.reply_list.get(position - 1).content);
        } else if (holder instanceof HeadItemView) {
            // The header always sits at position 0, so the listener carries that position.
            mMyListener=new RepairItemClickListener(position,mCallback);
            HeadItemView headItemView = (HeadItemView) holder;
            RepairDetailBeanNew.UserInfo user_info = mMyCmntListBean.user_info;
            // Without user_info, the name and avatar are left as they are.
            if (user_info != null) {
                headItemView.mName.setText(user_info.name);
                // An empty avatar skips loading; otherwise Picasso crops the image round and shows
                // main_tab_me while loading or on error.
                if(!StringUtil.isEmpty(user_info.avatar)) {
                    Picasso.with(mContext).load(user_info.avatar)
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.main_tab_me)
                            .error(R.drawable.main_tab_me)
                            .into(headItemView.mHeadImg);
                }
            }
            headItemView.mTime.setText(mMyCmntListBean.create_time);
            headItemView.mDesc.setText(mMyCmntListBean.content);
            headItemView.mRoomRatingbar.setRating(mMyCmntListBean.avg_score);
            headItemView.mDetail.setOnClickListener(mMyListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // No comment gives 0 rows, a comment without reply_list gives 1 (header only), and one
        // with 3 replies gives 4.
        return mMyCmntListBean != null ? mMyCmntListBean.reply_list!=null?mMyCmntListBean.reply_list.size() + 1:1 : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.create_time)
        TextView mCreateTime;
        @InjectView(R.id.content)
        TextView mContent;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class HeadItemView extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_img)
        ImageView mHeadImg;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.room_ratingbar)
        RatingBar mRoomRatingbar;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.detail)
        LinearLayout mDetail;
        @InjectView(R.id.desc)
        TextView mDesc;

        HeadItemView(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
