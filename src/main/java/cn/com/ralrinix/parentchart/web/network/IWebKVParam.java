/*
 * Builder contract for request parameters. Every typed put returns the builder so calls can be
 * chained. getMap is protected, and Web.query, in the same package, reads it to get the map that
 * CustomRequestMap will serialize.
 */
package cn.com.ralrinix.parentchart.web.network;

import java.util.List;
import java.util.Map;

public abstract class IWebKVParam {
    public abstract IWebKVParam put(String key, String value);
    public abstract IWebKVParam put(String key, int value);
    public abstract IWebKVParam put(String key, long value);
    public abstract IWebKVParam put(String key, double value);
    public abstract IWebKVParam put(String key, float value);
    public abstract IWebKVParam put(String key, boolean value);
    public abstract IWebKVParam put(String key, IWebBeanParam value);
    public abstract IWebKVParam put(String key, List<?> value);
    protected abstract Map<String, Object> getMap();
}
