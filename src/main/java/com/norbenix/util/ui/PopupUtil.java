/*
 * Shows full-screen modal popups over an activity: a two-line confirm dialog, a text-input dialog,
 * a news message and a failure message. Each show inflates its layout and wires its buttons to the
 * caller's callback and to dismissing that same popup. It then applies one shared setup: full
 * display size, focusable, no outside dismissal, a transparent background, and centered on the
 * parent view. A lazily created shared instance keeps a reference to the popup shown last.
 */
package com.norbenix.util.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbenix.util.R;
import com.norbenix.util.interf.IClick;
import com.norbenix.util.interf.IClickCallback;

public class PopupUtil {
    private static PopupUtil mUtil;
    /**
     * Holds only the latest popup; every show replaces it. A popup's buttons dismiss that popup,
     * not whatever this holds at click time.
     */
    private PopupWindow mPopupWindow;
    private TextView mAllView;


    /**
     * Created on the first call and kept afterwards, so every caller shares mPopupWindow through
     * it.
     */
    public static PopupUtil getInstance() {
        if (mUtil == null) {
            mUtil = new PopupUtil();
        }
        return mUtil;
    }


    /**
     * 退出pop
     */
    public void showPopWindow(final Activity activity, final View parent
            , String quit_one, String quit_two, String cancel, String config, final IClick iClick) {


        final View view = activity.getLayoutInflater().inflate(R.layout.pop_quit, null);
        final TextView cancle = view.findViewById(R.id.cancle);
        TextView quit_on = view.findViewById(R.id.quit_one);
        TextView quit_tw = view.findViewById(R.id.quit_two);
        TextView conf = view.findViewById(R.id.config);

        // Null or empty message lines show blank, while null or empty button labels fall back to
        // fixed cancel and confirm words set below.
        if (quit_one != null && quit_one.length() > 0){
            quit_on.setText(quit_one);
        }else {
            quit_on.setText("");
        }

        if (quit_two != null && quit_two.length() > 0){
            quit_tw.setText(quit_two);
        }else {
            quit_tw.setText("");
        }

        if (cancel != null && cancel.length() > 0){
            cancle.setText(cancel);
        }else {
            cancle.setText("取消");
        }

        if (config != null && config.length() > 0){
            conf.setText(config);
        }else {
            conf.setText("确认");
        }

        // Sized to the full display, the window covers the screen; with the transparent background
        // set below, only the inflated layout is visible.
        final PopupWindow popupWindow = new PopupWindow(view, activity.getWindowManager().getDefaultDisplay()
                .getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight());

        // The callback runs before dismiss, and iClick must be non-null or the click throws.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick.Fail();
                popupWindow.dismiss();
            }
        });

        conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClick.Success();
                popupWindow.dismiss();
            }
        });

        mPopupWindow = popupWindow;
        // These settings take effect because they come before showAtLocation. Focusable lets the
        // popup take key input, and touches outside it do not close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 退出pop with string resources; 0 for a button keeps its default text.
     */
    public void showPopWindow(final Activity activity, final View parent, int quitOne, int quitTwo,
                              int cancel, int config, final IClick iClick) {
        // Each id goes through text, which turns 0 into null, so the String overload applies its
        // blank line or default label.
        showPopWindow(activity, parent, text(activity, quitOne), text(activity, quitTwo),
                text(activity, cancel), text(activity, config), iClick);
    }

    /**
     * 输入pop: a title, a text field with a hint, cancel and confirm; confirm hands on the text.
     */
    public void showInputWindow(final Activity activity, final View parent, int hint, int title,
                                int cancel, int config, final IClickCallback callback) {
        final View view = activity.getLayoutInflater().inflate(R.layout.pop_input, null);
        final EditText input = view.findViewById(R.id.input_content);
        TextView titleView = view.findViewById(R.id.input_title);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView conf = view.findViewById(R.id.config);
        // A title or hint of 0 becomes null, which leaves that view's text or hint empty.
        titleView.setText(text(activity, title));
        input.setHint(text(activity, hint));
        // Unlike the String overload, a button id of 0 keeps whatever label the pop_input layout
        // defines.
        if (cancel != 0) {
            cancle.setText(cancel);
        }
        if (config != 0) {
            conf.setText(config);
        }
        final PopupWindow popupWindow = new PopupWindow(view, activity.getWindowManager().getDefaultDisplay()
                .getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight());
        cancle.setOnClickListener(v -> {
            callback.Fail();
            popupWindow.dismiss();
        });
        conf.setOnClickListener(v -> {
            // The entered text is trimmed, so surrounding spaces are dropped and all-blank input
            // arrives as an empty string.
            callback.Success(input.getText().toString().trim());
            popupWindow.dismiss();
        });
        mPopupWindow = popupWindow;
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * getString throws Resources.NotFoundException for a nonzero id that names no string.
     */
    private static String text(Activity activity, int res) {
        return res == 0 ? null : activity.getString(res);
    }

    /**
     * No button is wired here. The popup is handed to dissmis after it is shown, so the caller
     * owns dismissing it, and dissmis must be non-null.
     */
    public void showPopNews(final Activity activity, final View parent, String news,final IsDissmis dissmis) {

        final View view = activity.getLayoutInflater().inflate(R.layout.pop_news, null);
        TextView news_one = view.findViewById(R.id.news_one);

        news_one.setText(news);


        mPopupWindow = new PopupWindow(view, activity.getWindowManager().getDefaultDisplay()
                .getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        dissmis.isDis(mPopupWindow);
    }

    /**
     * Receives the news popup already on screen, so the caller can keep it and close it later.
     */
    public interface IsDissmis{
        void isDis(PopupWindow popupWindow);
    }

    /**
     * 失败提示pop
     */
    public void showPopFail(final Activity activity, final View parent, String fail) {


        final View view = activity.getLayoutInflater().inflate(R.layout.pop_fail, null);
        // fail_one shows the message, and fail_two is the only view wired to close this popup.
        TextView fail_one = view.findViewById(R.id.fail_one);
        TextView fail_two = view.findViewById(R.id.fail_two);

        fail_one.setText(fail);

        mPopupWindow = new PopupWindow(view, activity.getWindowManager().getDefaultDisplay()
                .getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        mPopupWindow.update();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        final PopupWindow popupWindow = mPopupWindow;
        fail_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


}
