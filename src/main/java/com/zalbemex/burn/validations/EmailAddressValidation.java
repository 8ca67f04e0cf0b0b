package com.zalbemex.burn.validations;

import java.util.regex.Pattern;

/**
 * Tells whether a text reads as an e-mail address: name@domain.tld, no spaces.
 */
public class EmailAddressValidation {

    private static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isValidEmailAddress(String email) {
        return email != null && EMAIL_ADDRESS.matcher(email).matches();
    }
}
