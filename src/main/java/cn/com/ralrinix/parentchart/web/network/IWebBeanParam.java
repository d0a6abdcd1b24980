/*
 * Marker type with no methods; WebParam accepts its instances as parameter values.
 */
package cn.com.ralrinix.parentchart.web.network;

public interface IWebBeanParam {
}
