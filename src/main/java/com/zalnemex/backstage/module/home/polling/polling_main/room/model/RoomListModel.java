/*
 * Declares the room request for one floor of a task's area, and the callbacks it reports through.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.model;

import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;

import java.util.List;

public interface RoomListModel {

    /**
     * The four ids match those in MyAreaInfoBean. Results arrive through the RoomListListener
     * given to RoomListModelImpl's constructor.
     */
    void getData(int gid, int area_id, int task_id, int floor_id);

    interface RoomListListener {
        void showLoading();

        void succeed(List<RoomBean.BodyBean> list);

        void showEmptyView(String msg);

        void showError(String msg);

        void showNetError(String msg);

        void sessionOutOfData(String msg);

        void requestError(String msg);
    }
}
