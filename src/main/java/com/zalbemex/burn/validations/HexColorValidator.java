package com.zalbemex.burn.validations;

import java.util.regex.Pattern;

/**
 * Accepts colours written as #RGB or #RRGGBB.
 */
public class HexColorValidator {

    private static final Pattern HEX_COLOR = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");

    public boolean validate(String color) {
        return color != null && HEX_COLOR.matcher(color).matches();
    }
}
