/*
 * Checked exception, created empty or with a message for Exception.
 */
package com.zalbemex.burn.exceptions;

public class PasswordLengthException extends Exception {

    public PasswordLengthException(){
    }

    public PasswordLengthException(String message)
    {
        super(message);
    }
}
