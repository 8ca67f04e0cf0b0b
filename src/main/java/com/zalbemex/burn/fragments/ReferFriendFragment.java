/*
 * Refers friends picked from the phone book by text message. It reuses the guest-pass layout and
 * SendGuestPassFragment.readContacts to list contacts, with a search filter over the adapter. The
 * picked numbers are read from the static contactsarray, which is cleared when the view is created
 * and after each send. The referral text comes from GET profile/<id>/refer; onComplete stores it
 * in mTextBody and shows it. referFriends opens an SMS composer addressed to all picked numbers,
 * then saves them through Utility.saveContactNumbers and reloads the contacts.
 */
package com.zalbemex.burn.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ContactsListadapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferFriendMessageModel;
import com.zalbemex.burn.parser.ReferFriendMessageParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Refers friends picked from the phone book: one text message to all of them with the studio's
 * referral text; referred numbers are remembered (pref MOBILE_NUMBERS).
 */
public class ReferFriendFragment extends Fragment implements IAsyncCaller {

    public static String TAG = ReferFriendFragment.class.getName();

    /**
     * Static lists, shared by every instance; they are cleared in onCreateView so picks from an
     * earlier visit do not carry over.
     */
    public static ArrayList<String> contactsarray = new ArrayList<>();
    public static ArrayList<String> contactsarray_names = new ArrayList<>();
    public Button btn_refer;

    private DashboardActivity mParent;
    private ArrayList<ContactModel> mContacts;
    private ContactsListadapter mAdapter;
    /**
     * Empty until the referral text arrives, so a message composed before then has an empty body.
     */
    private String mTextBody = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = (DashboardActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_send_guest_pass, container, false);
        // Hides the part of the shared guest-pass layout this screen does not use.
        view.findViewById(R.id.lly_bg_second).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_toolbar_title)).setText(R.string.str_refer_a_friend);
        ((TextView) view.findViewById(R.id.tv_send)).setText(R.string.str_pick_friends);
        view.findViewById(R.id.iv_tool_back).setOnClickListener(v -> mParent.getSupportFragmentManager().popBackStack());
        btn_refer = view.findViewById(R.id.btn_refer);
        StyleUtilsKt.applyStyling(btn_refer);
        btn_refer.setText(R.string.str_refer_caps);
        btn_refer.setOnClickListener(v -> referFriends());
        contactsarray.clear();
        contactsarray_names.clear();

        mContacts = SendGuestPassFragment.readContacts(mParent);
        // The "no contacts" notice shows only when the phone book yields zero contacts.
        view.findViewById(R.id.tv_no_contacts).setVisibility(mContacts.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets a copy, so filtering it leaves mContacts whole.
        mAdapter = new ContactsListadapter(mParent, new ArrayList<>(mContacts), this);
        RecyclerView rv_contacts = view.findViewById(R.id.rv_contacts);
        rv_contacts.setLayoutManager(new LinearLayoutManager(mParent));
        rv_contacts.setAdapter(mAdapter);
        ((EditText) view.findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full list is restored before each filter, so the filter always applies to
                // every contact and not to the previous result; the query is trimmed.
                mAdapter.setFilterWhenEmptyString(new ArrayList<>(mContacts));
                mAdapter.setFilter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/refer", null,
                APIConstants.REQUEST_TYPE.GET, this, new ReferFriendMessageParser()));
        return view;
    }

    private void referFriends() {
        // With nothing picked, a dialog asks the user to pick friends and no message is composed.
        if (contactsarray.isEmpty()) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pick_friends));
            return;
        }
        // Numbers are joined with ";" into one smsto: address, e.g. ["555","556"] gives
        // "smsto:555;556".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", contactsarray)));
        intent.putExtra("sms_body", mTextBody);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        // Numbers are saved comma-joined once the composer opens, whether or not the message is
        // sent.
        Utility.saveContactNumbers(new StringBuilder(TextUtils.join(",", contactsarray)), mParent);
        contactsarray.clear();
        contactsarray_names.clear();
        btn_refer.setText(R.string.str_refer_caps);
        // Contacts are read again, and the adapter is reset to the full list while the picks and
        // the button text are cleared.
        mContacts = SendGuestPassFragment.readContacts(mParent);
        mAdapter.setFilterWhenEmptyString(new ArrayList<>(mContacts));
    }

    @Override
    public void onComplete(Model model) {
        // Only a successful reply replaces the message body and the text shown on screen.
        if (model instanceof ReferFriendMessageModel && model.isSuccess()) {
            mTextBody = ((ReferFriendMessageModel) model).getTextbody();
            if (getView() != null) {
                ((TextView) getView().findViewById(R.id.tv_send)).setText(mTextBody);
            }
        }
    }
}
