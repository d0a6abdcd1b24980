/*
 * Holds one setting entry as plain fields with accessors: setting, school and note ids, a title
 * and a ref title, a time-line text, an academic year, an icon link, and three ints for order,
 * status and index.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

public class ErrollMentInfo implements Serializable {

    /**
     * settingId : bdea68879a4d439b8275407705ec0e25
     * schoolID : 111111111
     * noteId : 558362e6b36745b3b0d8d4d77ba4d468
     * title : 正式导入
     * refTitle : 正式导入title
     * timeLine : 2020年09月01日 00:00-2025年06月30日 00:00
     * iconUrl : www.baidu.com
     * sortIndex : 3
     * setStatus : 1
     * nIndex : 1
     */

    private String settingId;
    private String schoolID;
    private String noteId;
    private String title;
    private String refTitle;
    /**
     * timeLine keeps the whole range text, as in the sample above; nothing here splits it into a
     * start and an end or parses the dates.
     */
    private String timeLine;
    /**
     * The sample above lists no acdemicYear, so a payload shaped like it leaves this field null.
     */
    private String acdemicYear;
    private String iconUrl;
    /**
     * sortIndex, setStatus and nIndex are ints, so an unset one reads as 0, a value the sample's
     * 3, 1 and 1 never use.
     */
    private int sortIndex;
    private int setStatus;
    private int nIndex;

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public String getAcdemicYear() {
        return acdemicYear;
    }

    public void setAcdemicYear(String acdemicYear) {
        this.acdemicYear = acdemicYear;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getRefTitle() {
        return refTitle;
    }

    public void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }

    public int getSetStatus() {
        return setStatus;
    }

    public void setSetStatus(int setStatus) {
        this.setStatus = setStatus;
    }

    /**
     * The accessor names keep the lower-case n of the field, so they are getnIndex and setnIndex
     * rather than getNIndex.
     */
    public int getnIndex() {
        return nIndex;
    }

    public void setnIndex(int nIndex) {
        this.nIndex = nIndex;
    }
}
