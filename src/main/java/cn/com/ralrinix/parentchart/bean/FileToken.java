/*
 * Pairs a file name with its token in two public fields that have no accessors.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * token值和文件名封装类
 */

public class FileToken {
    public String fileName;
    public String token;
}
