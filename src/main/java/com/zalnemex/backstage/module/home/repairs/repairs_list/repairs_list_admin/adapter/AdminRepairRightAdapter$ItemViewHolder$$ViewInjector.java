/*
 * Looks up each view of an AdminRepairRightAdapter row by resource id and stores it in the
 * matching field of its holder, and clears those fields again. inject calls ButterKnife's
 * Finder.findRequiredView for each id, which fails with an error naming the field if the id is
 * absent, then casts the view to the field's widget type. reset sets each of the same fields to
 * null so the holder no longer holds the views. The id-to-field pairs must stay aligned with the
 * @InjectView annotations in AdminRepairRightAdapter.ItemViewHolder, whose constructor calls
 * ButterKnife.inject, which finds this class by its name.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class AdminRepairRightAdapter$ItemViewHolder$$ViewInjector {
    /**
     * source is the row root view; the quoted text only appears in the error raised for a missing
     * id. Each cast throws ClassCastException if the layout puts a different widget type at that
     * id.
     */
    public static void inject(ButterKnife.Finder finder, final AdminRepairRightAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
        target.mStreetTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.ask_btn, "field 'mAskBtn'");
        target.mAskBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.assign_btn, "field 'mAssignBtn'");
        target.mAssignBtn = (Button) view;
        view = finder.findRequiredView(source, R.id.time_submit, "field 'mTimeSubmit'");
        target.mTimeSubmit = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_address, "field 'mOrderAddress'");
        target.mOrderAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.ordere_name, "field 'mOrdereName'");
        target.mOrdereName = (TextView) view;
        view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairManName'");
        target.mRepairManName = (TextView) view;
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone'");
        target.mRepairPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = (TextView) view;
        // The layout must use the MyRecycleView class at grid_recycleView, since the view is cast
        // to it.
        view = finder.findRequiredView(source, R.id.grid_recycleView, "field 'mGridRecycleView'");
        target.mGridRecycleView = (MyRecycleView) view;
        view = finder.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish'");
        target.mBtFinish = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_assign, "field 'mBtAssign'");
        target.mBtAssign = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_forward, "field 'mBtForward'");
        target.mBtForward = (Button) view;
        view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
        target.mItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.status, "field 'mstatus'");
        target.mstatus = (TextView) view;
        // The id btn_layout2 feeds the field btn_layout; the names differ, so renaming either side
        // means changing this pair.
        view = finder.findRequiredView(source, R.id.btn_layout2, "field 'btn_layout'");
        target.btn_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.repair_layout, "field 'repair_layout'");
        target.repair_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_finish_time, "field 'll_finish_time'");
        target.ll_finish_time = (LinearLayout) view;
        // Stored as a plain View, so any widget type at view_line is accepted.
        view = finder.findRequiredView(source, R.id.view_line,"field 'line_1px'");
        target.line_1px = (View) view;
        view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tv_finish_time'");
        target.tv_finish_time = (TextView) view;

    }

    /**
     * Clears all 21 fields that inject sets; imgAdapter is not among them and is left as it is.
     */
    public static void reset(AdminRepairRightAdapter.ItemViewHolder target) {
        target.mStreetTitle = null;
        target.mAskBtn = null;
        target.mAssignBtn = null;
        target.mTimeSubmit = null;
        target.mOrderAddress = null;
        target.mOrdereName = null;
        target.mRepairManName = null;
        target.mPhone = null;
        target.mRepairPhone = null;
        target.mDesc = null;
        target.mGridRecycleView = null;
        target.mBtFinish = null;
        target.mBtAssign = null;
        target.mBtForward = null;
        target.mItem = null;
        target.mstatus = null;
        target.btn_layout = null;
        target.repair_layout = null;
        target.ll_finish_time = null;
        target.line_1px = null;
        target.tv_finish_time = null;
    }
}
