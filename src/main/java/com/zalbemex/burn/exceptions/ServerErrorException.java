package com.zalbemex.burn.exceptions;

/**
 * The server answered with an error of its own (HTTP 5xx).
 */
public class ServerErrorException extends Exception {
}
