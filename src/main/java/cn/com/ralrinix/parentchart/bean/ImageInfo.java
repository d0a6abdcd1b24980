/*
 * Describes one school image: ids, address, description, a reference address, id and type, and an
 * image type string. It implements both Parcelable, for passing through Android Parcels, and
 * Serializable. writeToParcel writes eight values in a fixed order, six strings, then the int
 * refType, then imageType, and the Parcel constructor reads them in that same order. Adding or
 * moving a field means changing both methods together, or values land in the wrong fields.
 */
package cn.com.ralrinix.parentchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageInfo implements Parcelable, Serializable {
    private String imageID;
    private String schoolID;
    private String url;
    private String description;
    private String refUrl;
    private String refId;
    private int refType;
    private String imageType;

    /**
     * The public no-argument constructor leaves every field null or zero for callers that fill the
     * object through setters.
     */
    public ImageInfo(){}

    protected ImageInfo(Parcel in) {
        imageID = in.readString();
        schoolID = in.readString();
        url = in.readString();
        description = in.readString();
        refUrl = in.readString();
        refId = in.readString();
        // refType is the only int, so it is read with readInt at exactly this position to match
        // writeInt in writeToParcel.
        refType = in.readInt();
        imageType = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public void setImageID(String imageID){
        this.imageID = imageID;
    }
    public void setSchoolID(String schoolID){
        this.schoolID = schoolID;
    }
    public void setUrl(String url){
        this.url = url;
    }
    public void setDescription(String description){
        this.description = description;
    }
    public void setRefUrl(String refUrl){
        this.refUrl = refUrl;
    }
    public void setRefId(String refId){
        this.refId = refId;
    }
    public void setRefType(int refType){
        this.refType = refType;
    }
    public void setImageType(String imageType){
        this.imageType = imageType;
    }
    public String getImageID(){
        return imageID;
    }
    public String getSchoolID(){
        return schoolID;
    }
    public String getUrl(){
        return url;
    }
    public String getDescription(){
        return description;
    }
    public String getRefUrl(){
        return refUrl;
    }
    public String getRefId(){
        return refId;
    }
    public int getRefType(){
        return refType;
    }
    public String getImageType(){
        return imageType;
    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageID);
        dest.writeString(schoolID);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(refUrl);
        dest.writeString(refId);
        dest.writeInt(refType);
        dest.writeString(imageType);
    }
}
