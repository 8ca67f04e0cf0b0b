package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * The refer-a-friend part of the home data ("refer"); nothing on the screens reads it yet.
 */
public class ReferModel implements Serializable {
}
