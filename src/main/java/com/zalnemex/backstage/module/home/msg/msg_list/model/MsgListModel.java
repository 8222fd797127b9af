/*
 * Declares the paged message request, the order-state lookup for a message, and the callbacks both
 * report through.
 */
package com.zalnemex.backstage.module.home.msg.msg_list.model;

import com.zalnemex.backstage.module.home.msg.msg_list.bean.MsgListBean;

import java.util.List;

public interface MsgListModel {

    /**
     * MsgListActivity counts page from 1, asking for mPage + 1 with mPage starting at 0, and sends
     * psize as the number of rows per page.
     */
    void getMsgList(int page, int psize, MsgListListener listener);

    /**
     * Takes no listener; the answer arrives through getStatusSucceed or getStatusError of the
     * listener held by the implementation.
     */
    void getStatus(int type, int order_id);

    interface MsgListListener {
        void showLoading();

        void onSucceed(List<MsgListBean.BodyBean.ListBean> list);

        void showEmptyView(String msg);

        void showNetError(String msg);

        void sessionOutOfData(String msg);

        void requestError();

        void getStatusSucceed(int state);

        void getStatusError(String msg);
    }
}
