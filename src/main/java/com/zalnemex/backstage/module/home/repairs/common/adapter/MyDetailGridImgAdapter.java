/*
 * Fills a grid of picture cells from a list of image addresses, loading each with Picasso and
 * sending taps to an optional listener. The owner calls setData and then attaches the adapter.
 * setData does not notify the RecyclerView, so later changes need a notify call from the caller.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;

import java.util.List;

/** Pictures in square cells of a three-column grid; a tap reports the cell's position. */
public class MyDetailGridImgAdapter extends RecyclerView.Adapter<MyDetailGridImgAdapter.ViewHolder> {
    private final Context mContext;
    private List<String> mList;
    private MyItemClickListener mListener;

    public MyDetailGridImgAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> list) {
        // No copy is made and no refresh is triggered; a null list gives zero cells.
        mList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        // Height is a third of the screen width, so a 1080 px wide screen gives 360 px cells; they
        // are square only when three columns span the full screen.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDisplayMetrics().widthPixels / 3));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always makes the item view an ImageView.
        Picasso.with(mContext).load(mList.get(position)).error(R.drawable.iv_load_failed).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at tap time, not bind time, so it follows moves; it is
                    // NO_POSITION (-1) once the item has left the adapter.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
