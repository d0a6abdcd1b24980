package cn.com.ralrinix.parentchart.bean;

/**
 * The search terms of Common/GetSearchTermListVer5: the same content as SearchListInfo (from
 * Common/GetSearchTermList), under the name that newer endpoint's service uses.
 */
public class SearchTagList extends SearchListInfo {
}
