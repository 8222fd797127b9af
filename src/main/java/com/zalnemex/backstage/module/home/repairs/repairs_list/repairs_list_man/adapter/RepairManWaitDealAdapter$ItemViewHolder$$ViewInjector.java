/*
 * Binds the views of one repair-list item to the holder's fields and clears them again. inject
 * takes the item's root view as source and looks up each view by its id through the ButterKnife
 * finder, then casts it to the field's declared type. reset sets the same fields back to null.
 * inject must run before any field is read, and the holder's constructor calls it right after
 * super.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class RepairManWaitDealAdapter$ItemViewHolder$$ViewInjector {
  /**
   * Each lookup follows the same two steps: find the view by id inside source, then cast it into
   * the matching target field. The order of the pairs does not matter, because each one is
   * independent of the others.
   */
  public static void inject(ButterKnife.Finder finder, final RepairManWaitDealAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The quoted text names the
    // field in that failure message. A view of a different class than the field would fail at the
    // cast on the next line instead.
    view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairMan'");
    target.mRepairMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone'");
    target.mRepairPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout'");
    target.mRepairLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_record, "field 'mAddRecord'");
    target.mAddRecord = (Button) view;
    view = finder.findRequiredView(source, R.id.record_request, "field 'mRecordRequest'");
    target.mRecordRequest = (Button) view;
    view = finder.findRequiredView(source, R.id.start_deal, "field 'mStartDeal'");
    target.mStartDeal = (Button) view;
    view = finder.findRequiredView(source, R.id.forward_work, "field 'mForwardWork'");
    target.mForwardWork = (Button) view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_recycleView, "field 'mGridRecycleView'");
    target.mGridRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.reminder, "field 'mReminder'");
    target.mReminder = (TextView) view;
    view = finder.findRequiredView(source, R.id.item, "field 'mItem'");
    target.mItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_finish_time, "field 'll_finish_time'");
    target.ll_finish_time = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tv_finish_time'");
    target.tv_finish_time = (TextView) view;
  }

  /**
   * Nulls every field that inject sets, one for one, so the holder stops pointing at its views.
   * Any field added to inject needs a matching line here.
   */
  public static void reset(RepairManWaitDealAdapter.ItemViewHolder target) {
    target.mRepairMan = null;
    target.mRepairPhone = null;
    target.mRepairLayout = null;
    target.mAddRecord = null;
    target.mRecordRequest = null;
    target.mStartDeal = null;
    target.mForwardWork = null;
    target.mStatus = null;
    target.mStreetTitle = null;
    target.mAskBtn = null;
    target.mAssignBtn = null;
    target.mTimeSubmit = null;
    target.mOrderAddress = null;
    target.mOrdereName = null;
    target.mPhone = null;
    target.mDesc = null;
    target.mGridRecycleView = null;
    target.mReminder = null;
    target.mItem = null;
    target.ll_finish_time = null;
    target.tv_finish_time = null;
  }
}
