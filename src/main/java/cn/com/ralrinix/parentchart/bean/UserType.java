package cn.com.ralrinix.parentchart.bean;

/**
 * Holds three String fields, an id, a type and a value, each with a plain getter and setter.
 */
public class UserType {
    /**
     * The fields start with a capital letter, so each setter assigns by bare name with no clash
     * with its lower-case parameter; bean tools still see properties wordId, wordType and
     * wordValue from the accessor names.
     */
    private String WordId;
    private String WordType;
    private String WordValue;

    public String getWordId() {
        return WordId;
    }

    public void setWordId(String wordId) {
        WordId = wordId;
    }

    public String getWordType() {
        return WordType;
    }

    public void setWordType(String wordType) {
        WordType = wordType;
    }

    public String getWordValue() {
        return WordValue;
    }

    public void setWordValue(String wordValue) {
        WordValue = wordValue;
    }
}
