/*
 * Drives SsoMessenger under Robolectric by sending Messages with an extra_data JSON string to its
 * content observer and recording each callback as text; idling the main looper delivers them and
 * advances the timeout clock.
 */
package com.obbera.sdk.sso.messenger;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.os.Message;

import com.obbera.sdk.sso.SsoCallback;
import com.obbera.sdk.sso.dto.ResultInfo;
import com.obbera.sdk.sso.error.SsoError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SsoMessengerTest implements SsoCallback {
    private final List<String> calls = new ArrayList<>();

    public void onSuccess(ResultInfo info) {
        calls.add(info.getDeviceId() + info.getSsoList());
    }

    public void onCancel() {
        calls.add("cancel");
    }

    public void onFail(SsoError error) {
        calls.add(error.getCode() + error.getMessage());
    }

    /**
     * Puts json, which may be null, under the extra_data key and delivers it through the
     * messenger's content observer.
     */
    private void send(SsoMessenger messenger, String json) throws Exception {
        Message message = Message.obtain();
        message.getData().putString("extra_data", json);
        messenger.getContentObserver().send(message);
    }

    @Test
    public void successIsReportedOnceAndCancelsTheTimeOut() throws Exception {
        SsoMessenger messenger = new SsoMessenger(this);
        messenger.startTimeOut();
        // The later reply and a 60-second idle, past the 50-second timeout, must add nothing once
        // success is reported.
        send(messenger, "{'code':'0','deviceId':'d','ssoList':['a','b']}");
        idleMainLooper();
        send(messenger, "{'code':'1'}");
        idleMainLooper(60, SECONDS);
        assertEquals(asList("d[a, b]"), calls);
    }

    @Test
    public void cancelFailuresAndUnreadableRepliesAreReported() throws Exception {
        // Code 1 cancels, other codes fail with their msg or a default one, and a missing code or
        // null text fails with APP_RESULT_ERROR.
        for (String json : new String[]{"{'code':'1'}", "{'code':'7','msg':'m'}", "{'code':8}", "{}", null}) {
            send(new SsoMessenger(this), json);
        }
        idleMainLooper();
        assertEquals(asList("cancel", "7m", "8单点登录失败", "-2单点登录结果错误", "-2单点登录结果错误"), calls);
    }

    @Test
    public void noReplyIn50SecondsFailsBusy() {
        new SsoMessenger(this).startTimeOut();
        // At 49 seconds nothing fires; the 50th second reports APP_BUSY.
        idleMainLooper(49, SECONDS);
        assertEquals(asList(), calls);
        idleMainLooper(1, SECONDS);
        assertEquals(asList("-1单点登录超时"), calls);
    }
}
