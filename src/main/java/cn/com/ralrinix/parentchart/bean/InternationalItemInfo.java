/*
 * Describes one international school search condition: a name, several alternative value slots
 * (string, boolean, string list and nested items), and optional icon, subject, file link, subject
 * URL and note id. Items nest through subItemListValue, which holds further objects of this same
 * class, so conditions can form a tree of any depth. The class implements Serializable, so Java
 * serialization of an item also serializes every nested item in its lists.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *      国际学校搜索条件实体类
 */

public class InternationalItemInfo implements Serializable{

    private String itemName;
    private String itemStrValue;
    /**
     * Primitive, so it reads false when the condition never set a boolean value. A false set on
     * purpose cannot be told apart from an unset one.
     */
    private boolean itemBoolValue;
    private String itemIconUrl;
    private String itemSubject;
    private String itemFileLink;
    private String itemSubjectUrl;
    private String itemNoteId;

    public String getItemSubjectUrl() {
        return itemSubjectUrl;
    }

    public void setItemSubjectUrl(String itemSubjectUrl) {
        this.itemSubjectUrl = itemSubjectUrl;
    }

    public List<InternationalItemInfo> getSubItemListValue() {
        return subItemListValue;
    }

    public void setSubItemListValue(List<InternationalItemInfo> subItemListValue) {
        this.subItemListValue = subItemListValue;
    }

    /**
     * Declared after its accessors. The getter returns the stored list unchanged, so a null means
     * no sub items were set, and a walk down the tree must stop there.
     */
    private List<InternationalItemInfo> subItemListValue;

    public String getItemFileLink() {
        return itemFileLink;
    }

    public void setItemFileLink(String itemFileLink) {
        this.itemFileLink = itemFileLink;
    }

    /**
     * Public and also exposed through accessors. Direct access and the getter see the same list,
     * and neither replaces null.
     */
    public List<String> itemListValue;

    public List<String> getItemListValue() {
        return itemListValue;
    }

    public void setItemListValue(List<String> itemListValue) {
        this.itemListValue = itemListValue;
    }

    public String getItemNoteId() {
        return itemNoteId;
    }

    public void setItemNoteId(String itemNoteId) {
        this.itemNoteId = itemNoteId;
    }

    public boolean isItemBoolValue() {
        return itemBoolValue;
    }

    public void setItemBoolValue(boolean itemBoolValue) {
        this.itemBoolValue = itemBoolValue;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSubject() {
        return itemSubject;
    }

    public void setItemSubject(String itemSubject) {
        this.itemSubject = itemSubject;
    }

    public String getItemIconUrl() {
        return itemIconUrl;
    }

    public void setItemIconUrl(String itemIconUrl) {
        this.itemIconUrl = itemIconUrl;
    }

    public String getItemStrValue() {
        return itemStrValue;
    }

    public void setItemStrValue(String itemStrValue) {
        this.itemStrValue = itemStrValue;
    }
}
