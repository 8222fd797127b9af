/*
 * Backs a left-hand list of repair users as a RecyclerView adapter: the caller passes a click
 * callback to the constructor and the rows through setData, and each row shows a user's name with
 * a count in parentheses. The adapter remembers the index of the last clicked row and draws that
 * row blue on white and every other row gray on light gray. A click stores the row index and then
 * forwards it to OnClickLeftItemListener; the new highlight appears only when rows are bound
 * again.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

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
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;

import java.util.List;

public class AdminRepairProgressLeftAdapter extends RecyclerView.Adapter<AdminRepairProgressLeftAdapter.ItemViewHolder> {
    private Context mContext;
    private List<RepairBeanNew.RepairUser> list;
    /**
     * Selected row index; it starts at 0, so the first row is highlighted before any click.
     */
    private int clickPostion;
    private OnClickLeftItemListener listener;

    public AdminRepairProgressLeftAdapter(Context context, OnClickLeftItemListener listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference without notifying, so the caller must refresh the adapter
     * afterwards; a null list gives zero rows.
     */
    public void setData(List<RepairBeanNew.RepairUser> data) {
        list = data;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_stay_assign_left, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        RepairBeanNew.RepairUser bean = list.get(position);
        // Example: with clickPostion 2, row 2 is blue on white and rows 0, 1 and 3 are gray.
        if (clickPostion == position) {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blue_0f9cfe));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5f5f5));
        }
        // A count of 4 shows as the name followed by "(4)".
        holder.tv_name.setText(bean.name + "(" + bean.count + ")");
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback so that a refresh triggered by the listener rebinds with
                // the new selection.
                clickPostion = position;
                listener.clickLeftItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.inject fills tv_name and ll_item from the row view by their resource ids.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnClickLeftItemListener{
         void clickLeftItem(int position);
    }
    /**
     * Reports a position fixed at construction and, unlike the row click above, leaves the
     * selected index unchanged.
     */
    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int position) {
            mPosition = position;
        }

        public void onClick(View v) {
            listener.clickLeftItem(mPosition);
        }
    }
}
