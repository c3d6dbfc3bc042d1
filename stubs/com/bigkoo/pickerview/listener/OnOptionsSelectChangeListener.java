// Replacement for the Android-PickerView OnOptionsSelectChangeListener: only the members this app calls.
package com.bigkoo.pickerview.listener;

/** Called each time the highlighted option changes, before it is confirmed. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
