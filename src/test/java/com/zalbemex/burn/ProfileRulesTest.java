package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.utils.CreditCardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The rules the profile's jobs rest on: card numbers, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest extends AppTestSupport {

    @Test
    public void cardNumbersAreTypedByTheirPrefixAndCheckedByLuhn() {
        assertEquals(CreditCardHelper.CC_VISA, CreditCardHelper.getCreditCardType("4111111111111111"));
        assertEquals(CreditCardHelper.CC_AMEX, CreditCardHelper.getCreditCardType("378282246310005"));
        assertEquals(CreditCardHelper.CC_MASTERCARD, CreditCardHelper.getCreditCardType("2223003122003222"));
        assertEquals(CreditCardHelper.CC_DISCOVER, CreditCardHelper.getCreditCardType("6011111111111117"));
        assertEquals(CreditCardHelper.CC_UNKNOWN, CreditCardHelper.getCreditCardType("1234"));
        assertTrue(CreditCardHelper.isValidCreditCardNumber("3782 8224 6310 005"));
        assertFalse(CreditCardHelper.isValidCreditCardNumber("3782 8224 6310 006"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPackageOfAnotherLocationIsNotSoldAndTheCreditsStay() {
        DashboardActivity dashboard = ProfileTest.openProfile();
        View profile = ProfileTest.shown(dashboard, ProfileFragment.TAG).getView();
        profile.findViewById(R.id.tv_buy_more_credits).performClick();
        RecyclerView packages = ProfileTest.shown(dashboard, BuyDetailsFragment.TAG).getView().findViewById(R.id.recycle_bye);
        waitFor(() -> packages.getChildCount() == 2);
        ((Map<String, Object>) server.member(MEMBER).get("profile")).put("PRIMARYLOCATIONID", "102");  // moved meanwhile
        packages.getChildAt(0).performClick();
        ProfileTest.dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        assertEquals("This package is not sold at your home location.", ProfileTest.message());
        dashboard.onBackPressed();
        View again = ProfileTest.shown(dashboard, ProfileFragment.TAG).getView();
        assertEquals("5", waitFor(() -> ProfileTest.text(again, R.id.tv_no_of_credits).isEmpty() ? null : ProfileTest.text(again, R.id.tv_no_of_credits)));
    }

    @Test
    public void anExpiredCardIsRefused() {
        DashboardActivity dashboard = ProfileTest.openProfile();
        View account = ProfileTest.openFromAccount(dashboard, 0, null);
        waitFor(() -> !ProfileTest.text(account, R.id.tv_ending).isEmpty());
        ProfileTest.click(account.findViewById(R.id.tv_creditcard_edit));
        View card = ProfileTest.shown(dashboard, com.zalbemex.burn.fragments.UpdateCreditCardFragment.TAG).getView();
        type(dashboard, R.id.edt_card_number, "4111111111111111");
        type(dashboard, R.id.edt_card_holders_name, "Jane Doe");
        type(dashboard, R.id.edt_expiration_month, "01");
        type(dashboard, R.id.edt_expiration_year, "2020");
        type(dashboard, R.id.edt_billing_address_one, "1 Main St");
        type(dashboard, R.id.edt_zipcode, "78701");
        ProfileTest.click(card.findViewById(R.id.btn_submit));
        assertEquals("The card has expired.", ProfileTest.message());
        assertEquals("4242", ((Map<?, ?>) server.paymentCard("501")).get("LASTFOUR"));
    }
}
