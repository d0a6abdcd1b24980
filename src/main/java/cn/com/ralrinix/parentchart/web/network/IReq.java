/*
 * Handle that a query returns so the caller can cancel that request.
 */
package cn.com.ralrinix.parentchart.web.network;

public interface IReq {
    void cancel();
}
