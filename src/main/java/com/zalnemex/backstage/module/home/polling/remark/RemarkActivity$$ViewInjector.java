/*
 * Binds the description field to mEtDescription and sends clicks on both the header left icon and
 * the header right text to the target's onClick, which receives the clicked view. reset clears the
 * field again.
 */
package com.zalnemex.backstage.module.home.polling.remark;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RemarkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RemarkActivity target, Object source) {
    View view;
    // Throws with this description if the layout lacks the view, so the field is never left null
    // after inject returns.
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(RemarkActivity target) {
    // Drops the view reference; the click listeners that inject set stay in place.
    target.mEtDescription = null;
  }
}
