/*
 * Receives a loaded result through setData, or a failure with a reason and a code.
 */
package com.zalnemex.backstage.module.home.repairs.common.view;

/** A repair screen fed by RepairPresenterImplNew2. */
public interface RepairView2<T> {
    void showLoading();

    void setData(T data);

    void onFailed(String reason, int code);
}
