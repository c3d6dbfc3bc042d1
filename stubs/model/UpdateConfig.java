// Replacement for the UpdateAppUtils 2.x UpdateConfig: only the members this app calls. Only the
// save name is used by the download; the Wi-Fi check and notification icon are kept but not used.
package model;

public class UpdateConfig {

    private boolean checkWifi;
    private int notifyImgRes;
    private String apkSaveName;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }
}
