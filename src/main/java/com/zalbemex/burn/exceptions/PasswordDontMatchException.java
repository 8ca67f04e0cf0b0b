/*
 * Checked exception that can be thrown with or without a message.
 */
package com.zalbemex.burn.exceptions;

public class PasswordDontMatchException extends Exception {
    public PasswordDontMatchException(){
    }
    public PasswordDontMatchException(String message)
    {
        super(message);
    }
}
