/*
 * Receives one outcome of a sign-on request: success with data, cancellation, or failure.
 */
package com.obbera.sdk.sso;

import com.obbera.sdk.sso.dto.ResultInfo;
import com.obbera.sdk.sso.error.SsoError;

public interface SsoCallback {
    void onSuccess(ResultInfo resultInfo);

    void onCancel();

    void onFail(SsoError error);
}
