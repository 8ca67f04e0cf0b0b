/*
 * Checked exception, thrown either bare or with a descriptive message.
 */
package com.zalbemex.burn.exceptions;

public class PasswordNumericException extends Exception {

    public PasswordNumericException(){
    }

    public PasswordNumericException(String message)
    {
        super(message);
    }
}
