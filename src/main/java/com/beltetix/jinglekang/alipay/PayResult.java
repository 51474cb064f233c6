package com.beltetix.jinglekang.alipay;

/**
 * Alipay's result text, "resultStatus={9000};memo={...};result={...}", split into its parts.
 * resultStatus 9000 means paid, 8000 pending; anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Split only where the next "key={" starts, so a ';' inside a value stays in it.
        String[] resultParams = rawResult.split(";(?=\\w+=\\{)");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix) + prefix.length();
        int end = content.lastIndexOf("}");
        return end >= start ? content.substring(start, end) : content.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
