/*
 * Empty subclass of JPush's JCommonService, inheriting all its behaviour.
 */
package cn.com.ralrinix.parentchart.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
