/*
 * Fixed Chinese message texts for login, payment, player data submission, account switching and
 * adult or minor status results.
 */
package com.dratedex.middleware;

public class YWConstant {


    public static final String LOGIN_CANCEL = "登录取消";
    public static final String LOGIN_ERROR = "登录失败";
    /**
     * Same text as LOGIN_CANCEL, so comparing by value cannot tell these two apart.
     */
    public static final String LOGIN_GET_INFO_ERROR = "登录取消";
    public static final String LOGIN_UNKNOWN_ERROR = "未知错误";
    public static final String PAY_TOKEN_ERROR = "token已失效";
    public static final String PAY_QT_ERROR = "登录已失效";

    public static final String PAY_FAILED = "支付失败";
    public static final String PAY_CANCEL = "支付取消";


    public static final String SUB_USERINFO_FAILED = "游戏信息提交失败";
    public static final String SUB_USERINFO_SUCCESS = "游戏信息提交成功";
    public static final String SWITSH_SUCCESS = "账号切换成功";
    public static final String SWITSH_FAILED = "账号切换失败";

    /**
     * Age status labels rather than error messages.
     */
    public static final String NOT_ADULT = "未成年人";
    public static final String ADULT = "成人";
}
