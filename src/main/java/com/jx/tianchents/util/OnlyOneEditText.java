/*
 * Caps how many digits may follow the decimal point in an EditText.
 */
package com.jx.tianchents.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Limits a decimal field to a set number of digits after the point.
 */
public class OnlyOneEditText implements TextWatcher {
    private final EditText editText;
    /**
     * Defaults to 0 until setInputNum is called. With 0, every digit after the point is cut and
     * "12." is kept.
     */
    private int inputNum;

    public OnlyOneEditText(EditText editText) {
        this.editText = editText;
    }

    /** The number of digits allowed after the point. */
    public OnlyOneEditText setInputNum(int inputNum) {
        this.inputNum = inputNum;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int point = s.toString().indexOf('.');
        // Only the first '.' counts. Example with inputNum 2: "3.14159" has its point at index 1,
        // and 7 − 1 − 1 = 5 > 2, so the text is cut from index 4 to give "3.14". That delete runs
        // afterTextChanged again, where the check is false.
        if (point >= 0 && s.length() - point - 1 > inputNum) {
            s.delete(point + inputNum + 1, s.length());
        }
    }
}
