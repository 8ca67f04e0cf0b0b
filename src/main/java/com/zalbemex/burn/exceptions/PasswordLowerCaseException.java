/*
 * Checked exception; the message constructor hands its text to Exception.
 */
package com.zalbemex.burn.exceptions;

public class PasswordLowerCaseException extends Exception {
    public PasswordLowerCaseException(){
    }

    public PasswordLowerCaseException(String message)
    {
        super(message);
    }
}
