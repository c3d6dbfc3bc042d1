/*
 * Like IClick, but Success carries a string, such as entered text.
 */
package com.norbenix.util.interf;

public interface IClickCallback {
    void Success(String str);
    void Fail();
}
