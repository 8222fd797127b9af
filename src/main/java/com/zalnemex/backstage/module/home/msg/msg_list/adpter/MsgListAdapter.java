/*
 * Shows push messages as rows in a RecyclerView, each row showing the title, creation time and
 * content of one entry from the list given to setData. There is a single row type, ItemViewHolder,
 * whose views are bound by ButterKnife. Each bind attaches a new RepairItemClickListener, carrying
 * the row position and the shared callback, to the row's container layout. setData does not notify
 * the adapter, so the caller must refresh the view.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MsgListBean.BodyBean.ListBean> mListBeen;
    private RepairItemClickListener.Callback mCallback;

    public MsgListAdapter(Context context, RepairItemClickListener.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void setData(List<MsgListBean.BodyBean.ListBean> listBeen) {
        // An empty list keeps the previously shown data; listBeen must not be null.
        if (listBeen.size() != 0) {
            this.mListBeen = listBeen;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_message_list_item, parent, false);
        // Row views are scaled by AbViewUtil right after inflation, before the holder binds them.
        AbViewUtil.scaleContentView((ViewGroup) convertView);

        return new ItemViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener captures the position at bind time, and clicks report that value.
        RepairItemClickListener listener = new RepairItemClickListener(position, mCallback);

        // onCreateViewHolder only returns ItemViewHolder, so this check always holds.
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).mTitle.setText(mListBeen.get(position).getTitle());
            ((ItemViewHolder) holder).mTime.setText(mListBeen.get(position).getCreateTime());
            ((ItemViewHolder) holder).mContent.setText(mListBeen.get(position).getContent());

            ((ItemViewHolder) holder).mItemMsgList.setOnClickListener(listener);

        }

    }


    @Override
    public int getItemCount() {

        // The count is 0 until the first non-empty setData.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.content)
        TextView mContent;
        @InjectView(R.id.item_msg_list)
        LinearLayout mItemMsgList;

        public ItemViewHolder(View view) {
            super(view);
            // This fills the @InjectView fields through the generated
            // MsgListAdapter$ItemViewHolder$$ViewInjector.
            ButterKnife.inject(this, view);

        }
    }


}
