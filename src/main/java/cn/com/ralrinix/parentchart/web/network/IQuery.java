/*
 * Contract for sending a key-value request that reports to a listener and returns a cancellable
 * handle.
 */
package cn.com.ralrinix.parentchart.web.network;

public interface IQuery {
    int ADDTYPE = 1;
    int MODTYPE = 2;
    int DELTYPE = 3;
    IReq query(IWebKVParam p, CustomRequest.OnRespListener listener);
}
