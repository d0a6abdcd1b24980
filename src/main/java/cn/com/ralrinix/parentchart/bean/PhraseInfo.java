package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * A phrase parents use to rate an expert, with how often it was used.
 */
public class PhraseInfo implements Serializable {
    private String phraseId;
    private String content;
    private int number;

    public String getPhraseId() {
        return phraseId;
    }

    public void setPhraseId(String phraseId) {
        this.phraseId = phraseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
