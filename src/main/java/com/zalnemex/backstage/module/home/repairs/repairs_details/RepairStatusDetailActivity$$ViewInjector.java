/*
 * Binds RepairStatusDetailActivity's header button, title, order name, order id, status text and
 * list by id onto its fields and wires the header button to its onClick; reset clears them. The
 * fields are assigned directly, so they must not be private.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RepairStatusDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairStatusDetailActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using this text to name the field, so inject
    // must run after the activity's layout is set.
    view = finder.findRequiredView(source, R.id.header_left_iv, "field 'mHeaderLeftIv' and method 'onClick'");
    target.mHeaderLeftIv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is dropped because target.onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.order_name_pre, "field 'mOrderNamePre'");
    target.mOrderNamePre = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_id, "field 'mOrderId'");
    target.mOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_middle_title, "field 'mHeaderMiddleTitle'");
    target.mHeaderMiddleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    // The view with this id must be a RecyclerView or a subclass of it, or the cast throws
    // ClassCastException.
    target.mMyRecycleView = (RecyclerView) view;
  }

  public static void reset(RepairStatusDetailActivity target) {
    // Nulling the fields lets the views be collected after unbinding; they must not be used after
    // this.
    target.mHeaderLeftIv = null;
    target.mOrderNamePre = null;
    target.mOrderId = null;
    target.mHeaderMiddleTitle = null;
    target.mOrderStatus = null;
    target.mMyRecycleView = null;
  }
}
