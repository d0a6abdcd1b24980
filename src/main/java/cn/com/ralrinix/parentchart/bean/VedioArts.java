/*
 * Pairs a list of video tags with a list of video entries. The two lists are set independently, so
 * nothing here ties their lengths or orders together.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class VedioArts {

    private List<VideoTagInfo> vedioTagList;
    private List<VedioArtList> vedioArtList;

    public List<VideoTagInfo> getVedioTagList() {
        return vedioTagList;
    }

    public void setVedioTagList(List<VideoTagInfo> vedioTagList) {
        this.vedioTagList = vedioTagList;
    }

    public List<VedioArtList> getVedioArtList() {
        return vedioArtList;
    }

    public void setVedioArtList(List<VedioArtList> vedioArtList) {
        this.vedioArtList = vedioArtList;
    }
}
