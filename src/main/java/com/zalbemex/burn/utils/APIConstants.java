/*
 * Lists the request methods, plus multipart variants, that request tasks are told to use.
 */
package com.zalbemex.burn.utils;

public class APIConstants {
    public enum REQUEST_TYPE {
        GET, POST, MULTIPART_GET, MULTIPART_POST, DELETE, PUT, PATCH
    }
}
