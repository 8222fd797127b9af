/*
 * Binds the eight views of one comment row into a SuperviseDetailCommentAdapter.VH holder, and can
 * clear them again. inject looks up each view by its resource id through the ButterKnife Finder on
 * the given source and casts it into the matching holder field. reset sets the same eight fields
 * back to null. The VH constructor calls ButterKnife.inject on its item view, so these fields are
 * filled before any bind reads them.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

/**
 * Injector for com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter.VH
 */
public class SuperviseDetailCommentAdapter$VH$$ViewInjector {
  /**
   * findRequiredView gets the field name as text for its error when an id is not found. Each cast
   * assumes the layout declares that id as an ImageView or TextView; otherwise the assignment
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter.VH target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_comment_user_photo, "field 'mIvCommentUserPhoto'");
    target.mIvCommentUserPhoto = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_username, "field 'mTvCommentUsername'");
    target.mTvCommentUsername = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_role, "field 'mTvCommentRole'");
    target.mTvCommentRole = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_department, "field 'mTvCommentDepartment'");
    target.mTvCommentDepartment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'mTvCommentDate'");
    target.mTvCommentDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_delete, "field 'mTvCommentDelete'");
    target.mTvCommentDelete = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_floor, "field 'mTvCommentFloor'");
    target.mTvCommentFloor = (android.widget.TextView) view;
  }

  /**
   * Undoes inject field by field so the holder drops its view references; it has to cover the same
   * eight fields that inject sets.
   */
  public static void reset(com.zalnemex.backstage.module.home.supervise.detail.adapter.SuperviseDetailCommentAdapter.VH target) {
    target.mIvCommentUserPhoto = null;
    target.mTvCommentUsername = null;
    target.mTvCommentRole = null;
    target.mTvCommentDepartment = null;
    target.mTvCommentContent = null;
    target.mTvCommentDate = null;
    target.mTvCommentDelete = null;
    target.mTvCommentFloor = null;
  }
}
