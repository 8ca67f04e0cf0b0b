/*
 * Contract for turning a raw response string into a Model.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;

public interface Parser<T extends Model> {
    T parseResponse(String response, Context context);
}
