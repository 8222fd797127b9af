/*
 * Models the room-list response, whose body is a list of rooms.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.bean;

import com.zalnemex.backstage.net.HttpResult;

import java.util.List;

public class RoomBean extends HttpResult<List<RoomBean.BodyBean>> {
    /** A room of the floor; is_inspected 1 once the task has inspected it. */
    public static class BodyBean {
        public String name;
        /**
         * RoomListFragment treats only 1 as inspected and shows any other value as not inspected.
         */
        public int is_inspected;
    }
}
