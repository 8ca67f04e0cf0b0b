/*
 * Holds two strings with plain accessors; Success is text, so a check on it compares strings
 * rather than testing a boolean.
 */
package com.zalbemex.burn.models;

public class CheckinsModel extends Model {
    private String Success;
    private String Data;

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
