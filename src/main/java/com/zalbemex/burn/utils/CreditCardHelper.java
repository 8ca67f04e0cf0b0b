/*
 * Sorts card numbers into a brand by prefix and length, checks them with the Luhn checksum, and
 * maps a brand constant to its icon drawable. Brand and validity are separate checks:
 * isValidCreditCardNumber only runs the checksum, and a caller combines it with getCreditCardType.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;

import com.zalbemex.burn.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreditCardHelper
{
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CC_UNKNOWN, CC_VISA, CC_AMEX, CC_MASTERCARD,
            CC_DISCOVER})
    public @interface CreditCardType
    {
    }

    //1.)Visa 4, 13, 16, 18 or 19 digits
    //2.)Amex 34 or 37, 15 digits
    //3.)MasterCard 51 through 55 or 2221 through 2720, 16 digits
    //4.)Discover 6011 or 65, 16 digits

    public static final int CC_UNKNOWN = 0;
    public static final int CC_VISA = 1;
    public static final int CC_AMEX = 2;
    public static final int CC_MASTERCARD = 3;
    public static final int CC_DISCOVER = 4;


    /*
     * Identify the type of card (if it supported).
     * param ccNumber credit card number
     * return type of card
     */


    public static @CreditCardType
    int getCreditCardType(String ccNumber)
    {
        if (ccNumber == null)
        {
            return CC_UNKNOWN;
        }

        // Visa is 4 plus 12 digits, then an optional 3 and an optional 2 or 3, so 13, 15, 16, 18
        // or 19 digits. Spaces or dashes make every pattern fail and give CC_UNKNOWN.
        if (ccNumber.matches("^4[0-9]{12}(?:[0-9]{3})?(?:[0-9]{2,3})?$"))
        {
            return CC_VISA;
        }
        else if (ccNumber.matches("^3[47][0-9]{13}$"))
        {
            return CC_AMEX;
        }
        else if (ccNumber.matches("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{12}$"))
        {
            // The second alternative covers 2221 to 2720 (222[1-9], 22[3-9]x, 2[3-6]xx, 27[01]x or
            // 2720), each followed by 12 digits for 16 in all.
            return CC_MASTERCARD;
        }
        else if (ccNumber.matches("^6(?:011|5[0-9]{2})[0-9]{12}$"))
        {
            return CC_DISCOVER;
        }
        return CC_UNKNOWN;
    }

    /*
     * Validation method to verify the given credit card number.
     * return True if the card number is valid.
     */

    public static boolean luhnAlgorithm(String cardNumber)
    {
        String tempCardNumber = cardNumber.replaceAll("\\s+", "");
        if (tempCardNumber.isEmpty())
            return false;
        int sum = 0, currentDigit, module;

        //Revert the credit card number
        String revertCardNumber = new StringBuffer(tempCardNumber).reverse().toString();

        // Walks the reversed digits so the check digit sits at index 0; even indices are added as
        // they are and odd ones are doubled. For 79927398713, reversed to 31783972997, the even
        // positions sum to 42 and the doubled odd ones give 2+7+6+4+9=28, for a total of 70, so it
        // passes.
        for (int i = 0; i < revertCardNumber.length(); i++)
        {
            currentDigit = Character.digit(revertCardNumber.charAt(i), 10);
            if (i % 2 == 0)
                sum += currentDigit;
            else
            {
                currentDigit *= 2;
                // Subtracting 9 from a doubled digit of 10 or more equals adding its two digits: 8
                // doubles to 16, which adds 7.
                sum += currentDigit >= 10 ? currentDigit - 9 : currentDigit;
            }
        }

        module = sum % 10;
        return (module == 0);
    }



    public static void setCardSymbol(TextView textView, int cardType, int gravity)
    {

        Drawable drawable = getCCIconDrawable(cardType, textView.getContext(), false, false);
        // Only Gravity.START or Gravity.END places the icon; any other gravity, or an unknown
        // type, clears both the start and end drawables.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, gravity==Gravity.START ?drawable :null, null,gravity==Gravity.END ?drawable :null, null);
    }

    public static Drawable getCCIconDrawable(int cardType, Context context, boolean dissabled, boolean bigBtnSize)
    {
        // The disabled flag wins over size; otherwise bigBtnSize picks the large icon over the
        // small one.
        switch (cardType)
        {
            case CC_UNKNOWN: return null;

            case CC_VISA:  return AppCompatResources.getDrawable( context, dissabled ? R.drawable.cc_visa_disabled :bigBtnSize ? R.drawable.cc_visa_lg: R.drawable.cc_visa_sm);

            case CC_AMEX: return AppCompatResources.getDrawable( context, dissabled ? R.drawable.cc_amex_disabled :bigBtnSize ? R.drawable.cc_amex_lg:R.drawable.cc_amex_sm);

            case CC_MASTERCARD: return AppCompatResources.getDrawable( context, dissabled ? R.drawable.cc_mc_disabled :bigBtnSize ? R.drawable.cc_mc_lg:R.drawable.cc_mc_sm);

            case CC_DISCOVER: return AppCompatResources.getDrawable( context, dissabled ? R.drawable.cc_disc_disabled :bigBtnSize ? R.drawable.cc_disc_lg: R.drawable.cc_disc_sm);

        }
        return null;
    }

    public static boolean isValidCreditCardNumber(String number)
    {
        number = number.replace(" ", "");
        // Only plain spaces are removed here and the brand is not checked, so any digit string
        // that passes the checksum counts as valid.
        return (CreditCardHelper.luhnAlgorithm(number));
    }
}
