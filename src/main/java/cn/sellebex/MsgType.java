/*
 * Integer codes that tell apart the kinds of message the app handles. Each value is distinct, and
 * 0 marks a message that needs no handling.
 */
package cn.sellebex;

public class MsgType {
    public static final int COMMON_USELESS = 0;//通用，没用的
    public static final int GET_USER_INFO = 1;
    public static final int APP_UPDATE_INFO_URL = 2;//APP检测更新
    public static final int USER_SHARE_APP = 3;//分享当前页面
    public static final int USER_CHECK_APP_UPDATE = 4;//检查更新

    public static final int SPLASH_URL = 5;//打开APP后启动页面
   }
