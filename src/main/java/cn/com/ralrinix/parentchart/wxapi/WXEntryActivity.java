/*
 * Subclasses the Umeng library's WXCallbackActivity without adding any members of its own.
 */
package cn.com.ralrinix.parentchart.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
   }
