/*
 * Single-method contract; implementers run addEvent when a caller invokes it.
 */
package com.zalbemex.burn.interfaces;

public interface IAddEvent {
    void addEvent();
}
