/*
 * Builds a ViewPager over the picture URLs in the intent, making a new ImageView for each page and
 * filling it through Picasso. The header title shows the current page as "n/total", set once at
 * start and again on every page change.
 */
package com.zalnemex.backstage.module.commit.scaleview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.List;

/** The pictures of "extra_pic_list" full screen, one a page, opened at "extra_position". */
public class ShowPicActivity extends BaseFragmentActivity {
    /**
     * Set from the intent before the adapter is attached; both the adapter and the title read its
     * size.
     */
    private List<String> mPics;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_show_pic);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setClickListener(this, R.id.header_left_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPics = (List<String>) getIntent().getSerializableExtra("extra_pic_list");
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ShowPicActivity.this);
                // A failed load shows iv_load_failed; no placeholder is set while loading.
                Picasso.with(ShowPicActivity.this).load(mPics.get(position)).error(R.drawable.iv_load_failed).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages scrolled out of range are removed, and their views are built anew when
                // they come back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = getIntent().getIntExtra("extra_position", 0);
        pager.setCurrentItem(position);
        // Also called directly, because at start position 0 setCurrentItem fires no onPageSelected
        // and the title would stay unset.
        showPosition(position);
    }

    private void showPosition(int position) {
        // E.g. position 2 of 5 pictures shows "3/5".
        HeaderHelper.setTitle(this, R.id.header_middle_title, (position + 1) + "/" + mPics.size());
    }
}
