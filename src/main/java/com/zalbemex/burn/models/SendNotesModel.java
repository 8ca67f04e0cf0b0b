package com.zalbemex.burn.models;

/**
 * Reply to a note (chat message) sent to a trainer: success, or the server's Message.
 */
public class SendNotesModel extends Model {
}
