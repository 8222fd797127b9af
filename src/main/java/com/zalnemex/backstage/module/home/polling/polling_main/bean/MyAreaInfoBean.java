/*
 * Carries, as a Parcelable, the four ids that pick one floor of an inspection task's area.
 * RoomListFragment reads it from its "area_info" argument and passes the ids on to the room
 * request.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The floor of an inspection task's area whose rooms are listed. */
public class MyAreaInfoBean implements Parcelable {
    public int gid;
    public int area_id;
    public int task_id;
    public int floor_id;

    /**
     * Lets the sender fill the public fields directly before parceling.
     */
    public MyAreaInfoBean() {
    }

    /**
     * Reads the ints in the order writeToParcel writes them: gid, area_id, task_id, floor_id.
     * Changing one order without the other mixes up the ids.
     */
    protected MyAreaInfoBean(Parcel in) {
        gid = in.readInt();
        area_id = in.readInt();
        task_id = in.readInt();
        floor_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeInt(area_id);
        dest.writeInt(task_id);
        dest.writeInt(floor_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyAreaInfoBean> CREATOR = new Creator<MyAreaInfoBean>() {
        @Override
        public MyAreaInfoBean createFromParcel(Parcel in) {
            return new MyAreaInfoBean(in);
        }

        @Override
        public MyAreaInfoBean[] newArray(int size) {
            return new MyAreaInfoBean[size];
        }
    };
}
