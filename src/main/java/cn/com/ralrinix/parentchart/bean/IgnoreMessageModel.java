/*
 * Holds an ignore type and message that can be written to an Android Parcel and rebuilt from one.
 * writeToParcel writes the int and then the string, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package cn.com.ralrinix.parentchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IgnoreMessageModel implements Parcelable {
    private int ignoreType;
    private String ignoreMsg;

    protected IgnoreMessageModel(Parcel in) {
        ignoreType = in.readInt();
        ignoreMsg = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<IgnoreMessageModel> CREATOR = new Creator<IgnoreMessageModel>() {
        @Override
        public IgnoreMessageModel createFromParcel(Parcel in) {
            return new IgnoreMessageModel(in);
        }

        @Override
        public IgnoreMessageModel[] newArray(int size) {
            return new IgnoreMessageModel[size];
        }
    };

    public IgnoreMessageModel() {
    }

    public int getIgnoreType() {
        return ignoreType;
    }

    public void setIgnoreType(int ignoreType) {
        this.ignoreType = ignoreType;
    }

    public String getIgnoreMsg() {
        // A null message reads as "" here, yet writeToParcel writes the raw field, so a null still
        // crosses the parcel as null.
        return ignoreMsg == null ? "" : ignoreMsg;
    }

    public void setIgnoreMsg(String ignoreMsg) {
        this.ignoreMsg = ignoreMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ignoreType);
        dest.writeString(ignoreMsg);
    }
}
