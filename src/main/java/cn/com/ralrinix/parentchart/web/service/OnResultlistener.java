/*
 * Callback several services here use for success flag, code and payload.
 */
package cn.com.ralrinix.parentchart.web.service;

/**
 * 作用:公用的结果回调
 */

public interface OnResultlistener {

     void onResult(boolean isSuccess,int ret,Object obj);

}
