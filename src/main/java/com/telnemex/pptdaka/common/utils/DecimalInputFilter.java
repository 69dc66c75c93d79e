/*
 * Checks an EditText's current text against a decimal format with at most integerMax whole digits
 * and two decimals, and rewrites it in place. After each rewrite the cursor is kept within the new
 * length. The text and cursor live in static fields that are rewritten on each call.
 */
package com.telnemex.pptdaka.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * des:小数输入限制方法
 */
public class DecimalInputFilter {
    private static String text;
    private static int selectionPosition;

    /**
     * 限制双精度类型输入框
     * @param editText 输入框
     * @param integerMax 整数位最大个数
     */
    @SuppressLint("SetTextI18n")
    public static void limitDecimalInput(EditText editText, int integerMax) {
        text = editText.getText().toString();
        if (text.length() == 1 && TextUtils.equals(text.substring(0, 1), ".")) {
            editText.setText("");
            return;
        }
        //首位为0时后面只能是小数点
        if (text.length() > 1 && TextUtils.equals(text.substring(0, 1), "0") && !TextUtils.equals(text.substring(1, 2), ".")) {
            editText.setText(text.substring(0, 1));
            editText.setSelection(editText.length());
            return;
        }
        String[] ls = text.split("\\.");
        //说明有小数点
        if (ls.length == 2) {
            //不能超过两位小数
            if (ls[1].length() > 2) {
                selectionPosition = editText.getSelectionEnd();
                // Keeps the whole part, the dot and two decimals, so 12.345 becomes 12.34.
                editText.setText(text.substring(0, ls[0].length() + 1 + 2));
                editText.setSelection(selectionPosition > editText.length() ? editText.length() : selectionPosition);
            }
            //整数位不能超过integerMax位
            if (ls[0].length() > integerMax) {
                selectionPosition = editText.getSelectionEnd();
                // Removes the single character at index integerMax; with integerMax 3, 1234.5
                // becomes 123.5.
                editText.setText(text.substring(0, integerMax) + text.substring(integerMax + 1));
                editText.setSelection(selectionPosition > integerMax ? integerMax : selectionPosition);
            }
        } else {
            if (editText.length() > integerMax) {
                // A trailing dot, as in 123., splits into only one part, so such text is left
                // alone here.
                if (text.contains(".")) {
                    return;
                }
                selectionPosition = editText.getSelectionEnd();
                editText.setText(text.substring(0, integerMax));
                editText.setSelection(selectionPosition > integerMax ? integerMax : selectionPosition);
            }
        }
    }
}
