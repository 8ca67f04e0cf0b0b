package com.zalbemex.burn.models;

/**
 * Answer to an account recovery request (forgot username / agreement number): the server's message.
 */
public class ForgotUserNameModel extends Model {
}
