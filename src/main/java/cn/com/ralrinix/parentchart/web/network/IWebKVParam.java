package cn.com.ralrinix.parentchart.web.network;

import java.util.List;
import java.util.Map;

public abstract class IWebKVParam {
    public abstract void put(String key, String value);
    public abstract void put(String key, int value);
    public abstract void put(String key, long value);
    public abstract void put(String key, double value);
    public abstract void put(String key, float value);
    public abstract void put(String key, boolean value);
    public abstract void put(String key, IWebBeanParam value);
    public abstract void put(String key, List<?> value);
    protected abstract Map<String, Object> getMap();
}
