/*
 * Holds the name, icon string and description text of one card as a serializable bean.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A card of a school's detail page.
 */
public class Schoolcard implements Serializable {
    private String name;
    /**
     * Stored as a plain string with no format check; what it refers to is decided by whoever reads
     * it.
     */
    private String icon;
    private String cardDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }
}
