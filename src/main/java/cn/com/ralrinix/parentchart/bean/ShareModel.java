/*
 * Carries share content (title, summary, image URL, link URL and a share type) and passes it
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order that writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * The title and summary getters fill in fixed default text when the field is empty.
 */
package cn.com.ralrinix.parentchart.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 分享信息实体
 */
public class ShareModel implements Parcelable {
    /**
     * 分享类型,图片
     */
    public final static short SHARE_TYPE_IMAGE = 10;
    /**
     * 分享类型,网页
     */
    public final static short SHARE_TYPE_WEB = 11;

    //分享标题
    private String title;

    //分享描述
    private String summary;

    //分享图片地址
    private String imgUrl;

    //分享链接地址
    private String shareUrl;

    //分享类型
    private short shareType;

    public ShareModel() {
    }

    public ShareModel(String title, String summary, String imgUrl, String shareUrl, short shareType) {
        this.title = title;
        this.summary = summary;
        this.imgUrl = imgUrl;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
    }

    protected ShareModel(Parcel in) {
        title = in.readString();
        summary = in.readString();
        imgUrl = in.readString();
        shareUrl = in.readString();
        // The short travels as an int because writeToParcel uses writeInt, so it is read as an int
        // and narrowed back; for example, 10 or 11 survive the round trip unchanged.
        shareType = (short) in.readInt();
    }

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel in) {
            return new ShareModel(in);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    public String getTitle() {
        // A null or empty title is replaced by the default and saved into the field, so after this
        // call writeToParcel sends the default rather than null.
        if (TextUtils.isEmpty(title)) {
            title = "家长口袋分享";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        // Works the same way as getTitle: the default summary is saved into the field and later
        // parcelled.
        if (TextUtils.isEmpty(summary)) {
            summary = "家长口袋，发现好学校";
        }
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public short getShareType() {
        return shareType;
    }

    public void setShareType(short shareType) {
        this.shareType = shareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(imgUrl);
        dest.writeString(shareUrl);
        dest.writeInt(shareType);
    }
}
