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
            // The text the field would hold: source replaces dest's dstart..dend. For example,
            // dest "2" with "5" typed after it gives 25, and "5" typed over a selected "2" gives 5.
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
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
