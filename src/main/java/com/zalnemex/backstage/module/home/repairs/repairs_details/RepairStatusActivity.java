/*
 * Shows one status entry passed in the "bundle" intent extra: a name, a reason, a creation time
 * and a three-column grid of image URLs. Tapping an image opens ShowPicActivity with the whole
 * image list and the tapped position, so the viewer can page through the list.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairStatusActivity extends BaseFragmentActivity implements MyDetailGridImgAdapter.MyItemClickListener {

    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.forward_des)
    TextView mForwardDes;
    @InjectView(R.id.create_time)
    TextView mCreateTime;
    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;
    /**
     * This field is replaced by the bundle's "imgList". The empty list only stays when no bundle
     * arrives.
     */
    private List<String> imgList = new ArrayList<>();
    private Bundle mBundle;
    private MyDetailGridImgAdapter mImgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_status);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_take_pic_status);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mMyRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new MyDetailGridImgAdapter(this);
        mBundle = getIntent().getBundleExtra("bundle");
        if (mBundle != null) {
            // Each text view is set only when its string is non-empty, so a missing or empty key
            // leaves the layout's own text in place.
            if (!StringUtil.isEmpty(mBundle.getString("name"))) {
                mName.setText(mBundle.getString("name"));
            }
            if (!StringUtil.isEmpty(mBundle.getString("reason"))) {
                mForwardDes.setText(mBundle.getString("reason"));
            }
            if (!StringUtil.isEmpty(mBundle.getString("create_time"))) {
                mCreateTime.setText(mBundle.getString("create_time"));
            }
            imgList = mBundle.getStringArrayList("imgList");
            // When there are no images the method returns early. The grid then gets no adapter,
            // and the click listener below is never registered.
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            mImgAdapter.setData(imgList);
            mImgAdapter.notifyDataSetChanged();
            mMyRecycleView.setAdapter(mImgAdapter);
        }
        // This line is reached when there is no bundle, or when at least one image was given. With
        // no bundle, the adapter holding the listener is never attached to the grid.
        mImgAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(mContext, ShowPicActivity.class);
        // The cast is to an ArrayList, which is Serializable. A click can only come from the
        // attached adapter, so imgList holds at least one URL at this point.
        intent.putExtra("extra_pic_list", (Serializable) imgList);
        intent.putExtra("extra_position", postion);
        startActivity(intent);
    }
}
