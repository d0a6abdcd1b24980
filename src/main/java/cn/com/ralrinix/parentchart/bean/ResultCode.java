package cn.com.ralrinix.parentchart.bean;

/**
 * Codes step by 10 and must differ from each other.
 */
public class ResultCode {

    public static int NICKACTIVITY = 10;	//基本资料界面Code===》修改昵称界面返回值  默认是10
    public static int CHOOSETAGTYPE = 20;	//基本资料界面Code===》修改标签界面返回值  默认是20
    public static int PERFECTCHILDSTAGE = 30;	//完善资料Code===》完善孩子学段界面返回值  默认是30
    public static int PERFECTCHILDSchool = 40;	//完善资料Code===》完善孩子学校界面返回值  默认是40
}
