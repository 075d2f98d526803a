/*
 * Immutable SsoError that stores a code and message as given; SsoErrorCode builds its shared
 * constants from it.
 */
package com.obbera.sdk.sso.error;

public class SsoErrorImpl implements SsoError {
    private final String code;
    private final String message;

    public SsoErrorImpl(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
