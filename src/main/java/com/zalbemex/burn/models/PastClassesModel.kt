package com.zalbemex.burn.models

import com.google.gson.annotations.SerializedName

class PastClassesModel : PostWorkoutModel(){

    @SerializedName("INSTRUCTORNAME")
    var instructorName: String? = null

    @SerializedName("STARTDATETIME")
    var startDatetime: String? = null

        // Two past classes are equal if they have the same appointment id
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PastClassesModel
            return APPOINTMENTID == other.APPOINTMENTID
        }

        /**
         * Kept consistent with equals: based on the appointment id only.
         */
        override fun hashCode(): Int {
            return APPOINTMENTID?.hashCode() ?: 0
    }

}
