/*
 * Holds one link entry: a target URL, a page URL, a page id, a title, an int link type with its
 * picture and an int school type. All getters return values as stored, null included. The class
 * implements Serializable so an entry can be passed through Java serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class LianjieINfo implements Serializable {

    private String oriURL;//跳转url
    private String pageKeyURL;//页面url

    private String pageID;//pageid
    private String urlTitle;//url title

    /**
     * Primitive int with no null state, so an unset type reads as 0. The class gives no meaning to
     * particular values.
     */
    private int urlType;
    private String urlTypePic;//url type图片

    /**
     * Also reads 0 when never set, and is stored independently of urlType.
     */
    private int schoolType;

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public String getPageKeyURL() {
        return pageKeyURL;
    }

    public void setPageKeyURL(String pageKeyURL) {
        this.pageKeyURL = pageKeyURL;
    }

    public String getOriURL() {
        return oriURL;
    }

    public void setOriURL(String oriURL) {
        this.oriURL = oriURL;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public String getUrlTypePic() {
        return urlTypePic;
    }

    public void setUrlTypePic(String urlTypePic) {
        this.urlTypePic = urlTypePic;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getPageID() {
        return pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }
}
