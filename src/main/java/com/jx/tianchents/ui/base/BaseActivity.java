/*
 * Base for the app's screens: it fixes portrait orientation, styles the status bar and installs a
 * custom action bar with a title, a back button and a right-hand button. Each instance is
 * registered with ActivityControl's screen stack from onCreate until onDestroy. Subclasses adjust
 * the status bar through three overridable hooks read once in onCreate. They react to the bar
 * buttons by overriding onLeftListener and onRightListener. It also offers toast and launch
 * helpers and a loading dialog that is closed on pause and on destroy.
 */
package com.jx.tianchents.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norbenix.util.ui.ActivityControl;
import com.jx.tianchents.R;
import com.jx.tianchents.util.HideInputUtil;
import com.jx.tianchents.util.StatusBarUtil;
import com.jx.tianchents.util.ToastUtil;

/**
 * activity基类
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Set to this in onCreate so subclasses and their callbacks can use the activity as a context.
     */
    protected Activity mCurrentActivity;
    protected LinearLayout mBtnRight;
    protected ActionBar actionBar;
    protected TextView mTitleView;
    protected TextView mTvRight;
    protected ImageView mBackIconView;
    protected FrameLayout mBackView;
    private ProgressDialog dialog;
    protected int mCurrentPage = 1;

    protected final int ROWS = 10;

    protected int mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the screen starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setStatusBar();
        mCurrentActivity = this;
        // Paired with popActivity in onDestroy, so each created instance stays on the stack until
        // it is destroyed.
        ActivityControl.getScreenManager().pushActivity(this);

        actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater inflater = getLayoutInflater();
        View customView = inflater.inflate(R.layout.title_layout, null);
        mTitleView = customView.findViewById(R.id.title_tile);
        mBackIconView = customView.findViewById(R.id.title_back_view);
        mBackView = customView.findViewById(R.id.btn_back);
        // Back hides the keyboard, then runs the onLeftListener hook, then finishes, so the hook
        // runs while the activity is still open.
        mBackView.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) { //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            onLeftListener();
            finish();
        });
        mTvRight = customView.findViewById(R.id.tv_right);
        mBtnRight = customView.findViewById(R.id.btn_right);
        mBtnRight.setOnClickListener((view) -> onRightListener());
        // Title and right-button methods work only after this point, because they write into views
        // found in this custom layout.
        actionBar.setCustomView(customView);
        hideActionbarElevation();
        setActionBarBg("#FFFFFFFF");
    }

    //点击空白位置 隐藏软键盘
    public boolean dispatchTouchEvent(MotionEvent ev) {
        HideInputUtil.hideInputWhenTouchOtherView(this, ev, null);
        return super.dispatchTouchEvent(ev);
    }

    private void setStatusBar() {
        // Below API level 23 none of the status bar hooks are consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    protected boolean isUseBlackFontWithStatusBar(){
        return true;
    }

    protected boolean isUseFullScreenMode(){
        return false;
    }

    /**
     * Returns a color resource id, not a color value.
     */
    protected int getStatusBarColor(){
        return R.color.white;
    }

    public void toastS(String text) {
        ToastUtil.showMessage(text);
    }

    public void toastS(int msgId) {
        ToastUtil.showMessage(msgId);
    }

    public void toastL(String text) {
        ToastUtil.showMessage(text, Toast.LENGTH_LONG);
    }

    public void toastL(int msgId) {
        ToastUtil.showMessage(msgId, Toast.LENGTH_LONG);
    }

    public void setRightText(String text) {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(text);
    }

    public String getRightText() {
        return mTvRight.getText().toString().trim();
    }

    public void setRightDrawable(int id) {
        mTvRight.setVisibility(View.VISIBLE);
        // Text is cleared so only the drawable shows, as the view's background.
        mTvRight.setText("");
        mTvRight.setBackgroundResource(id);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle launches the target activity with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> pClass) {
        openActivity(pClass);
        finish();
    }

    public void openActivityAndCloseThis(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
        finish();
    }

    public void showBack(boolean pIsShow) {
        if (mBackView == null)
            return;
        // Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the bar.
        if (pIsShow)
            mBackView.setVisibility(View.VISIBLE);
        else
            mBackView.setVisibility(View.INVISIBLE);
    }

    public void onLeftListener() {
    }

    public void onRightListener() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not stay attached to a window
        // that is being torn down.
        if (dialog != null) {
            showProgress(false);
        }
        super.onDestroy();
        ActivityControl.getScreenManager().popActivity(this);
    }

    @Override
    public void setTitle(int title) {
        // Writes into the custom title view instead of the window title, so it needs this class's
        // onCreate to have run.
        mTitleView.setText(title);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public void setActionBarBg(String color) {
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; the "#FFFFFFFF" passed from onCreate
        // is opaque white.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    public void hideActionbarElevation() {
        getSupportActionBar().setElevation(0);
    }

    /**
     * Each true call builds a new dialog and replaces the stored one; false dismisses the stored
     * dialog only if it is showing, and does nothing when none exists.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.loading));
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any loading dialog is closed whenever the screen leaves the foreground.
        showProgress(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("进入页面", getClass().toString() + "->show: %s" + getClass().getName());
    }
}
