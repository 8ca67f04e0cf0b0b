package com.zalbemex.burn.models;

/**
 * The answer to a class cancellation: success and the server's message.
 */
public class ClassDeleteModel extends Model {
}
