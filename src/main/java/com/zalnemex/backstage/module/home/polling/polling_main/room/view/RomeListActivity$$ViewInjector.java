/*
 * Sends clicks on the header back icon to the target activity's onClick. reset has nothing to undo
 * because no field is bound.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class RomeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RomeListActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(RomeListActivity target) {
  }
}
