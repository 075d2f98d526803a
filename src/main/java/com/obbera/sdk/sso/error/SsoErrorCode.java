/*
 * Fixed errors for a reply timeout (-1) and an unreadable reply (-2).
 */
package com.obbera.sdk.sso.error;

public class SsoErrorCode {
    public static final SsoError APP_BUSY = new SsoErrorImpl("-1", "单点登录超时");
    public static final SsoError APP_RESULT_ERROR = new SsoErrorImpl("-2", "单点登录结果错误");
}
