/*
 * Unchecked marker exception; it has only the implicit no-argument constructor.
 */
package com.zalbemex.burn.exceptions;

public class NetworkSecurityException extends RuntimeException {
}
