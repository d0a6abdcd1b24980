/*
 * Gathers int request codes as static final constants, spaced by ten from 10 to 90 so that no two
 * share a value; as compile-time constants, they are copied into the code that uses them.
 */
package cn.com.ralrinix.parentchart.bean;

public class RequectCode {
	public static final int USERINFOACTIVITY = 10; //个人资料界面请求码
	public static final int LOGINTYPE = 20; //登陆分类

	public static final int SHARE = 30;
	public static final int QUESTIONLISTACTIVITY = 40;
	public static final int PAGEHOMEQUESTIONFRAGMENT = 50; //支付完成回调
	public static final int PERFECTSCHOOLINFO = 60; //完善资料完成回调
	public static final int LIVE_SIGN_UP = 70; //直播课报名页面
	public static final int  PARENTSSAYFRAGMENT = 80; //家长都在说 返回码
	public static final int  PARENTSSAYLISTFRAGMENT = 90; //家长都在说 返回码
}
