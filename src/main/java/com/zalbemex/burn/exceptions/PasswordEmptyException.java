/*
 * Checked exception whose optional message is passed on to Exception.
 */
package com.zalbemex.burn.exceptions;

public class PasswordEmptyException extends Exception {

    public PasswordEmptyException(){
    }

    public PasswordEmptyException(String message)
    {
        super(message);
    }
}
