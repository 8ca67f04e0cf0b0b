/*
 * Turns a JSON array of past classes into one model: Gson parses the text into an ItemList, and
 * the list is then wrapped in a PastClassesListModel so callers get it through the common
 * Parser<Model> interface.
 */
package com.zalbemex.burn.parser

import android.content.Context

import com.zalbemex.burn.models.Model
import com.zalbemex.burn.models.PastClassesListModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

class PastClassesParser : Parser<Model> {

    override fun parseResponse(json: String, context: Context): Model {
        // ItemList is used instead of List<PastClassesModel> so that the element type is not lost
        // to erasure and Gson builds typed elements.
        val body = GsonInstrumentation.fromJson(Gson(), json, ItemList::class.java)
        return PastClassesListModel(body)
    }
}
