/*
 * Holds four strings for one home page entry: a title, an image URL and two link URLs. The two
 * links are stored separately, so the shared link need not equal the external link, and none of
 * the four is checked or defaulted, so each stays null until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * An entry configured on the international home page.
 */
public class SchoolIndexPageConfig {
    private String title;
    private String imageUrl;
    private String extLinkUrl;
    private String shareLinkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExtLinkUrl() {
        return extLinkUrl;
    }

    public void setExtLinkUrl(String extLinkUrl) {
        this.extLinkUrl = extLinkUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }
}
