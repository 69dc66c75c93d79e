/*
 * Splits Alipay's raw result string once, in the constructor, into three fields that the getters
 * return and toString writes back in the same key={value} form.
 */
package com.telnemex.pptdaka.mvp.model.pay;

import android.text.TextUtils;

/**
 * Alipay's pay result, given as "resultStatus={9000};memo={...};result={...}". Only resultStatus
 * decides the outcome: 9000 paid, 8000 being confirmed, anything else not paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        // Null or empty input returns early, leaving all three fields null.
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            // resultStatus has to be tested before result, because "resultStatus" also starts with
            // "result" and would otherwise land in the result field.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between the braces after "key=". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix)) return "";
        // Takes the last brace, so "resultStatus={9000}" gives end 18 and substring(14, 18) is
        // "9000"; a part with no closing brace gives "".
        int end = part.lastIndexOf("}");
        return end < prefix.length() ? "" : part.substring(prefix.length(), end);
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
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
