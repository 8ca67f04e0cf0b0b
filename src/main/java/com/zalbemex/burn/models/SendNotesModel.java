package com.zalbemex.burn.models;

/**
 * The answer to a booking (or a note): success when the server echoes the APPOINTMENTID,
 * else its Message.
 */
public class SendNotesModel extends Model {
}
