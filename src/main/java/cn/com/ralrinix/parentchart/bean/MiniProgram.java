/*
 * Holds one mini program entry as three strings, its id, a path and a picture address, with plain
 * getters and setters and no checks.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A WeChat mini program entry of the home page.
 */
public class MiniProgram {
    private String miniProgramId;
    /**
     * Kept as given; nothing here joins it with the id.
     */
    private String path;
    private String mainPicUrl;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }
}
