/*
 * Shows a three-cell grid of NB functions and opens the matching screen when a cell is tapped.
 * onCreate inflates the layout, binds views through ButterKnife, hides the action bar and then
 * builds the grid in initView. Names come from the nb_function_choose string array, while the
 * icons and the type codes 13, 14 and 15 are fixed in code. The click listener switches on the row
 * id, so opening the scan, manual decoding or encryption screen depends on the adapter reporting
 * those codes as ids. The scan cell first asks for camera permission while a hint layout is shown.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx.tianchents.R;
import com.jx.tianchents.adapter.MainGridAdapter;
import com.jx.tianchents.interf.PermissionCallBack;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.MyPermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description：NB功能选择界面
 */
public class NBFunctionChooseActivity extends BaseActivity {

    @BindView(R.id.nb_grid)
    GridView nbGrid;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    private String[] names;
    private Integer[] images;
    private List<String> nameList;
    private List<Integer> imageList;
    private List<Integer> typeList;
    private MainGridAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_function);
        ButterKnife.bind(this);
        actionBar.hide();
        initView();
    }


    private void initView() {
        nameList = new ArrayList<>();
        imageList = new ArrayList<>();
        typeList = new ArrayList<>();

        names = getResources().getStringArray(R.array.nb_function_choose);
        // The three icons and three type codes pair by index with the string array entries, so the
        // array has to hold three entries in the same order.
        images = new Integer[]{R.mipmap.scanning, R.mipmap.decode, R.mipmap.manual_decoding};

        nameList.addAll(Arrays.asList(names));
        imageList.addAll(Arrays.asList(images));
        typeList.addAll(Arrays.asList(13, 14, 15));

        adapter = new MainGridAdapter(nameList, imageList, typeList);
        nbGrid.setAdapter(adapter);
        nbGrid.setOnItemClickListener((parent, view, position, id) -> {
            // The id comes from the adapter, not from the grid position; any id other than 13, 14
            // or 15 falls to default and does nothing.
            switch ((int) id) {
                case 13:
                    // The hint layout stays visible while the camera permission request is open.
                    // Every callback hides it again, and only onGranted goes on to
                    // ScanDecodeActivity.
                    llHint.setVisibility(View.VISIBLE);
                    MyPermissionUtils.permissionGroup("CAMERA", R.string.dialog_shield_hint, new PermissionCallBack() {
                        @Override
                        public void onGranted() {
                            llHint.setVisibility(View.GONE);
                            openActivity(ScanDecodeActivity.class);
                        }

                        @Override
                        public void onDenied() {
                            llHint.setVisibility(View.GONE);
                        }

                        @Override
                        public void rationale() {
                            llHint.setVisibility(View.GONE);
                        }
                    });
                    break;

                case 14:
                    openActivity(ManualDecodingActivity.class);
                    break;

                case 15:
                    openActivity(EncryptionActivity.class);
                    break;
                default:
                    break;
            }
        });

    }


}
