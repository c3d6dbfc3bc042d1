/*
 * Result callback with no data; PopupUtil calls Success on confirm and Fail on cancel.
 */
package com.norbenix.util.interf;

public interface IClick {
    void Success();
    void Fail();
}
