/*
 * Binds every view that the repair-worker detail fragment uses, looked up by resource id and cast
 * to the field's widget type, into the fragment's package-visible fields. It also sends the clicks
 * of seven of those views to the fragment's single onClick. inject must run on the inflated root
 * before any field is read, and reset clears the same 22 fields when the view goes away. The call
 * order inside inject does not matter, because each lookup is independent.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.MyRecycleView;

/**
 * Holds only static methods. ButterKnife finds this class by name for RepairManDetailNewFragment
 * and calls inject and reset on it.
 */
public class RepairManDetailNewFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field, built from the quoted description, when
   * the id is absent from source. A layout missing any of these ids therefore fails here rather
   * than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final RepairManDetailNewFragment target, Object source) {
    // One local is reused for every lookup. Each view is stored in its field before the next
    // lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    // The cast must match the widget in the layout; a different widget type under this id throws
    // ClassCastException.
    target.mMore = (TextView) view;
    // target is final so the anonymous listeners can capture it. Every listener forwards to the
    // same onClick, which tells the views apart by id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_request, "field 'record_request' and method 'onClick'");
    target.record_request = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_record, "field 'add_record' and method 'onClick'");
    target.add_record = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_deal, "field 'start_deal' and method 'onClick'");
    target.start_deal = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forward_work, "field 'forward_work' and method 'onClick'");
    target.forward_work = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound as fields only. ask_btn and assign_btn get no click listener,
    // so tapping them does nothing.
    view = finder.findRequiredView(source, R.id.street_title, "field 'mStreetTitle'");
    target.mStreetTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ask_btn, "field 'mIsProblem'");
    target.mIsProblem = (Button) view;
    view = finder.findRequiredView(source, R.id.assign_btn, "field 'mIsTrans'");
    target.mIsTrans = (Button) view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = (TextView) view;
    // Both list ids are cast to MyRecycleView; the fragment gives one a grid layout and the other
    // a linear layout.
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'grid_recycleView'");
    target.grid_recycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'mMyListView'");
    target.mMyListView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.repair_man, "field 'mRepairMan'");
    target.mRepairMan = (TextView) view;
    // repair_phone is the last of the seven clickable views and matches the ids in the fragment's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.repair_phone, "field 'mRepairPhone' and method 'onClick'");
    target.mRepairPhone = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repair_layout, "field 'mRepairLayout'");
    target.mRepairLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.aloadingView, "field 'mLoadingView'");
    target.mLoadingView = (AloadingView) view;
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btn_layout'");
    target.btn_layout = (LinearLayout) view;
  }

  /**
   * Nulls the same 22 fields that inject sets, so the fragment keeps no references to views after
   * its view is destroyed. The click listeners stay attached to the views themselves.
   */
  public static void reset(RepairManDetailNewFragment target) {
    target.mMore = null;
    target.mPhone = null;
    target.record_request = null;
    target.add_record = null;
    target.start_deal = null;
    target.forward_work = null;
    target.mStreetTitle = null;
    target.mIsProblem = null;
    target.mIsTrans = null;
    target.mOrderStatus = null;
    target.mTvOrderId = null;
    target.mCreateTime = null;
    target.mDesc = null;
    target.mAddress = null;
    target.mUsername = null;
    target.grid_recycleView = null;
    target.mMyListView = null;
    target.mRepairMan = null;
    target.mRepairPhone = null;
    target.mRepairLayout = null;
    target.mLoadingView = null;
    target.btn_layout = null;
  }
}
