/*
 * Binds RepairStatusActivity's header button, three text views and list by id onto its fields and
 * wires the header button to its onClick; reset clears those fields. The fields are assigned
 * directly, so they must not be private.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class RepairStatusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairStatusActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.forward_des, "field 'mForwardDes'");
    target.mForwardDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_recycleView, "field 'mMyRecycleView'");
    target.mMyRecycleView = (MyRecycleView) view;
  }

  public static void reset(RepairStatusActivity target) {
    // Nulling the fields lets the views be collected after unbinding; they must not be used after
    // this.
    target.mHeaderLeftIv = null;
    target.mName = null;
    target.mForwardDes = null;
    target.mCreateTime = null;
    target.mMyRecycleView = null;
  }
}
