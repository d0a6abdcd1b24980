/*
 * Holds a URL string and a list of HouseBean entries. The getters return "" and a new empty list
 * in place of null.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurroundHouseBean implements Serializable {
    private String surroundingPriceUrlForAll;

    public String getSurroundingPriceUrlForAll() {
        return surroundingPriceUrlForAll == null ? "" : surroundingPriceUrlForAll;
    }

    public void setSurroundingPriceUrlForAll(String surroundingPriceUrlForAll) {
        this.surroundingPriceUrlForAll = surroundingPriceUrlForAll;
    }

    /**
     * The empty list returned for a null field is not kept, so items added to it are lost. Use
     * setListSurroundingPrice to store a list.
     */
    public List<HouseBean> getListSurroundingPrice() {
        if (listSurroundingPrice == null) {
            return new ArrayList<>();
        }
        return listSurroundingPrice;
    }

    public void setListSurroundingPrice(List<HouseBean> listSurroundingPrice) {
        this.listSurroundingPrice = listSurroundingPrice;
    }

    private List<HouseBean> listSurroundingPrice;

}
