/*
 * Shows the replies of one supervise item as RecyclerView rows. The caller passes a state flag at
 * construction and hands in the list with setData. onCreateViewHolder inflates and scales a row
 * layout into a VH whose views ButterKnife binds. onBindViewHolder fills the role tag, content,
 * floor, date, avatar and name from a SuperviseCommentBean. Delete taps go back through
 * OnCommentItemClickListener with the holder and the bound position, and the state flag decides
 * whether the delete text shows.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;

import java.util.List;

public class SuperviseDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SuperviseCommentBean> mList;
    private OnCommentItemClickListener mOnCommentItemClickListener;
    /**
     * A value of 1 hides the delete text on every row; any other value shows it.
     */
    private int state;

    public SuperviseDetailCommentAdapter(int state) {
        this.state = state;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
     * must call a notify method afterwards for the rows to change.
     */
    public void setData(List<SuperviseCommentBean> collection) {
        this.mList = collection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervise_detail_comment, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only VH holders are bound, and onCreateViewHolder creates nothing else.
        if (holder != null && holder instanceof VH) {
            final VH viewHolder = (VH) holder;
            Context context = viewHolder.mIvCommentUserPhoto.getContext();
            SuperviseCommentBean commentBean = mList.get(position);
            if (commentBean != null) {
                // A user_type of 1 or 2 shows the role text, each with its own fixed label, and 3
                // hides it.
                switch (commentBean.user_type) {
                    case 1:
                        viewHolder.mTvCommentRole.setVisibility(View.VISIBLE);
                        viewHolder.mTvCommentRole.setText("楼主");
                        break;
                    case 2:
                        viewHolder.mTvCommentRole.setVisibility(View.VISIBLE);
                        viewHolder.mTvCommentRole.setText("官方");
                        break;
                    case 3:
                        viewHolder.mTvCommentRole.setVisibility(View.GONE);
                        break;
                }
                viewHolder.mTvCommentContent.setText(commentBean.content);
                // The floor label is layer_no followed by a fixed suffix, so a layer_no of 3 shows
                // 3 and then the suffix.
                viewHolder.mTvCommentFloor.setText(commentBean.layer_no + "楼");
                viewHolder.mTvCommentDate.setText(commentBean.create_time);
                if (commentBean.uinfo != null) {
                    // A null or empty avatar sets the default picture directly. Otherwise
                    // ImageLoader loads it rounded, with the same default drawable passed in both
                    // drawable slots.
                    if (TextUtils.isEmpty(commentBean.uinfo.avatar)) {
                        viewHolder.mIvCommentUserPhoto.setImageResource(R.drawable.default_user);
                    } else {
                        ImageLoader.displayRounded(context, position, R.drawable.default_user,
                                R.drawable.default_user, commentBean.uinfo.avatar, viewHolder.mIvCommentUserPhoto,
                                Integer.MAX_VALUE);
                    }
                    viewHolder.mTvCommentUsername.setText(commentBean.uinfo.name);
                } else {
                    viewHolder.mIvCommentUserPhoto.setImageResource(R.drawable.default_user);
                    viewHolder.mTvCommentUsername.setText("");
                }
            }
            if (null != mOnCommentItemClickListener) {
                // The handler captures the position from this bind, and each rebind replaces it
                // with a new handler.
                viewHolder.mTvCommentDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnCommentItemClickListener.onDeleteBtnClicked(viewHolder, position);
                    }
                });
            }
            if (state == 1) {
                viewHolder.mTvCommentDelete.setVisibility(View.GONE);
            } else {
                viewHolder.mTvCommentDelete.setVisibility(View.VISIBLE);
                viewHolder.mTvCommentDelete.setText("删除");
            }

        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty, so no rows show before setData.
        return mList == null ? 0 : mList.size();
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.mOnCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * Receives the tapped row's holder and the position it was bound at.
     */
    public interface OnCommentItemClickListener {
        void onDeleteBtnClicked(VH holder, int position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_comment_user_photo)
        ImageView mIvCommentUserPhoto;
        @InjectView(R.id.tv_comment_username)
        TextView mTvCommentUsername;
        @InjectView(R.id.tv_comment_role)
        TextView mTvCommentRole;
        @InjectView(R.id.tv_comment_department)
        TextView mTvCommentDepartment;
        @InjectView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @InjectView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @InjectView(R.id.tv_comment_delete)
        TextView mTvCommentDelete;
        @InjectView(R.id.tv_comment_floor)
        TextView mTvCommentFloor;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
