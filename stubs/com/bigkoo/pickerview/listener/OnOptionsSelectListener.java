// Replacement for the Android-PickerView OnOptionsSelectListener: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called when the user confirms a choice; options1 is the index in the list given to setPicker. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
