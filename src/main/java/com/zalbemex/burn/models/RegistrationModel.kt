/*
 * Holds a member profile as mutable properties that default to null, zero, false or an empty list,
 * and answers a few questions about it. The gender checks compare the stored code against
 * one-letter constants, ignoring case. The terms check scans the acceptance list.
 */
package com.zalbemex.burn.models

import java.io.Serializable

open class RegistrationModel : Model(), Serializable {

    override var message: String? = null
    var profileid: String? = null
    var profileAddresses: String? = null
    var company: String? = null
    var externalid: String? = null
    var facebookid: String? = null
    var facebooktoken: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var nickname: String? = null
    var email: String? = null
    var emergencyname: String? = null
    var emergencyrelationship: String? = null
    var emergencyphone: String? = null
    var barcodeid: String? = null
    var primarylocationid: String? = null
    var deviceid: String? = null
    var street1: String? = null
    var street2: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zip: String? = null
    var gender: String? = null
    var homephone: String? = null
    var workphone: String? = null
    var mobilephone: String? = null
    var emergencyemail: String? = null
    var profileaddressid: String? = null
    var maxheartrateoverride: Int = 0
    var birthdate: String? = null
    var isActive: Boolean = false
    var hrzone0start: Int = 0
    var hrzone0end: Int = 0
    var hrzone1start: Int = 0
    var hrzone1end: Int = 0
    var hrzone2start: Int = 0
    var hrzone2end: Int = 0
    var hrzone3start: Int = 0
    var hrzone3end: Int = 0
    var hrzone4start: Int = 0
    var hrzone4end: Int = 0
    var image: String? = null
    var heightfeet: Int = 0
    var heightinches: Int = 0
    var weight: Int = 0
    var notes: String? = null
    /**
     * Pins the JVM getter name to isvip, so Java callers use that exact name.
     */
    @get:JvmName("isvip")
    var isvip: Boolean = false
    var login: String? = null
    var isFirsttimevisitor: Boolean = false
    var isOptin: Boolean = false
    var isShoerental: Boolean = false
    var isScreenoptin: Boolean = false
    var isChallengeoptin: Boolean = false
    var isUseprofilezones: Boolean = false
    var referral: String? = null
    var shoesize: String? = null
    var profileAcceptances: List<ProfileAcceptance> = emptyList()

    /**
     * Kotlin's nullable String equals returns false when gender is null, so a missing gender is
     * neither female nor male; "f" and "F" both count as female.
     */
    fun isFemale() = gender.equals(GENDER_FEMALE, ignoreCase = true)

    fun isMale() = gender.equals(GENDER_MALE, ignoreCase = true)

    /**
     * True as soon as any one entry has the exact, case-sensitive category "T&C" and is accepted;
     * an empty list gives false.
     */
    fun hasAcceptedTermsAndConditions() =
        profileAcceptances.any { it.category == "T&C" && it.isAccepted }

    companion object {
        /**
         * Private, so callers go through isFemale and isMale.
         */
        private const val GENDER_FEMALE = "F"
        private const val GENDER_MALE = "M"
    }
}
