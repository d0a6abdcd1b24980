/*
 * Keeps only the icon address of a user who liked an article, as one string field with a getter
 * and a setter.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A user who liked an article.
 */
public class LikeListInfo implements Serializable {
    private String userIconUrl;

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
