/*
 * Binds the name, create_time and content text views of an ItemViewHolder, and reset clears them,
 * in the same way as the header injector.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EvaluateAdapter$ItemViewHolder$$ViewInjector {
  /**
   * The reply row layout must hold all three ids, or findRequiredView fails naming the missing
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final EvaluateAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
  }

  public static void reset(EvaluateAdapter.ItemViewHolder target) {
    target.mName = null;
    target.mCreateTime = null;
    target.mContent = null;
  }
}
