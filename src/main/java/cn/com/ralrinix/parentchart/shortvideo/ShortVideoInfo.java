/*
 * Mutable holder for a video path plus start and end times.
 */
package cn.com.ralrinix.parentchart.shortvideo;

public class ShortVideoInfo {
    /**
     * 需要截取的视频地址
     */
    public String filePath = "";

    /**
     * 截取视频的起始时间位置
     */
    public int fromTime = 0;

    /**
     * 截取视频的结束时间位置
     */
    public int toTime = 0;
}
