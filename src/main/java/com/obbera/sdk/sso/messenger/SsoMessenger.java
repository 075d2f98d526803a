/*
 * Turns a reply from the remote side into exactly one SsoCallback outcome: success, cancel or
 * failure. The optional timeout and every outcome run on the inherited handler. Each outcome first
 * clears that handler's pending work and then nulls the callback, so a later reply or the timeout
 * does nothing.
 */
package com.obbera.sdk.sso.messenger;

import android.os.Bundle;
import android.text.TextUtils;

import com.obbera.sdk.sso.SsoCallback;
import com.obbera.sdk.sso.dto.Result;
import com.obbera.sdk.sso.dto.ResultInfo;
import com.obbera.sdk.sso.error.SsoError;
import com.obbera.sdk.sso.error.SsoErrorCode;
import com.obbera.sdk.sso.error.SsoErrorImpl;
import com.obbera.sdk.sso.utils.Logger;
import com.obbera.sdk.sso.utils.Utils;

public class SsoMessenger extends RemoteMessenger {

    SsoCallback callback;

    public SsoMessenger(SsoCallback callback) {
        this.callback = callback;
    }

    private void failBusy() {
        fail(SsoErrorCode.APP_BUSY);
    }

    public void startTimeOut() {
        // The delay is 50 seconds. It is posted on the same handler, so the
        // removeCallbacksAndMessages(null) call in any outcome cancels it.
        handler.postDelayed(this::failBusy, 50000L);
    }


    /**
     * Parses the result carried in the received bundle and reports it to the callback.
     */
    @Override
    protected void onDataReceived(Bundle data) {
        // The reply is a JSON string under "extra_data"; a missing key yields null, which goes to
        // parseResult as is.
        String resultJson = data.getString("extra_data");
        Logger.d("SsoMessenger", "result:" + resultJson);
        Result result = Utils.parseResult(resultJson);
        // A reply that parseResult cannot turn into a Result is reported as APP_RESULT_ERROR.
        if (result == null) {
            fail(SsoErrorCode.APP_RESULT_ERROR);
        } else if (result.getCode().equals("0")) {
            succeed(new ResultInfo(result.getDeviceId(), result.getSsoList()));
        } else if (result.getCode().equals("1")) {
            cancel();
        } else {
            String errorMsg = result.getMsg();
            if (TextUtils.isEmpty(errorMsg)) {
                // A fixed default message is used when the remote side supplied none.
                errorMsg = "单点登录失败";
            }
            fail(new SsoErrorImpl(result.getCode(), errorMsg));
        }
    }

    void fail(SsoError error) {
        Logger.d("failed", error.getMessage());
        // Drops the pending timeout and any queued messages, so nothing already posted fires after
        // this outcome.
        handler.removeCallbacksAndMessages(null);

        if (callback != null) {
            Logger.d("failed", error.getMessage() + "执行了");
            // The callback is copied and cleared before it is invoked. A reentrant or later call
            // to fail, cancel or succeed then sees null and reports nothing.
            SsoCallback tmp = callback;
            //make sure just reply one time
            callback = null;
            tmp.onFail(error);
        }
    }

    void cancel() {
        handler.removeCallbacksAndMessages(null);

        if (callback != null) {
            SsoCallback tmp = callback;
            //make sure just reply one time
            callback = null;
            tmp.onCancel();
        }
    }

    void succeed(ResultInfo resultInfo) {
        handler.removeCallbacksAndMessages(null);

        if (callback != null) {
            SsoCallback tmp = callback;
            //make sure just reply one time
            callback = null;
            tmp.onSuccess(resultInfo);
        }
    }
}
