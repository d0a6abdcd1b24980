/*
 * Callback contract reporting success, a return code and a result object.
 */
package cn.com.ralrinix.parentchart.web.network;

public interface OnResultListener {
	public void onResult(boolean aSuccess, int aReturnCode, Object aStuff);
}
