/*
 * Groups the fee items of one academic year with a text description and is Serializable so it can
 * be passed whole; its strings and item list stay null until set.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class FeeView implements Serializable {
    private String acdemicYear;
    private String contentDescrip;
    private List<FeeItemInfo> feeItemList;

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }

    public String getContentDescrip() {
        return contentDescrip;
    }

    public void setContentDescrip(String contentDescrip) {
        this.contentDescrip = contentDescrip;
    }

    public List<FeeItemInfo> getFeeItemList() {
        return feeItemList;
    }

    /**
     * The setter keeps the given list object rather than a copy.
     */
    public void setFeeItemList(List<FeeItemInfo> feeItemList) {
        this.feeItemList = feeItemList;
    }
}
