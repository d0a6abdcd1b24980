/*
 * Holds a message text and the icon URL of the user who wrote it, each as a plain string with a
 * getter and setter.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A comment scrolling on the home page.
 */
public class ScreenCommentModel {
    private String message;
    private String userIconUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
