package com.alibaba.android.arouter.routes;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * The JSON service of the router, at "/service/json" (see ARouter$$Group$$service and
 * ARouter$$Providers$$app): turns objects passed through a route to and from JSON with fastjson.
 */
public class JsonServiceImpl implements SerializationService {
  @Override
  public void init(Context context) {
  }

  @Override
  public <T> T json2Object(String input, Class<T> clazz) {
    return JSON.parseObject(input, clazz);
  }

  @Override
  public String object2Json(Object instance) {
    return JSON.toJSONString(instance);
  }

  @Override
  public <T> T parseObject(String input, Type clazz) {
    return JSON.parseObject(input, clazz);
  }
}
