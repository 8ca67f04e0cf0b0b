package com.zalbemex.burn.models;

/**
 * The member's barcode as the scheduling system issues it.
 */
public class BarcodeModel extends Model {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
