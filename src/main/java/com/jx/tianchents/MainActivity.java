/*
 * Shows the home screen for one connected device. It reads the model, device name and Wi-Fi name
 * from the launching intent, builds a grid of feature tiles for that model, and sends each tile
 * tap to the matching screen. initView must run before initData, because getList reads model and
 * deviceName and fills the lists that initView creates. Tiles with codes 1 to 4 sit behind a
 * password prompt that only has to succeed once, tracked in isSuccess, and code 5 needs a working
 * internet check first. Two header buttons open the system Wi-Fi picker and the settings screen,
 * and destroying the activity stops ConnService.
 */
package com.jx.tianchents;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.util.interf.IClickCallback;
import com.norbenix.util.widget.MyGridView;
import com.jx.tianchents.adapter.MainGridAdapter;
import com.jx.tianchents.ConnService;
import com.jx.tianchents.ui.activity.ConfigureDeviceActivity;
import com.jx.tianchents.ui.activity.ConfigureInformationActivity;
import com.jx.tianchents.ui.activity.DebugActivity;
import com.jx.tianchents.ui.activity.EditTwoActivity;
import com.jx.tianchents.ui.activity.FireDetectorWifiActivity;
import com.jx.tianchents.ui.activity.FirmwareUpdateActivity;
import com.jx.tianchents.ui.activity.LinkageActivity;
import com.jx.tianchents.ui.activity.NoScreenInformationActivity;
import com.jx.tianchents.ui.activity.OperationActivity;
import com.jx.tianchents.ui.activity.ParameterActivity;
import com.jx.tianchents.ui.activity.RealTimeActivity;
import com.jx.tianchents.ui.activity.ResponsibleActivity;
import com.jx.tianchents.ui.activity.SetActivity;
import com.jx.tianchents.ui.activity.SetNoScreenDnsActivity;
import com.jx.tianchents.ui.activity.SetNoScreenWifiActivity;
import com.jx.tianchents.SettingWifiActivity;
import com.jx.tianchents.ui.activity.ShieldActivity;
import com.jx.tianchents.ui.activity.WirelessParametersActivity;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.norbenix.util.ui.PopupUtil;
import com.jx.tianchents.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述:主界面
 */

public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_equipment)
    TextView btnEquipment;
    @BindView(R.id.btn_wifi)
    TextView btnWifi;
    @BindView(R.id.btn_setting)
    TextView btnSetting;
    @BindView(R.id.main_grid)
    MyGridView mainGrid;
    @BindView(R.id.main_scroll)
    ScrollView mainScroll;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_529clear)
    TextView tv529Clear;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    /**
     * Read once from the intent extras in initView. model selects the tile set, deviceName picks
     * the image and the model "12" variant, and wifiName is passed on to the firmware update
     * screen.
     */
    private String deviceName, wifiName, model;
    private MainGridAdapter adapter;
    private List<String> nameList;
    /**
     * typeList holds each tile's numeric code at the same index as its title in nameList and its
     * icon in imageList; the click switch acts on these codes.
     */
    private List<Integer> imageList, typeList;
    private String[] names;
    private Integer[] images;
    /**
     * Becomes true after a correct password in jump and then stays true, because jump no longer
     * shows the prompt; it lasts only as long as this activity instance.
     */
    private boolean isSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        actionBar.hide();
        tv529Clear.setVisibility(View.GONE);
        model = getIntent().getStringExtra("model");
        deviceName = getIntent().getStringExtra("deviceName");
        wifiName = getIntent().getStringExtra("wifiName");
        tvState.setText(getResources().getString(R.string.main_linkage) + deviceName);
        btnEquipment.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.equipment_s, 0, 0);//设备管理为按下时的效果
        btnEquipment.setTextColor(getResources().getColor(R.color.main_text_color_s));
        // The Wi-Fi button also starts with its pressed icon and color, so both header buttons
        // look selected from the first frame.
        btnWifi.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.wifi_s, 0, 0);
        btnWifi.setTextColor(getResources().getColor(R.color.main_text_color_s));
        nameList = new ArrayList<>();
        imageList = new ArrayList<>();
        typeList = new ArrayList<>();
    }

    private void initData() {
        // The lists are filled before the adapter is built because the adapter receives these same
        // list instances.
        getList();
        adapter = new MainGridAdapter(nameList, imageList, typeList);
        mainGrid.setAdapter(adapter);
        // Focus goes to the scroll view and not the grid, and the grid is scrolled to its origin.
        mainScroll.setFocusable(true);
        mainScroll.setFocusableInTouchMode(true);
        mainGrid.setFocusable(false);
        mainGrid.scrollTo(0, 0);
        mainGrid.setOnItemClickListener((parent, view, position, id) -> {

            // The switch keys on the row id reported by MainGridAdapter, not on position; the case
            // values are the same codes getList puts in typeList, and codes without a case, such
            // as 13, do nothing.
            switch ((int) id) {
                case 1:
                    jump(EditTwoActivity.class);
                    break;
                case 2:
                    jump(LinkageActivity.class);
                    break;
                case 3:
                    jump(ResponsibleActivity.class);
                    break;
                case 4:
                    jump(SettingWifiActivity.class);
                    break;
                case 5:
                    // Firmware update needs internet access as judged by Utils.ping; on false only
                    // a toast is shown and nothing opens.
                    if (Utils.ping()) {
                        Intent intent = new Intent(mCurrentActivity, FirmwareUpdateActivity.class);
                        intent.putExtra("deviceWifi", wifiName);
                        startActivity(intent);
                    } else
                        toastS(R.string.no_internet);
                    break;
                case 6:
                    // Codes 6 and above open directly, with no password prompt.
                    openActivity(ConfigureDeviceActivity.class);
                    break;
                case 7:
                    Bundle bundle = new Bundle();
                    bundle.putString("model", model);
                    openActivity(ConfigureInformationActivity.class, bundle);
                    break;
                case 8:
                    openActivity(DebugActivity.class);
                    break;
                case 9:
                    openActivity(NoScreenInformationActivity.class);
                    break;
                case 10:
                    openActivity(SetNoScreenDnsActivity.class);
                    break;
                case 11:
                    openActivity(SetNoScreenWifiActivity.class);
                    break;
                case 12:
                    openActivity(ShieldActivity.class);
                    break;
                case 16:
                    openActivity(ParameterActivity.class);
                    break;
                case 17:
                    openActivity(RealTimeActivity.class);
                    break;
                case 18:
                    openActivity(OperationActivity.class);
                    break;
                case 19:
                    openActivity(FireDetectorWifiActivity.class);
                    break;
                case 20:
                    openActivity(WirelessParametersActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 根据设备型号加载功能列表
     */
    private void getList() {
        // Clearing first makes a repeat call replace the tiles rather than append. A model with no
        // case, or model "12" with an unmatched deviceName, leaves all three lists empty and the
        // grid blank.
        nameList.clear();
        imageList.clear();
        typeList.clear();
        switch (model) {
            case "1":
            case "6":
            case "7":
            case "8":
            case "9":
                ivDevice.setImageResource(R.mipmap.host);
                names = getResources().getStringArray(R.array.main_gateway_title);
                images = new Integer[]{R.mipmap.edit_two, R.mipmap.linkage, R.mipmap.director, R.mipmap.wifi_s1, R.mipmap.update};
                nameList.addAll(Arrays.asList(names));
                imageList.addAll(Arrays.asList(images));
                // Codes must line up by index with the titles and images. For example, the third
                // tile gets the third title, the director image and code 3, which opens
                // ResponsibleActivity behind the password.
                typeList.addAll(Arrays.asList(1, 2, 3, 4, 5));
                break;
            case "10":
            case "11":
                // Models "10" and "11" share the same three tiles and differ only in the device
                // image.
                ivDevice.setImageResource(model.equals("11") ? R.mipmap.tc420_home : R.mipmap.tc416_home);
                names = getResources().getStringArray(R.array.main_tool_title);
                images = new Integer[]{R.mipmap.information, R.mipmap.configuration, R.mipmap.debug};
                nameList.addAll(Arrays.asList(names));
                imageList.addAll(Arrays.asList(images));
                typeList.addAll(Arrays.asList(6, 7, 8));
                break;
            case "12":
                // Model "12" branches on the exact device name. Every variant has code 9
                // (NoScreenInformationActivity) and code 12 (ShieldActivity). This variant adds 10
                // (DNS settings), the next adds 11 (Wi-Fi settings), and the last adds neither.
                if (deviceName.equals("TC-ZFG528")) {
                    ivDevice.setImageResource(R.mipmap.no_screen);
                    names = getResources().getStringArray(R.array.main_no_screen_4G);
                    images = new Integer[]{R.mipmap.information, R.mipmap.configuration, R.mipmap.debug};
                    nameList.addAll(Arrays.asList(names));
                    imageList.addAll(Arrays.asList(images));
                    typeList.addAll(Arrays.asList(9, 10, 12));
                } else if (deviceName.equals("TC-ZFW527")) {
                    ivDevice.setImageResource(R.mipmap.no_screen);
                    names = getResources().getStringArray(R.array.main_no_screen_wifi);
                    images = new Integer[]{R.mipmap.information, R.mipmap.wifi_s1, R.mipmap.debug};
                    nameList.addAll(Arrays.asList(names));
                    imageList.addAll(Arrays.asList(images));
                    typeList.addAll(Arrays.asList(9, 11, 12));
                } else if (deviceName.equals("TC-ZFR529")) {
                    ivDevice.setImageResource(R.mipmap.no_screen);
                    names = getResources().getStringArray(R.array.main_no_screen_RJ45);
                    images = new Integer[]{R.mipmap.information, R.mipmap.debug};
                    nameList.addAll(Arrays.asList(names));
                    imageList.addAll(Arrays.asList(images));
                    typeList.addAll(Arrays.asList(9, 12));
                }
                break;
            case "20":
                ivDevice.setImageResource(R.mipmap.fire_detector_home);
                names = getResources().getStringArray(R.array.main_fire_detector);
                images = new Integer[]{R.mipmap.information, R.mipmap.wifi_s1, R.mipmap.configuration, R.mipmap.debug, R.mipmap.linkage};
                nameList.addAll(Arrays.asList(names));
                imageList.addAll(Arrays.asList(images));
                // The order 16, 19, 17, 18, 20 pairs with the images, so the second tile (Wi-Fi
                // icon) opens FireDetectorWifiActivity and the third (configuration icon) opens
                // RealTimeActivity.
                typeList.addAll(Arrays.asList(16,19,17,18,20));
                break;
            case "old":
                // Only the image depends on the name prefix; the tile set is the same for every
                // "old" device.
                if (deviceName.startsWith("TC_TOOL"))
                    ivDevice.setImageResource(R.mipmap.tc416_home);
                else
                    ivDevice.setImageResource(R.mipmap.host);
                names = getResources().getStringArray(R.array.main_old_title);
                images = new Integer[]{R.mipmap.edit_two, R.mipmap.linkage, R.mipmap.director, R.mipmap.wifi_s1, R.mipmap.update,
                        R.mipmap.information, R.mipmap.configuration, R.mipmap.debug};
                nameList.addAll(Arrays.asList(names));
                imageList.addAll(Arrays.asList(images));
                // Combines the gateway codes 1 to 5 with the tool codes 6 to 8; codes 1 to 4
                // remain password-gated.
                typeList.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
                break;
            default:
                break;
        }
    }

    /**
     * 跳页
     *
     * @param targetActivityClass 对应Activity
     */
    private void jump(Class<?> targetActivityClass) {
        // After one correct entry, later calls open the target at once without prompting.
        if (isSuccess) {
            openActivity(targetActivityClass);
        } else {
            // The input popup is anchored to btnWifi, and the two string resources supply its hint
            // texts; the callback decides whether to navigate.
            PopupUtil.getInstance().showInputWindow(mCurrentActivity, btnWifi, R.string.hint_password_num,
                    R.string.hint_password, 0, 0, new IClickCallback() {
                        @Override
                        public void Success(String content) {
                            // With no stored password in ConnManager, any entry just shows a toast
                            // and isSuccess stays unchanged.
                            if (!TextUtils.isEmpty(ConnManager.password)) {
                                // Only the first six characters of the stored password are
                                // compared. For a stored "abcdef12", the user must type exactly
                                // "abcdef".
                                if (ConnManager.password.substring(0, 6).equals(content)) {
                                    isSuccess = true;
                                    openActivity(targetActivityClass);
                                } else {
                                    isSuccess = false;
                                    toastS(R.string.password_error);
                                }
                            } else
                                toastS(R.string.toast_content);
                        }

                        @Override
                        public void Fail() {

                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_wifi, R.id.btn_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wifi:
                // Launches the system Wi-Fi picker with extras asking it to list only access
                // points and show a button bar whose next button is labelled in Chinese, using
                // request code 50.
                Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                intent.putExtra("only_access_points", true);
                intent.putExtra("extra_prefs_show_button_bar", true);
                intent.putExtra("extra_prefs_set_back_text", "");
                intent.putExtra("extra_prefs_set_next_text", "下一步");
                intent.putExtra("wifi_enable_next_on_connect", true);
                startActivityForResult(intent, 50);
                break;
            case R.id.btn_setting:
                Bundle bundle = new Bundle();
                bundle.putString("model", model);
                bundle.putString("deviceName", deviceName);
                // Passes on the same model and deviceName this screen received.
                openActivity(SetActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ConnService is stopped whenever this activity is destroyed, which also happens when the
        // system recreates it.
        stopService(new Intent(mCurrentActivity, ConnService.class));
    }

}
