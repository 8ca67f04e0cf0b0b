/*
 * Single-method contract; implementers run updatePhotoList when a caller invokes it.
 */
package com.zalbemex.burn.interfaces;

public interface IUpdatePhotoList {
    void  updatePhotoList ();
}
