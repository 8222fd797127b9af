/*
 * Declares the home-info request and the callbacks that report loading, failure, an expired
 * session or the result.
 */
package com.zalnemex.backstage.module.home.home.model;

import com.zalnemex.backstage.module.home.home.bean.HomeBean;

public interface HomeModel {

    /**
     * Takes no listener; HomeActivity passes itself to HomeModelImpl's constructor instead.
     */
    void getHomeInfo(int admin);

    interface HomeListener {
        void showError(String msg);

        void showLoading();

        void onSucceed(HomeBean.BodyBean body);

        void sessionOutOfData(String msg);

        void requestError();
    }
}
