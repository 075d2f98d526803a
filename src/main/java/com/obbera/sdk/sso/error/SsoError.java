/*
 * Code and message pair passed to SsoCallback.onFail when sign-on fails.
 */
package com.obbera.sdk.sso.error;

public interface SsoError {
    String getCode();

    String getMessage();
}
