/*
 * Binds and unbinds the four views of a message list row for ButterKnife. inject looks up title,
 * time, content and item_msg_list in the source and casts each one into the holder's matching
 * field. reset sets the same four fields to null. Each lookup goes through findRequiredView, which
 * is given a description naming the field it fills.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class MsgListAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter.ItemViewHolder target, Object source) {
    View view;
    // Each cast must match the view type that the row layout declares for that id.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_msg_list, "field 'mItemMsgList'");
    target.mItemMsgList = (LinearLayout) view;
  }

  /**
   * Drops the holder's references to the row views.
   */
  public static void reset(com.zalnemex.backstage.module.home.msg.msg_list.adpter.MsgListAdapter.ItemViewHolder target) {
    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mItemMsgList = null;
  }
}
