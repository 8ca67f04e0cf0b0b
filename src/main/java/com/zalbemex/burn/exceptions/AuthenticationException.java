package com.zalbemex.burn.exceptions;

/**
 * The server refused the request for want of a valid token.
 */
public class AuthenticationException extends Exception {
}
