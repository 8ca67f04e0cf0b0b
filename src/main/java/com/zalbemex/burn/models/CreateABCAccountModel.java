package com.zalbemex.burn.models;

/**
 * Answer to the ABC Financial member sign-up (CreateAccountABC): success and the server's message.
 */
public class CreateABCAccountModel extends Model {
}
