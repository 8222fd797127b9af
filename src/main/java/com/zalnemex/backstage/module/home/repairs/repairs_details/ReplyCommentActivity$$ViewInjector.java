/*
 * Binds ReplyCommentActivity's four views by id and points clicks on both header text views at the
 * activity's onClick(View). reset clears the four fields after the views are gone.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ReplyCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReplyCommentActivity target, Object source) {
    View view;
    // findRequiredView throws, quoting this description, when the id is not in the inflated
    // layout. So the layout must be set and hold every id here before inject runs.
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'mHeaderLeftTv' and method 'onClick'");
    target.mHeaderLeftTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Both listeners pass on the clicked view, which lets onClick(View) tell cancel from
          // publish by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) view;
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views.
   */
  public static void reset(ReplyCommentActivity target) {
    target.mHeaderLeftTv = null;
    target.mHeaderRightTv = null;
    target.mEtDescription = null;
    target.mTvNumber = null;
  }
}
