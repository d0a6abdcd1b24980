/*
 * Carries one course file: ids, a title, media and cover links, a price, an order index and flags,
 * plus an author object and a course object. It implements Parcelable so that instances can travel
 * in an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The fields are public
 * and also have accessors, so both routes reach the same storage.
 */
package cn.com.ralrinix.parentchart.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseFile implements Parcelable {

    public String courseFileId;
    public String title;
    public String authorId;
    public String courseFileUrl;//音频地址or看视频H5地址
    public String audioLength;//音频长度 当媒体类型为音频时才有解读
    public String courseTipUrl;
    public String mainPicUrl;//音频封面图
    public String courseId;
    /**
     * The accessors for this field are isFree() and setFree(), so by JavaBeans naming the property
     * is called free while the field is isFree.
     */
    public boolean isFree;//试听课程

    public double costScore;//费用
    public int sortIndex;
    public boolean isCurUserBuy;//是否可以看该课程
    /**
     * author and courseInfo are neither written to nor read from the Parcel, so a copy rebuilt
     * from a Parcel has both null.
     */
    public ExtremeSimpleUser author;
    public SimpleCourse courseInfo;

    public CourseFile() {
    }

    public String getCourseFileId() {
        return courseFileId;
    }

    public void setCourseFileId(String courseFileId) {
        this.courseFileId = courseFileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCourseFileUrl() {
        return courseFileUrl;
    }

    public void setCourseFileUrl(String courseFileUrl) {
        this.courseFileUrl = courseFileUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getCourseTipUrl() {
        return courseTipUrl;
    }

    public void setCourseTipUrl(String courseTipUrl) {
        this.courseTipUrl = courseTipUrl;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public ExtremeSimpleUser getAuthor() {
        return author;
    }

    public void setAuthor(ExtremeSimpleUser author) {
        this.author = author;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public SimpleCourse getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(SimpleCourse courseInfo) {
        this.courseInfo = courseInfo;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public double getCostScore() {
        return costScore;
    }

    public void setCostScore(double costScore) {
        this.costScore = costScore;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public boolean isCurUserBuy() {
        return isCurUserBuy;
    }

    public void setCurUserBuy(boolean curUserBuy) {
        isCurUserBuy = curUserBuy;
    }

    /**
     * The reads must match writeToParcel one for one: twelve values, made of eight strings, a
     * byte, a double, an int and a byte. Moving or adding a field on only one side shifts every
     * later read and fills fields with the wrong data.
     */
    protected CourseFile(Parcel in) {
        courseFileId = in.readString();
        title = in.readString();
        authorId = in.readString();
        courseFileUrl = in.readString();
        audioLength = in.readString();
        courseTipUrl = in.readString();
        mainPicUrl = in.readString();
        courseId = in.readString();
        // A boolean travels as one byte, and any non-zero byte reads back as true.
        isFree = in.readByte() != 0;
        costScore = in.readDouble();
        sortIndex = in.readInt();
        isCurUserBuy = in.readByte() != 0;
    }

    /**
     * Android looks for a static field named CREATOR to rebuild instances. newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<CourseFile> CREATOR = new Creator<CourseFile>() {
        @Override
        public CourseFile createFromParcel(Parcel in) {
            return new CourseFile(in);
        }

        @Override
        public CourseFile[] newArray(int size) {
            return new CourseFile[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseFileId);
        dest.writeString(title);
        dest.writeString(authorId);
        dest.writeString(courseFileUrl);
        dest.writeString(audioLength);
        dest.writeString(courseTipUrl);
        dest.writeString(mainPicUrl);
        dest.writeString(courseId);
        // true is written as 1 and false as 0, which matches the byte test in the Parcel
        // constructor.
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeDouble(costScore);
        dest.writeInt(sortIndex);
        dest.writeByte((byte) (isCurUserBuy ? 1 : 0));
    }

}
