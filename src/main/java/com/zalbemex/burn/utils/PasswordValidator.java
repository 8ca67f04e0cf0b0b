/*
 * Checks a new password and its confirmation against fixed rules and throws a distinct exception
 * for the first rule broken, so a caller can tell which rule failed.
 */
package com.zalbemex.burn.utils;

import com.zalbemex.burn.exceptions.PasswordDontMatchException;
import com.zalbemex.burn.exceptions.PasswordEmptyException;
import com.zalbemex.burn.exceptions.PasswordLengthException;
import com.zalbemex.burn.exceptions.PasswordLetterException;
import com.zalbemex.burn.exceptions.PasswordNumericException;

import java.util.regex.Pattern;

public class PasswordValidator
{

    private final static int MIN_LENGTH = 8;

    /**
     * The leading and trailing .* let Pattern.matches, which must match the whole string, find a
     * digit anywhere in it.
     */
    private static final String NUMBER_REGEX = ".*[0-9]+.*";

    private static final String LETTER_REGEX = ".*[a-zA-Z]+.*";


    public static void validatePassword(String password, String confirmPassword) throws PasswordDontMatchException, PasswordEmptyException, PasswordLengthException, PasswordNumericException, PasswordLetterException
    {
        // Order matters: empty first, then shorter than 8, then no digit, then no ASCII letter,
        // and the confirmation is compared last. So "abcdefgh" fails on the digit rule even when
        // the confirmation differs.
        if (password.length()==0)
            throw new PasswordEmptyException();

        if (password.length() < MIN_LENGTH)
            throw new PasswordLengthException();

        if( ! meetsNumberCriteria(password) )
            throw new PasswordNumericException();

        if( ! meetsLetterCriteria(password) )
            throw new PasswordLetterException();

        if( ! (password.equals(confirmPassword)) )
            throw new PasswordDontMatchException();

    }

    private static boolean meetsLetterCriteria(String password)
    {
        return Pattern.matches(LETTER_REGEX, password);
    }

    private static boolean meetsNumberCriteria(String password)
    {
        return Pattern.matches(NUMBER_REGEX, password);
    }

}
