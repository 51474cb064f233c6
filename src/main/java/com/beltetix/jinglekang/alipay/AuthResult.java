package com.beltetix.jinglekang.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's authorisation result map (resultStatus, result). The result is a "&"-joined key=value
 * text from which result_code and auth_code are taken. resultStatus "9000" with result_code "200"
 * means authorised.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes or braces around each value taken from result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substring("auth_code=".length()), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    private String removeBrackets(String str, boolean remove) {
        if (remove && str.length() >= 2) {
            char first = str.charAt(0);
            char last = str.charAt(str.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                str = str.substring(1, str.length() - 1);
            }
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
