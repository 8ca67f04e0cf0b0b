/*
 * Formats currency, weekday names, person names and integers using the device's default locale.
 */
package com.zalbemex.burn.utils

import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object LocalizationUtils {

    /**
     * Convert a currency number to a localized currency string
     */
    @JvmStatic
    fun formatCurrency(currencyValue: Double, currencyCode: String): String {

        // Number layout follows the device locale, while the symbol comes from currencyCode. For
        // example, 12.5 with "USD" in a US locale gives "$12.50". An unknown code makes
        // Currency.getInstance throw IllegalArgumentException.
        val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currencyFormatter.currency = Currency.getInstance(currencyCode)
        return currencyFormatter.format(currencyValue)
    }

    /**
     * Get abbreviated day of week name (e.g. Mon instead of Monday)
     */
    @JvmStatic
    fun getDayOfWeekShortAbbreviation(dayOfWeek: Int): String {
        // dayOfWeek is indexed like Calendar.SUNDAY (1) through Calendar.SATURDAY (7). A value
        // beyond the array bounds throws.
        return DateFormatSymbols(Locale.getDefault()).shortWeekdays[dayOfWeek]
    }

    /**
     * Show name with last name initial (e.g. John A.)
     */
    @JvmStatic
    fun getAbbreviatedName(firstName: String?, lastName: String?): String {

        // This branch runs only when lastName is non-null and not blank. For example, "Jane" and
        // "Doe" give "Jane D.".
        if (lastName?.isBlank() == false) {
            val lastInitial = lastName.substring(0, 1)
            return "$firstName $lastInitial."
        }

        return firstName ?: ""
    }

    @JvmStatic
    fun formatWithSeparators(value: Int): String {
        // The separator depends on the locale, for example 1234567 becomes "1,234,567" in a US
        // locale.
        return String.format(Locale.getDefault(), "%,d", value)
    }
}
