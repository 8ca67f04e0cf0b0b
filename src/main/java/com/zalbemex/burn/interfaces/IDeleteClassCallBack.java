/*
 * Single-method contract; implementers run getUpComing when a caller invokes it.
 */
package com.zalbemex.burn.interfaces;

public interface IDeleteClassCallBack {
    void getUpComing();
}
