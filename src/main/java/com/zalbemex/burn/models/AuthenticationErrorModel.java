package com.zalbemex.burn.models;

/**
 * Handed to the caller when a request was refused for want of a valid token (HTTP 401).
 */
public class AuthenticationErrorModel extends Model {
}
