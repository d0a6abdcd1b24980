package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * Holds a count of valid coupon notes and the list of those notes.
 */
public class CouponInfo {
   /**
    * The count is stored apart from couponNoteList and is not derived from the list's size, so the
    * two can differ.
    */
   private int validNoteCount;
   private List<CouponListInfo> couponNoteList;

    public int getValidNoteCount() {
        return validNoteCount;
    }

    public void setValidNoteCount(int validNoteCount) {
        this.validNoteCount = validNoteCount;
    }

    public List<CouponListInfo> getCouponNoteList() {
        return couponNoteList;
    }

    public void setCouponNoteList(List<CouponListInfo> couponNoteList) {
        this.couponNoteList = couponNoteList;
    }
}
