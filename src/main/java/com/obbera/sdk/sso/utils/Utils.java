/*
 * Turns a JSON sign-on reply into a Result, or null when the text is missing or malformed.
 */
package com.obbera.sdk.sso.utils;

import com.obbera.sdk.sso.dto.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static Result parseResult(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("ssoList");
            List<String> ssoList = new ArrayList<>();
            // An absent or non-array ssoList yields an empty list, not a failure.
            for (int i = 0; array != null && i < array.length(); i++) {
                ssoList.add(array.getString(i));
            }
            // A missing code throws and gives null; msg and deviceId default to empty strings.
            return new Result(object.getString("code"), object.optString("msg"), object.optString("deviceId"), ssoList);
        } catch (JSONException e) {
            return null;
        }
    }
}
