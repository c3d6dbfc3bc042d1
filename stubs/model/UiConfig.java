// Replacement for the UpdateAppUtils 2.x UiConfig: only the members this app calls. The download
// runs without an update dialog, so the UI type is kept but not used.
package model;

public class UiConfig {

    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
