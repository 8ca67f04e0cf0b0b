/*
 * Checked exception offering empty and message-carrying constructors, nothing more.
 */
package com.zalbemex.burn.exceptions;

public class PasswordUppercaseException extends Exception {

    public PasswordUppercaseException(){
    }

    public PasswordUppercaseException(String message)
    {
        super(message);
    }
}
