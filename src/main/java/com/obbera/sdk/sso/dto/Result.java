/*
 * Extends ResultInfo's device id and sign-on list with a reply's code and message;
 * Utils.parseResult builds it from JSON.
 */
package com.obbera.sdk.sso.dto;

import java.util.List;

public class Result extends ResultInfo {
    private final String code;
    private final String msg;

    public Result(String code, String msg, String deviceId, List<String> ssoList) {
        super(deviceId, ssoList);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
