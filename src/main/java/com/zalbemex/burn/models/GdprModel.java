package com.zalbemex.burn.models;

/**
 * The answer to the GDPR consent call: the server's raw body, handed over as {"gdpr": body}.
 */
public class GdprModel extends Model {
    private String gdpr;

    public String getGdpr() {
        return gdpr;
    }

    public void setGdpr(String gdpr) {
        this.gdpr = gdpr;
    }
}
