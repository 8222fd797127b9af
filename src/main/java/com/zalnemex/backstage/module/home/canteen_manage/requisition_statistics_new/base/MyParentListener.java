/*
 * T is the answer type; the requisition screens take Object and tell answers apart by class.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base;

/** A model's callbacks: showLoading first, then onSucceed or onFailed. */
public interface MyParentListener<T> {
    void showLoading();

    void onSucceed(T data);

    void onFailed(String reason, int code);
}
