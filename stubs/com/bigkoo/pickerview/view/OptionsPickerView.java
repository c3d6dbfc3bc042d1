// Replacement for the Android-PickerView OptionsPickerView: only the members this app calls,
// shown as a single-choice list dialog instead of a wheel.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Lists the options of setPicker; tapping one highlights it (change listener), OK confirms it
 * (select listener with its index and the OK button), Cancel closes. The highlighted index is kept
 * between shows, as a wheel keeps its position.
 */
public class OptionsPickerView {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final int mSubmitColor;
    private final int mCancelColor;
    private List<?> mItems;
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int submitColor, int cancelColor) {
        mContext = context;
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
    }

    public void setPicker(List<?> items) {
        mItems = items;
        mSelected = 0;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mSelected = which;
                        if (mChangeListener != null) {
                            mChangeListener.onOptionsSelectChanged(which, 0, 0);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mSelectListener.onOptionsSelect(mSelected, 0, 0,
                                ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mSubmitColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mCancelColor);
    }
}
