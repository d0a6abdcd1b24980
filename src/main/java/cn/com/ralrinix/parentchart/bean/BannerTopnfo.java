/*
 * Holds five strings describing one banner entry, each with a plain getter and setter and no
 * checks; all are null until set.
 */
package cn.com.ralrinix.parentchart.bean;

public class BannerTopnfo {

    private String mainPicUrl;//封面地址
    private String title;//文章标题
    private String nationaIconUrl;//国旗URL
    private String origiAuthorName;// 原作者
    /**
     * Kept as a string; this class does not parse or validate it.
     */
    private String articleID;//文章ID

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNationaIconUrl() {
        return nationaIconUrl;
    }

    public void setNationaIconUrl(String nationaIconUrl) {
        this.nationaIconUrl = nationaIconUrl;
    }

    public String getOrigiAuthorName() {
        return origiAuthorName;
    }

    public void setOrigiAuthorName(String origiAuthorName) {
        this.origiAuthorName = origiAuthorName;
    }

    public String getArticleID() {
        return articleID;
    }

    public void setArticleID(String articleID) {
        this.articleID = articleID;
    }
}
