/*
 * Lets the member pick phone contacts and send them guest passes, and shows how many passes were
 * sent against the limit. The view first issues a GET for the sent count. A send goes to the same
 * endpoint as a POST, and both answers arrive in onComplete, which refreshes passesCompleted. The
 * picks live in contactsarray and contactsarray_names. After a successful send they are saved,
 * cleared, and the contact list is read again so the marks are updated.
 */
package com.zalbemex.burn.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ContactsListGuestadapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.models.GuestPassModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GuestPassParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends guest passes to contacts picked from the device's phone book, up to the studio's monthly
 * guest-pass limit (configuration GUESTPASSLIMIT); the server keeps the passes sent.
 */
public class SendGuestPassFragment extends Fragment implements IAsyncCaller {

    public static String TAG = SendGuestPassFragment.class.getName();

    ImageView iv_tool_back, img_contacts;
    TextView tv_toolbar_title, tv_no_contacts, tv_send, tv_guest_pass, tv_send_a_guest_pass, tv_you_have_sent_guest, tv_this_month;
    RecyclerView rv_contacts;
    EditText edt_search;
    LinearLayout llNumber, lly_bg_main, lly_bg_second, ll_layout;

    public Button btn_refer;
    /**
     * The adapter receives this fragment. These lists are sent as two JSON arrays, in the order
     * they are kept.
     */
    public ArrayList<String> contactsarray = new ArrayList<>();
    public ArrayList<String> contactsarray_names = new ArrayList<>();
    public int passLimit;
    public int passesCompleted;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    private ArrayList<ContactModel> mContacts;
    private ContactsListGuestadapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = (DashboardActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_send_guest_pass, container, false);
        unbinder = ButterKnife.bind(this, view);
        btn_refer = view.findViewById(R.id.btn_refer);
        StyleUtilsKt.applyStyling(btn_refer);
        btn_refer.setText(R.string.str_send_guest_pass);
        tv_toolbar_title.setText(R.string.str_guest_pass);
        String limit = PrefsHelper.getSharedPrefStringData(mParent, Constants.GUESTPASSLIMIT);
        // An empty preference gives a limit of 0, which refuses every pick. Text that is not a
        // number makes Integer.parseInt throw NumberFormatException.
        passLimit = limit.isEmpty() ? 0 : Integer.parseInt(limit);

        mContacts = readContacts(mParent);
        tv_no_contacts.setVisibility(mContacts.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets a copy, so its filtering never changes mContacts.
        mAdapter = new ContactsListGuestadapter(mParent, new ArrayList<>(mContacts), this);
        rv_contacts.setLayoutManager(new LinearLayoutManager(mParent));
        rv_contacts.setAdapter(mAdapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke resets the adapter from a full copy before filtering, so deleting
                // characters widens the results again.
                mAdapter.setFilterWhenEmptyString(new ArrayList<>(mContacts));
                mAdapter.setFilter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A null body means a GET, which only reads the count of passes already sent.
        requestGuestPasses(null);
        return view;
    }

    /**
     * The device's phone contacts; those a pass or referral already went to (pref MOBILE_NUMBERS) are marked.
     */
    static ArrayList<ContactModel> readContacts(Context context) {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        // Numbers match by exact string equality, so the same number stored in another format is
        // not marked.
        List<String> sent = Arrays.asList(PrefsHelper.getSharedPrefStringData(context, "MOBILE_NUMBERS").split(","));
        // Phone rows are sorted by display name, one row per number, so a contact with two numbers
        // appears twice.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactModel contact = new ContactModel(cursor.getString(0), cursor.getString(1));
                contact.setRemove(sent.contains(contact.getPhoneNumber()));
                contacts.add(contact);
            }
            // A null cursor yields an empty list, which shows the no-contacts text.
            cursor.close();
        }
        return contacts;
    }

    void backNavigation() {
        mParent.getSupportFragmentManager().popBackStack();
    }

    void referFriends() {
        if (contactsarray.isEmpty()) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pick_guests));
        } else if (passesCompleted + contactsarray.size() > passLimit) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_guest_pass_limit, Math.max(0, passLimit - passesCompleted)));
        } else {
            JSONObject guests = new JSONObject();
            try {
                guests.put("PHONENUMBERS", new JSONArray(contactsarray));
                guests.put("NAMES", new JSONArray(contactsarray_names));
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestGuestPasses(guests);
        }
    }

    /** Reads the passes sent this month, or sends new ones when guests are given. */
    private void requestGuestPasses(JSONObject guests) {
        // Both reading and sending use this endpoint: a null body gives a GET, and otherwise the
        // body is POSTed.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/guestpass", guests,
                guests == null ? APIConstants.REQUEST_TYPE.GET : APIConstants.REQUEST_TYPE.POST, this, new GuestPassParser()));
    }

    @Override
    public void onComplete(Model model) {
        // unbinder is null after onDestroyView, so a response that comes late is ignored.
        if (unbinder == null || !(model instanceof GuestPassModel)) {
            return;
        }
        // The count is taken from every answer, failed ones included, before the outcome is
        // checked.
        passesCompleted = ((GuestPassModel) model).getSENT();
        tv_you_have_sent_guest.setText(getString(R.string.str_guest_passes_sent, passesCompleted, passLimit));
        if (!model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
        } else if (!contactsarray.isEmpty()) {
            Utility.saveGuestPassesContactNumbers(new StringBuilder(TextUtils.join(",", contactsarray)), mParent);
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_guest_passes_on_their_way));
            contactsarray.clear();
            contactsarray_names.clear();
            btn_refer.setText(R.string.str_send_guest_pass);
            mContacts = readContacts(mParent);
            mAdapter.updateContactsList(new ArrayList<>(mContacts));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that onComplete can tell the view is gone.
        unbinder = null;
    }
}
