/*
 * Adds a settable access token to the registration data it extends.
 */
package com.zalbemex.burn.models;

public class LoginModel extends RegistrationModel {

    private AccessToken token;

    public void setToken(AccessToken token) {
        this.token = token;
    }
}
