/*
 * Asks for a permission group through utilcode's PermissionUtils and passes the outcome to the
 * app's PermissionCallBack. If the user refused earlier, the rationale step shows a toast, tells
 * the callback and asks again. After that, exactly one of onGranted or onDenied is called.
 */
package com.jx.tianchents.util;

import com.blankj.utilcode.util.PermissionUtils;
import com.jx.tianchents.interf.PermissionCallBack;

import java.util.List;

/**
 * Asks for a permission group (PermissionConstants name, e.g. "CAMERA") through utilcode's
 * PermissionUtils.
 */
public class MyPermissionUtils {

    /**
     * @param strRes the reason shown when the user refused before; the request is then made again
     */
    public static void permissionGroup(String group, int strRes, PermissionCallBack callBack) {
        PermissionUtils.permissionGroup(group)
                .rationale((activity, shouldRequest) -> {
                    ToastUtil.showMessage(strRes);
                    callBack.rationale();
                    // again(true) repeats the system request at once, so after the rationale the
                    // user is always shown the prompt once more.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callBack.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Both "denied forever" and a plain denial reach the same onDenied, and
                        // the lists of permissions are dropped.
                        callBack.onDenied();
                    }
                })
                .request();
    }
}
