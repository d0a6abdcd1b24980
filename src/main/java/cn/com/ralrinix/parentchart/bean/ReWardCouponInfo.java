/*
 * Serializable holder for a coupon config, a count and a list of coupon entries, each stored and
 * returned as given.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class ReWardCouponInfo implements Serializable {
    private CouponConfig config;
    /**
     * Kept apart from couponNoteList, so nothing here keeps it equal to the list's size; it starts
     * at 0.
     */
    private int bindNoteCount;
    private List<CouponListInfo> couponNoteList;

    public CouponConfig getConfig() {
        return config;
    }

    public void setConfig(CouponConfig config) {
        this.config = config;
    }

    public int getBindNoteCount() {
        return bindNoteCount;
    }

    public void setBindNoteCount(int bindNoteCount) {
        this.bindNoteCount = bindNoteCount;
    }

    public List<CouponListInfo> getCouponNoteList() {
        return couponNoteList;
    }

    public void setCouponNoteList(List<CouponListInfo> couponNoteList) {
        this.couponNoteList = couponNoteList;
    }
}
