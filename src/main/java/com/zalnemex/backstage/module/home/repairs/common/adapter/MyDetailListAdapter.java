/*
 * Shows an order's trace entries as rows of action, time, content and remark text, and sends
 * clicks on each row's two buttons to the callback given at construction. The mode fixed in the
 * constructor caps the row count. getItemCount decides how many entries the RecyclerView binds, so
 * entries past the cap are never bound. setData stores the list without notifying.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;

import java.util.List;

/**
 * Trace rows of an order: action, time, content, remark. Both row buttons report through
 * Callback.click. Mode 0 (the detail page) shows the first three rows, mode 1 the whole history.
 */
public class MyDetailListAdapter extends RecyclerView.Adapter<MyDetailListAdapter.ViewHolder> {
    /**
     * Row cap for mode 0: with five entries mode 0 shows three, with two entries it shows two.
     */
    private static final int DETAIL_ROWS = 3;
    private final Context mContext;
    private final RepairItemClickListener.Callback mCallback;
    private final int mMode;
    private List<RepairDetailBeanNew.TraceBean> mList;

    public MyDetailListAdapter(Context context, RepairItemClickListener.Callback callback, int mode) {
        mContext = context;
        mCallback = callback;
        mMode = mode;
    }

    public void setData(List<RepairDetailBeanNew.TraceBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RepairDetailBeanNew.TraceBean bean = mList.get(position);
        holder.action.setText(bean.action);
        holder.time.setText(bean.create_time);
        holder.content.setText(bean.content);
        holder.remark.setText(bean.remark);
        // Visibility is set on both branches because holders are reused; otherwise a row without a
        // remark could keep an earlier row's visible remark. TextUtils.isEmpty treats null as
        // empty.
        holder.remark.setVisibility(TextUtils.isEmpty(bean.remark) ? View.GONE : View.VISIBLE);
        // The listener keeps the position from bind time, and both buttons share this one listener
        // and position.
        RepairItemClickListener listener = new RepairItemClickListener(position, mCallback);
        holder.itemView.findViewById(R.id.detail_trace_btn_1).setOnClickListener(listener);
        holder.itemView.findViewById(R.id.detail_trace_btn_2).setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        // Any mode other than 0 shows every entry.
        return mMode == 0 ? Math.min(mList.size(), DETAIL_ROWS) : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView action;
        final TextView time;
        final TextView content;
        final TextView remark;

        ViewHolder(View view) {
            super(view);
            action = (TextView) view.findViewById(R.id.trace_action);
            time = (TextView) view.findViewById(R.id.trace_time);
            content = (TextView) view.findViewById(R.id.trace_content);
            remark = (TextView) view.findViewById(R.id.trace_remark);
        }
    }
}
