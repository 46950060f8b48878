/*
 * Splits the raw Alipay result string into resultStatus, result and memo. Any key absent from the
 * input leaves its field null, and an empty input leaves all three null.
 */
package com.example.nzkjcdz.ui.money.pay.ali;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 的结果串: resultStatus={9000};result={...};memo={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // An empty or null input returns early, so every getter then returns null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result" and would otherwise be stored as result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    /**
     * Returns the text between "key={" and the last "}". For "resultStatus={9000}" the prefix has
     * 14 characters and the last "}" is at index 18, giving "9000". If the prefix does not match,
     * or no "}" comes after it, the result is "".
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return content.startsWith(prefix) && end >= prefix.length() ? content.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // A missing field prints as null inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
