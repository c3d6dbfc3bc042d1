package com.jx.tianchents;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Appends the new text to the existing text, so this treats every edit as typing at
            // the end. For example, dest "2" and source "5" give 25.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        // Returning "" rejects the edit and null keeps it. Non-numeric text, including a lone "-",
        // is rejected.
        return "";
    }

    private boolean isInRange(int minAge, int maxAge, int age) {
        // Bounds may be given in either order, and both ends are inclusive.
        return maxAge > minAge ? age >= minAge && age <= maxAge : age >= maxAge && age <= minAge;
    }

}
