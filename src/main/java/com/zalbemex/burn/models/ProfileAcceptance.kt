package com.zalbemex.burn.models

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

// JSON keys: Gson's default names for the properties below, the shape the server sends.
private const val KEY_CATEGORY = "category"
private const val KEY_ACCEPTED = "isAccepted"
private const val KEY_FACILITY_LOCATION_ID = "facilityLocationId"

/**
 * One element of a profile's "ProfileAcceptances" array: a category of terms (for example "T&C")
 * and whether the member accepted it. Read from login/registration responses with Gson
 * (RegistrationParser.parseAcceptances) and written with the same keys when a profile is created.
 */
data class ProfileAcceptance(
    var category: String? = null,
    var isAccepted: Boolean = false,
    var facilityLocationId: Int = 0
) : Serializable {

    /** This acceptance as a request body object, with the keys Gson reads it back from. */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(KEY_CATEGORY, category)
        json.put(KEY_ACCEPTED, isAccepted)
        json.put(KEY_FACILITY_LOCATION_ID, facilityLocationId)
        return json
    }

    companion object {
        private const val serialVersionUID = 1L

        /** Category of the terms and conditions acceptance (see RegistrationModel.hasAcceptedTermsAndConditions). */
        const val CATEGORY_TERMS_AND_CONDITIONS = "T&C"

        /**
         * Acceptances sent with a new profile: the terms and conditions, accepted at the given
         * facility location (the PRIMARYLOCATIONID of the new profile). No form state is passed
         * in, so the terms are always reported as accepted; the registration form does not go
         * ahead until its terms switch, when shown, is on.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getNewUserAcceptances(facilityLocationId: Int): JSONArray {
            val acceptances = JSONArray()
            acceptances.put(
                ProfileAcceptance(CATEGORY_TERMS_AND_CONDITIONS, true, facilityLocationId).toJson()
            )
            return acceptances
        }
    }
}
