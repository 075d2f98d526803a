/*
 * Immutable holder of a device id and sign-on list, passed to SsoCallback.onSuccess.
 */
package com.obbera.sdk.sso.dto;

import java.util.List;

public class ResultInfo {
    private final String deviceId;
    private final List<String> ssoList;

    public ResultInfo(String deviceId, List<String> ssoList) {
        this.deviceId = deviceId;
        // The list is stored as given, so later changes to it show through getSsoList.
        this.ssoList = ssoList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getSsoList() {
        return ssoList;
    }
}
