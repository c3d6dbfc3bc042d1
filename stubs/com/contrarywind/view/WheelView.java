// Replacement for the Android-PickerView WheelView: only the member this app calls (the divider type
// passed to OptionsPickerBuilder); the picker itself is a list dialog, see OptionsPickerView.
package com.contrarywind.view;

public class WheelView {

    /**
     * Only WRAP here; the library's enum also has FILL.
     */
    public enum DividerType {
        WRAP
    }

    private WheelView() {
    }
}
