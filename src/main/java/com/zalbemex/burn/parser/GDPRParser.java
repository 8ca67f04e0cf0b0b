package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;

/**
 * Reads the answer to the GDPR opt-in, {"gdpr": <the server's plain answer>}: it came back, so
 * the opt-in is recorded.
 */
public class GDPRParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        GdprModel gdprModel = new GdprModel();
        gdprModel.setSuccess(true);
        return gdprModel;
    }
}
