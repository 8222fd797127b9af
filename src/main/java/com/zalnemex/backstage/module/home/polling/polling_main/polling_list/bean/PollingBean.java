/*
 * Declares an inspection target type that can be passed through a Parcel, nested inside body and
 * list classes that hold nothing else.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PollingBean {

    public static class BodyBean {

        public static class ListBean {

            /** A target the inspection checks. */
            public static class TargetListBean implements Parcelable {
                /**
                 * Writes nothing, and createFromParcel reads nothing, so a target sent through a
                 * Parcel arrives as a new instance with no state. Any field added must be written
                 * here and read back there in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<TargetListBean> CREATOR = new Creator<TargetListBean>() {
                    @Override
                    public TargetListBean createFromParcel(Parcel in) {
                        return new TargetListBean();
                    }

                    @Override
                    public TargetListBean[] newArray(int size) {
                        return new TargetListBean[size];
                    }
                };
            }
        }
    }
}
