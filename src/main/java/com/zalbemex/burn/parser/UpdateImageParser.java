/*
 * Reads the upload answer into an UpdateImageModel, counting it a success only when a non-empty
 * "url" came back.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to a profile image upload: {"url": ..., "message": ...}.
 */
public class UpdateImageParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        UpdateImageModel updateImageModel = new UpdateImageModel();
        // A null or empty body, or one that isn't JSON, leaves url, message and success all unset
        // on the returned model.
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                updateImageModel.setUrl(jsonObject.optString("url"));
                updateImageModel.setMessage(jsonObject.optString("message"));
                // optString gives "" for a missing url, so {"message":"Too large"} yields success
                // false with that message.
                updateImageModel.setSuccess(!Utility.isValueNullOrEmpty(updateImageModel.getUrl()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return updateImageModel;
    }
}
