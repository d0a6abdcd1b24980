/*
 * Checks that Chinese names turn into lower-case pinyin without tone marks, that other characters
 * stay as they are, and that empty and null input give an empty string.
 */
package cn.com.ralrinix.parentchart.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PingYinUtilTest {

    @Test
    public void chineseBecomesToneLessLowerCasePinyin() {
        assertEquals("zhangsan", PingYinUtil.getPingYin("张三"));
        assertEquals("wangxiaoming", PingYinUtil.getPingYin("王小明"));
        // The ü of this syllable is expected as the letter v.
        assertEquals("lv", PingYinUtil.getPingYin("吕"));
    }

    @Test
    public void otherCharactersStayAndGiveTheInitialUsedForSorting() {
        assertEquals("Tom", PingYinUtil.getPingYin("Tom"));
        assertEquals("li3a", PingYinUtil.getPingYin("李3a"));
        // The first letter, upper-cased, is what the test treats as the sort initial.
        assertEquals("Z", PingYinUtil.getPingYin("赵").substring(0, 1).toUpperCase());
        assertEquals("", PingYinUtil.getPingYin(""));
        assertEquals("", PingYinUtil.getPingYin(null));
    }
}
