package com.zalbemex.burn.models;

/**
 * Answer to the MotionSoft member sign-up (profile/motionsoftregister): success and the server's message.
 */
public class MosoAccountModel extends Model {
}
