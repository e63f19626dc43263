/*
 * Holds app-wide constants: preference file and key names, numeric group, flag and request codes,
 * and string labels. It also keeps mutable static state shared between screens, such as the
 * logged-in user and the customer list position, plus two helpers that store and read the login
 * name and password in the preferences file named User. Static fields live for the process, so a
 * value set by one screen is seen by all others until it is reassigned or the process restarts.
 */
package com.alnevio.counselor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import message.user.msg.RESSellorLogin;

public class ConstantsBase{
    /**
     * Name of a preferences file; the two helpers at the end of this class use a separate file
     * named User.
     */
    public static final String SP_NAME="ucanone";
    public static final String USERINFO_USERID="userId";
    public static final String USERINFO_USERNAME="userName";
    public static final String USERINFO_ACCESSTOKEN="accessToken";
    public static final String USERINFO_HEAD_ICON="headIcon";

    public static final String SHARE_USER_NAME="user_name";
    public static final String SHARE_TITILE_NAME="title_name";
    public static final String SHARE_SUBJECT_NAME="subjectName";
    public static final String SHARE_FLAG="flag";
    public static final String SHARE_CUSTOMERID="customerId";
    public static final String SHARE_CUSTOMER_BEAN="customerBean";
    /**
     * Same text as USERINFO_USERID, so both constants address one entry when used with the same
     * preferences file.
     */
    public static final String SHARE_USERID="userId";
    public static final String SHARE_QRCODEURL="qrCodeUrl";
    public static final String SHARE_OLDTYPE="oldType";
    public static final String SHARE_PAPERTYPE="paperType";//数据类型 中考/高考
    public static final String SHARE_PAPERID="paperId";//测试ID
    public static final String SHARE_PAPPERURL="papperUrl";//分析报告
    public static final String SHARE_PAPPERTESTURL="papperTestUrl";//可打印 可分享
    public static final String SHARE_STUDENTCODE="studentCode";//学号
    public static final String SHARE_CUSTOMER_NAME="customerName";
    public static final String SHARE_PAPER_NAME="paperName";

    public static final String SEARCHGROUP="searchGroup";
    public static final String TRANSFERFLAG="transferFlag";
    public static final String SHARE_USER_PWD = "psd";

    public static final String GROUP_INTENT_FLAG="group_intent_flag";
    public static final String GROUP_INTENT_STATE="group_intent";
    public static final String GROUP_INTENT_HIGH_INFO="";
    public static final String GROUP_INTENT_MIDDLE_INFO="";
    public static final String GROUP_INTENT_LOW_INFO="";
    public static final String CUSTOMER_INTENT_STATE="customerIntentState";//新建客户携带跳转标识

    public static final String GROUPS_NOTSTARTCLASS_INFO="";//
    public static final String GROUPS_STARTCLASS_INFO="";//
    public static final String GROUPS_FINISHCLASS_INFO="";//
    public static final String GROUPS_READING_INFO="";//
    public static final String GROUPS_INVALID_INFO="";//
    public static final String GROUPS_ALL_INFO="";//


    /**
     * The group codes 10, 15 to 24 and 10000 are all distinct, so they can serve together as
     * switch cases; a new group code should avoid these values.
     */
    public static final int GROUPS_ALL=10;//全部分组
    public static final String GROUPS_DAICHULI="";//待处理
    public static final int GROUPS_NOTSTARTCLASS=20;//待处理分组的未开课
    public static final int GROUPS_STARTCLASS=21;//待处理的开课
    public static final int GROUPS_FINISHCLASS=22;//待处理开课分组的完课
    public static final int GROUPS_HANDLE=23;//待处理中的无效客户分组
    public static final int GROUPS_SINGED=24;//已签约


    public static final int GROUPS_READING_STUDENT=19;//在读学生信息标识
    public static final String GROUPS_YIQIANYUE="";//已签约标识


    public static final String SOURCE_91TONGBU="";//91同步
    public static final String SOURCE_LAOSHIZHUANJIESHAO="";//老师转介绍
    public static final String SOURCE_XUEGUANZHUANJIESHAO="";//校管（学管）转介绍
    public static final String SOURCE_QITA="";//其他
    public static final String SOURCE_QIANTAIDENGJI="";//前台登记
    public static final String SOURCE_XIAOQUZHIFANG="";//校区直访
    public static final String SOURCE_KEFUDIANHUA="";//客服电话
    public static final String SOURCE_BANJITUIJIAN="";//班级推荐
    public static final String SOURCE_DIANHUAWAIHU="";//电话外呼
    public static final int GROUPS_INVALID=15;//无效客户

    public static final int ONE=1;
    public static final int ZERO=0;
    /**
     * Codes 100 to 111 run consecutively with no repeats; a new flag in this series stays unique
     * by taking 112 or above.
     */
    public static final int CUSTOMERF_CREATECUSTOMER_FLAG=100;//返回，是否新建客户
    public static final int CUSTOMERDETAIL_CREATE_FLAG=101;//返回客户详细信息页面
    public static final int CUSTOMEEDIT_CREATE_FLAG=102;//返回客户详细信息页面
    public static final int CUSTOM_ORDER=103;//返回个人客户排序
    public static final int CUSTOM_ORDER1=104;//返回团队客户排序
    public static final int NEWSCHEDULEACTIVITY=105;
    public static final int CUSTOMER_FLAG=106;//区分团队客户还是个人客户
    public static final int CUSTOMER_ITEM_FLAG_INTENT=107;//客户条目意向标识

    public static final int CUSTOMER_ITEM_FLAG_READING=108;//客户条目在读标识
    public static final int CUSTOMER_ITEM_FLAG_INVALID=109;//客户条目无效标识
    public static final int CUSTOMER_ITEM_FLAG_HANDLE=110;//客户条目待处理标识
    public static final int CUSTOMER_ITEM_FLAG_SIGNED=111;//客户条目已签约标识
    public static final int GROUPS_HIGHT_INTENTION=16;
    public static final int GROUPS_MIDDLE_INTENTION=17;
    public static final int GROUPS_LOW_INTENTION=18;
    public static final int GROUPS_COMMON=10000;


    /**
     * Fragment and group codes 200 to 202 stay clear of the 100 series above.
     */
    public static final int FRAMENG_CUSTOMER=200;
    public static final int GROUP_INTENTION=201;
    public static final int GROUP_READING=202;
    public static final String STAGE_NOVISITED_INFO="";
    public static final String STAGE_INVITATION_INFO="";
    public static final String STAGE_VISITED_INFO="";


    public static final String FRAGMENT_CUSTOMER="fragment_customer";


    public static final String GROUP_NEW_CUSTOMER_INFO="";
    public static final String CREATECUSTOMER_REPEAT_FLAG="";

    /**
     * Null until some caller assigns it; being static, it does not survive the process being
     * killed and recreated.
     */
    public static RESSellorLogin user;//登录成功的用户信息
    /**
     * Static flags like this keep their last value across screens, so a screen reading one sees
     * whatever the previous writer left.
     */
    public static boolean createCustomerSave=false;//返回时，是否保存数据。默认否
    public static int valuesFlag=0;//第一级分组
    public static String pFlag="";//第一级分组

    public static boolean isCustomerNetail=false;//是否是从客户详细页面跳转过来的

    public static String userName="";//业务员姓名标识


    public static final String ALIAS="alias";//推送别名

    /**
     * Not final, so any caller may reassign this shared value.
     */
    public static String CUSTOMER_DATEAIL_FORM_TO_NEW_SCHEDULE="RESViewCustomer";

    public static String WEIZHIFU_FLAG="";//未支付跳转标识


    //先把个人信息存入，
    public static void setUserData(Context context,String username,String psd){
        // Writes the name under user_name and the password under psd in one commit, so both land
        // together or not at all.
        SharedPreferences settings=context.getSharedPreferences("User", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        editor.putString(ConstantsBase.SHARE_USER_NAME, username);
        editor.putString(ConstantsBase.SHARE_USER_PWD, psd);
        editor.commit();
    }
    public static String getUserData(Context context,String key){
        SharedPreferences settings = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        // Returns an empty string for an absent key, so callers cannot tell a missing entry from a
        // stored empty one.
        return settings.getString(key, "");
    }


    /**
     * ListView positions start at 0, so -1 lies outside every valid position and serves as the
     * unset value.
     */
    public static int CUSTOMERPOSITION=-1;//客户listview点击位置




    public static boolean goOnCreateCustomer=true;//新建客户前，判断是否输完必填项。然后跳转，默认是继续

}
