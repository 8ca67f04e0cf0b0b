package com.zalbemex.burn.models;

/**
 * Answer to the GDPR opt-in (profile/{id}/gdpr); the caller only needs to know it came back.
 */
public class GdprModel extends Model {
}
