/*
 * Checked exception with an empty constructor and a message-taking one.
 */
package com.zalbemex.burn.exceptions;

public class PasswordLetterException extends Exception {

    public PasswordLetterException(){
    }

    public PasswordLetterException(String message)
    {
        super(message);
    }


}
