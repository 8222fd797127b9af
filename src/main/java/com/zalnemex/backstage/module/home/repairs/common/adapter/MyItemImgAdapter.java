/*
 * Shows a row's images as square cells loaded by Picasso and hands each tap to the callback with
 * the tapped address, its position and the whole list. Cells are plain ImageViews, so the holder
 * is an empty anonymous subclass of the abstract RecyclerView.ViewHolder.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.data.RepairItemClickListener;

import java.util.List;

/** The image grid of a list row: square cells filled by Picasso; a click reports the image to the callback. */
public class MyItemImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RepairItemClickListener.Callback mCallback;
    private List<String> mUrls;

    public MyItemImgAdapter(Context context, RepairItemClickListener.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void setData(List<String> urls) {
        mUrls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec for both dimensions makes the height equal the width,
                // which is why the layout height below can stay WRAP_CONTENT.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding is in raw pixels, 4 px on each side, so the gap looks smaller on denser screens.
        image.setPadding(4, 4, 4, 4);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final String url = mUrls.get(position);
        Picasso.with(mContext).load(url).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time position. mCallback is used without a null check, so
                // the constructor needs a non-null callback.
                mCallback.clickImage(v, url, position, mUrls);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUrls == null ? 0 : mUrls.size();
    }
}
