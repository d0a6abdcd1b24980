/*
 * Holds one user id and several independent boolean flags, each read and written through a plain
 * accessor with no logic, validation or link between flags. A new instance has every flag false
 * and the id null, so a flag that no one has set reads as false.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * 通知圆点
 */
public class PointInfo {
    private boolean isShareuser;
    private boolean isHuanxin;
    private boolean isFirst;
    /**
     * Unlike the other fields, this name starts with a capital letter; its accessors are getUserId
     * and setUserId.
     */
    private String UserId;
    private boolean isFirstZexiao;//是否是第一次问择校
    private boolean ifFirstUploadpicture;
    private boolean  isShow;//是否显示底部Tips引导

    /**
     * Returns a field that is declared further down, after this setter pair; where a field is
     * declared has no effect on behaviour.
     */
    public boolean isFirstShowEvaluate() {
        return isFirstShowEvaluate;
    }

    public void setFirstShowEvaluate(boolean firstShowEvaluate) {
        isFirstShowEvaluate = firstShowEvaluate;
    }

    private boolean isFirstShowEvaluate;//是否是第一次浏览测评评分弹框



    public boolean isIfFirstUploadpicture() {
        return ifFirstUploadpicture;
    }

    public void setIfFirstUploadpicture(boolean ifFirstUploadpicture) {
        this.ifFirstUploadpicture = ifFirstUploadpicture;
    }

    public boolean isFirstZexiao() {
        return isFirstZexiao;
    }

    public void setFirstZexiao(boolean firstZexiao) {
        isFirstZexiao = firstZexiao;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isShareuser() {
        return isShareuser;
    }

    public void setShareuser(boolean shareuser) {
        isShareuser = shareuser;
    }

    public boolean isHuanxin() {
        return isHuanxin;
    }

    public void setHuanxin(boolean huanxin) {
        isHuanxin = huanxin;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
