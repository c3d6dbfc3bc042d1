/*
 * Has only getters and is returned as the parsed body of the firmware call in HttpUtil; app code
 * reads it but never fills it.
 */
package com.jx.tianchents.bean;

/**
 * The firmware service's answer: errcode 0 with the newest file in data, else errmsg.
 */
public class FirmwareUpdateBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Name, download url, version and reason of one firmware file, all read as strings.
     */
    public static class DataBean {
        private String name;
        private String url;
        private String version;
        private String reason;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getReason() {
            return reason;
        }
    }
}
