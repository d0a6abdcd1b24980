/*
 * Describes one media item as two path strings plus a FileType, and implements Parcelable so
 * Android can pass it between components. writeToParcel writes filePath, then imagePath, then the
 * type as an int, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package cn.com.ralrinix.parentchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 在写点评中显示图片或视频bean(媒体类型确定)
 */
public class SchoolCommentFileBean implements Parcelable {
    private String filePath;
    private String imagePath;
    private FileType type;

    /**
     * A negative ordinal, written when the type was null, restores a null type instead of indexing
     * values().
     */
    protected SchoolCommentFileBean(Parcel in) {
        filePath = in.readString();
        imagePath = in.readString();
        int ordinal = in.readInt();
        type = ordinal < 0 ? null : FileType.values()[ordinal];
    }

    /**
     * Leaves every field null, so writeToParcel then sends -1 for the type.
     */
    public SchoolCommentFileBean(){}
    public SchoolCommentFileBean(FileType type) {
        this.type = type;
    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public String getFilePath() {
        // The empty-string fallback applies only on read; writeToParcel sends the raw field, so a
        // null path stays null across a parcel round trip.
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public static final Creator<SchoolCommentFileBean> CREATOR = new Creator<SchoolCommentFileBean>() {
        @Override
        public SchoolCommentFileBean createFromParcel(Parcel in) {
            return new SchoolCommentFileBean(in);
        }

        @Override
        public SchoolCommentFileBean[] newArray(int size) {
            return new SchoolCommentFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(imagePath);
        // The type is sent as its ordinal (or -1 when unset) and read back through FileType.values(); for example, 1
        // comes back as VIDEO.
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    /**
     * Parcels carry the ordinal, so writer and reader must share this constant order; inserting or
     * reordering constants shifts the ordinals.
     */
    public enum FileType{
        IMAGE,VIDEO,ADD_VIDEO,ADD_IMAGE
    }
}
