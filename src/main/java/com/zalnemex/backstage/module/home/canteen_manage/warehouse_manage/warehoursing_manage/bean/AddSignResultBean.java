/*
 * Carries the signing screen's outcome across an Intent as a Parcelable: a success flag and the
 * saved image file. writeToParcel and CREATOR must write and read the same fields in the same
 * order, first the flag as one byte, then the file's path as a string.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** The signing screen's result: whether a signature was saved, and its PNG file. */
public class AddSignResultBean implements Parcelable {
    private final boolean resultCode;
    private final File savePath;

    public AddSignResultBean(boolean resultCode, File savePath) {
        this.resultCode = resultCode;
        this.savePath = savePath;
    }

    public boolean isResultCode() {
        return resultCode;
    }

    public File getSavePath() {
        return savePath;
    }

    @Override
    public String toString() {
        return "AddSignResultBean{resultCode=" + resultCode + ", savePath=" + savePath + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as byte 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeByte((byte) (resultCode ? 1 : 0));
        // savePath must be non-null here because its path is read directly. Only the path string
        // is sent, and the other side builds a new File from it.
        dest.writeString(savePath.getPath());
    }

    public static final Creator<AddSignResultBean> CREATOR = new Creator<AddSignResultBean>() {
        @Override
        public AddSignResultBean createFromParcel(Parcel in) {
            return new AddSignResultBean(in.readByte() == 1, new File(in.readString()));
        }

        @Override
        public AddSignResultBean[] newArray(int size) {
            return new AddSignResultBean[size];
        }
    };
}
