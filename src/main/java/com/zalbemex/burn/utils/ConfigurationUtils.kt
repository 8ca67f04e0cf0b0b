/*
 * Keeps the app configuration and the login response as raw JSON in shared preferences and turns
 * them into models on request. setConfig stores new configuration JSON and clears the in-memory
 * copy, so the next getConfig parses the stored text again and keeps the result. Login data is
 * stored once through setRegistrationResponse. getLoginModel then picks one of two parsers for it,
 * depending on whether the stored web-login status is "SUCCESS". All state lives in this
 * singleton's private fields and in the preferences.
 */
package com.zalbemex.burn.utils

import android.content.Context

import com.zalbemex.burn.models.ConfigurationsModel
import com.zalbemex.burn.models.LoginModel
import com.zalbemex.burn.parser.ConfigurationsParser
import com.zalbemex.burn.parser.LoginParser
import com.zalbemex.burn.parser.LoginResponseParser

import timber.log.Timber

object ConfigurationUtils {

    private const val CONFIGURATION_RESPONSE_KEY = "CONFIGURATION_RESPONSE"
    private const val REGISTRATION_RESPONSE_KEY = "REGISTRATION_RESPONSE"

    private var configModel: ConfigurationsModel? = null
    private var loginModel: LoginModel? = null
    private var alternateLoginModel: LoginModel? = null

    /**
     * Returns the cached model if there is one. Otherwise it parses the stored JSON and caches the
     * result, or returns null when nothing is stored. A null result is not cached, so a later call
     * checks the preferences again.
     */
    @JvmStatic
    fun getConfig(context: Context): ConfigurationsModel? {
        if (configModel != null) {
            return configModel
        }
        val json = PrefsHelper.getSharedPrefStringData(
            context,
            CONFIGURATION_RESPONSE_KEY
        )
        return if (!Utility.isValueNullOrEmpty(json)) {
            // Parse stored configuration if present
            configModel = ConfigurationsParser().parseResponse(json, context) as ConfigurationsModel
            configModel
        } else {
            // No config, return null
            Timber.e("Returning null config")
            null
        }
    }

    /**
     * Clearing the cache is required here, because otherwise getConfig would keep returning the
     * model parsed from the old JSON.
     */
    @JvmStatic
    fun setConfig(context: Context, configResponse: String) {
        PrefsHelper.setSharedPrefData(context, CONFIGURATION_RESPONSE_KEY, configResponse)

        // Wipe cached config model on update.
        this.configModel = null
    }

    /**
     * Both branches read the same stored registration JSON. The web branch parses it with
     * LoginResponseParser, and the other branch with LoginParser. Neither branch reuses an earlier
     * result, so every call parses again.
     */
    @JvmStatic
    fun getLoginModel(context: Context): LoginModel? {

        val model: LoginModel?
        val isWebsite = isWebLogin(context)
        if (isWebsite) {
            // Parse stored login
            model = LoginResponseParser().parseResponse(
                PrefsHelper.getSharedPrefStringData(
                    context,
                    REGISTRATION_RESPONSE_KEY
                ),
                context
            ) as LoginModel
            loginModel = model
        } else {
            model = getAlternateLoginModel(context)
        }

        return model
    }

    @JvmStatic
    fun getAlternateLoginModel(context: Context): LoginModel? {

        alternateLoginModel = LoginParser().parseResponse(
            PrefsHelper.getSharedPrefStringData(
                context,
                REGISTRATION_RESPONSE_KEY
            ),
            context
        ) as LoginModel

        return alternateLoginModel
    }

    /**
     * The check is true only when the status is present and equals "SUCCESS" in any letter case,
     * for example "success". The preference is read twice.
     */
    private fun isWebLogin(context: Context): Boolean {
        return !Utility.isValueNullOrEmpty(
            PrefsHelper.getSharedPrefStringData(
                context,
                "STATUS_WEB_LOGIN"
            )
        ) && PrefsHelper.getSharedPrefStringData(
            context,
            "STATUS_WEB_LOGIN"
        ).equals("SUCCESS", ignoreCase = true)
    }

    @JvmStatic
    fun setRegistrationResponse(context: Context, json: String) {
        PrefsHelper.setSharedPrefData(context, REGISTRATION_RESPONSE_KEY, json)
    }
}
