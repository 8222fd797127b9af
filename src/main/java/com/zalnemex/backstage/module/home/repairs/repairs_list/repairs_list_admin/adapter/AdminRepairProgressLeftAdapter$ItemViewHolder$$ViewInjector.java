/*
 * Binds the left list's item views into ItemViewHolder. inject looks up the name text and the item
 * layout in source. Both are required, so binding fails if either is missing. reset sets both
 * fields back to null.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class AdminRepairProgressLeftAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AdminRepairProgressLeftAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = (LinearLayout) view;
    }

    public static void reset(AdminRepairProgressLeftAdapter.ItemViewHolder target) {
        target.tv_name = null;
        target.ll_item = null;
    }
}
