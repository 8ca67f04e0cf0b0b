/*
 * Checks CreditCardHelper's card-number rules on fixed numbers: brand detection by leading digits,
 * and validity of numbers written with spaces.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalbemex.burn.utils.CreditCardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the profile screens rest on: card numbers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Test
    public void cardNumbersAreTypedByTheirPrefixAndCheckedByLuhn() {
        assertEquals(CreditCardHelper.CC_VISA, CreditCardHelper.getCreditCardType("4111111111111111"));
        // A 15-digit number is typed as Amex, so detection does not require 16 digits.
        assertEquals(CreditCardHelper.CC_AMEX, CreditCardHelper.getCreditCardType("378282246310005"));
        assertEquals(CreditCardHelper.CC_MASTERCARD, CreditCardHelper.getCreditCardType("2223003122003222"));
        assertEquals(CreditCardHelper.CC_DISCOVER, CreditCardHelper.getCreditCardType("6011111111111117"));
        assertEquals(CreditCardHelper.CC_UNKNOWN, CreditCardHelper.getCreditCardType("1234"));
        // The two numbers differ only in the last digit, so the check depends on that digit and
        // accepts spaces between groups.
        assertTrue(CreditCardHelper.isValidCreditCardNumber("3782 8224 6310 005"));
        assertFalse(CreditCardHelper.isValidCreditCardNumber("3782 8224 6310 006"));
    }
}
