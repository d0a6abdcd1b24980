/*
 * Collects request parameters in a HashMap keyed by name. Each put boxes the value, replaces any
 * earlier value under the same key and returns this instance so calls can be chained.
 */
package cn.com.ralrinix.parentchart.web.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebParam extends IWebKVParam {

    private Map<String, Object> map;

    public WebParam() {
        map = new HashMap<>();
    }

    @Override
    public IWebKVParam put(String key, int value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, long value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, String value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, double value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, boolean value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, float value) {
        map.put(key, value);
        return this;
    }

    @Override
    public IWebKVParam put(String key, IWebBeanParam value) {
        map.put(key, value);
        return this;
    }

    /**
     * Returns the live map, not a copy. CustomRequestMap adds session, timestamp and sign keys to
     * it, so those keys remain in it after the request body is built.
     */
    @Override
    protected Map<String, Object> getMap() {
        return map;
    }

    @Override
    public IWebKVParam put(String key, List<?> value) {
        map.put(key, value);
        return this;
    }
}
