/*
 * Binds the six views of a HeadItemView to its fields by resource id, and reset clears them again;
 * ButterKnife.inject on a HeadItemView reaches this class.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EvaluateAdapter$HeadItemView$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when an id is absent from source, so the
   * header layout must contain all six ids. Each cast must match the real view type.
   */
  public static void inject(ButterKnife.Finder finder, final EvaluateAdapter.HeadItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'mRoomRatingbar'");
    target.mRoomRatingbar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
    target.mDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
    target.mDesc = (TextView) view;
  }

  /**
   * Drops the view references so the holder no longer keeps them.
   */
  public static void reset(EvaluateAdapter.HeadItemView target) {
    target.mHeadImg = null;
    target.mName = null;
    target.mRoomRatingbar = null;
    target.mTime = null;
    target.mDetail = null;
    target.mDesc = null;
  }
}
