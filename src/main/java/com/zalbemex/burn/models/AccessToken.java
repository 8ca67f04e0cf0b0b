/*
 * Holds a token pair that Gson fills through the SerializedName keys, plus the creation time in
 * milliseconds, so a caller can tell when the access token lapses. The expiry moment is issuedAt +
 * expiresIn * 1000: a token issued at 1,000,000 ms with ExpiresIn 3600 lapses at 4,600,000 ms.
 * Because the two units differ, expiresIn must be scaled before it is added.
 */
package com.zalbemex.burn.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessToken implements Serializable {

    @SerializedName("AccessToken")
    private String accessToken;
    @SerializedName("RefreshToken")
    private String refreshToken;
    // lifetime in seconds, counted from issuedAt
    @SerializedName("ExpiresIn")
    private long expiresIn;
    /**
     * Set by the field initializer when the object is built, which Gson also runs through the
     * implicit no-argument constructor, so it records when the JSON was parsed unless the JSON
     * carries a key with this field's name; there is no setter.
     */
    private long issuedAt = System.currentTimeMillis();

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getIssuedAt() {
        return issuedAt;
    }
}
