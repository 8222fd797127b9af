/*
 * attachView and detachView pair a presenter with a view of type V.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base;

public interface MyParentPresenter<V> {
    void attachView(V view);

    void detachView();
}
