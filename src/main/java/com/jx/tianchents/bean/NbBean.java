/*
 * Holds the NB card service's answer; success is compared as a string, and both lists hold Long
 * numbers, null when the answer lacks them.
 */
package com.jx.tianchents.bean;

import java.util.List;

/**
 * The NB card service's answer: success "200" with the numbers as before/after pairs in one flat
 * list (encryptionimsi for AppEncryption, decryptimis for AppDecrypt), else message.
 */
public class NbBean {
    private String success;
    private String message;
    /**
     * Read in pairs: entries [a, b, c, d] give the pairs (a, b) and (c, d), each a number before
     * and after the transform.
     */
    private List<Long> encryptionimsi;
    private List<Long> decryptimis;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Long> getEncryptionimsi() {
        return encryptionimsi;
    }

    public List<Long> getDecryptimis() {
        return decryptimis;
    }

    /** One row of the list: a number before and after the service's transform. */
    public static class DataBean {
        private Long before;
        private Long after;

        public Long getBefore() {
            return before;
        }

        public void setBefore(Long before) {
            this.before = before;
        }

        public Long getAfter() {
            return after;
        }

        public void setAfter(Long after) {
            this.after = after;
        }
    }
}
