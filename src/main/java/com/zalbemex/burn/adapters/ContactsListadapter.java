/*
 * Shows a list of phone contacts as rows and lets the user tick contacts to refer. Each row's
 * check icon has a click listener that flips the contact's selection flag on its ContactModel. It
 * adds or removes the contact's number and name in ReferFriendFragment's static lists and relabels
 * that fragment's refer button with the new count. setFilter narrows the held list by a search
 * string, and setFilterWhenEmptyString swaps a full list back in; both refresh every row.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class ContactsListadapter extends RecyclerView.Adapter<ContactsListadapter.MyViewHolder> {

    private Typeface mMaterialTypeFace;
    private ArrayList<ContactModel> contacts_list;
    private Context mContext;
    /**
     * Fragment whose btn_refer label the click handler rewrites after each selection change.
     */
    private ReferFriendFragment from_refer_fragment;

    public ContactsListadapter(DashboardActivity mActivity, ArrayList<ContactModel> contact_array, ReferFriendFragment mReferFriendFragment) {
        this.contacts_list = contact_array;
        this.mContext = mActivity;
        this.mMaterialTypeFace = Utility.getMaterialIconsRegular(mContext);
        from_refer_fragment = mReferFriendFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contact, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position indexes whatever list is currently held, which after setFilter is the filtered
        // list, not the original one.
        ContactModel _model = contacts_list.get(position);

        // Both flags draw a checked icon; when a contact has both, the theme color set second
        // overwrites the gray, so a selected contact always shows in the theme color.
        if (_model.isRemove() || _model.ismContacts_Flow()) {
            if (_model.isRemove()) {
                holder.tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.very_dark_gray));
            }
            if (_model.ismContacts_Flow()) {
                holder.tv_check.setTextColor(StyleUtils.getThemeColor(mContext));
            }
            holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_checked));
        } else {
            holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_unchecked));
            holder.tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.very_dark_gray));
        }
        holder.tv_contact_name.setText(_model.getDisplayName());
        holder.tv_contact_number.setText(_model.getPhoneNumber());
        // The view id carries the row position to the click listener below, and it is reset on
        // every bind because recycled holders move between positions.
        holder.tv_check.setId(position);

        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the contact's selection for the referral; the view id holds the position
                int id = v.getId();

                ContactModel mContactsFriend = contacts_list.get(id);
                // Contacts flagged isRemove are locked: a click never toggles them, and only the
                // zero-count check at the end runs.
                if (!mContactsFriend.isRemove()) {
                    if (!mContactsFriend.ismContacts_Flow()) {
                        mContactsFriend.setmContacts_Flow(true);
                        // Number and name are appended together so the two static lists grow in
                        // step; picking a second contact, for example, makes the button read
                        // "REFER 2 FRIENDS".
                        ReferFriendFragment.contactsarray.add(contacts_list.get(id).getPhoneNumber());
                        ReferFriendFragment.contactsarray_names.add(contacts_list.get(id).getDisplayName());
                        from_refer_fragment.btn_refer.setText("REFER " + ReferFriendFragment.contactsarray.size() + " FRIENDS");
                        // Rebinding all rows redraws this row's icon from the flag just changed.
                        notifyDataSetChanged();

                    } else {
                        mContactsFriend.setmContacts_Flow(false);
                        // indexOf removes the first entry equal to this contact's number, and the
                        // next line does the same for its name.
                        ReferFriendFragment.contactsarray.remove(ReferFriendFragment.contactsarray.indexOf(contacts_list.get(id).getPhoneNumber()));
                        ReferFriendFragment.contactsarray_names.remove(ReferFriendFragment.contactsarray_names.indexOf(contacts_list.get(id).getDisplayName()));
                        from_refer_fragment.btn_refer.setText("REFER " + ReferFriendFragment.contactsarray.size() + " FRIENDS");
                        notifyDataSetChanged();

                    }
                }
                // Once the last selection is cleared the button shows the resource label instead
                // of "REFER 0 FRIENDS".
                if (ReferFriendFragment.contactsarray.size() == 0) {
                    from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_refer_caps));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return contacts_list.size();
    }

    /**
     * A null or empty title does nothing. A phone number matches on a case-sensitive substring,
     * and a name matches after lowercasing both sides, so "ANN" matches "Joanna". It filters the
     * list currently held, so each later call can only narrow an earlier result until
     * setFilterWhenEmptyString puts a full list back.
     */
    public void setFilter(String title) {

        if (!Utility.isValueNullOrEmpty(title)) {
            ArrayList<ContactModel> mList = new ArrayList<>();
            for (int i = 0; i < contacts_list.size(); i++) {
                if (contacts_list.get(i).getPhoneNumber().contains(title)) {
                    mList.add(contacts_list.get(i));
                } else if (!Utility.isValueNullOrEmpty(contacts_list.get(i).getDisplayName())) {
                    if (contacts_list.get(i).getDisplayName().toLowerCase().contains(title.toLowerCase()))
                        mList.add(contacts_list.get(i));
                }
            }
            // When nothing matches, the list and the display stay as they were rather than going
            // empty.
            if (mList.size() > 0) {
                contacts_list = mList;
                notifyDataSetChanged();
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_user;
        private TextView tv_contact_number, tv_contact_name, tv_check;


        /**
         * Typefaces and the themed iv_user background are set once per inflated row;
         * onBindViewHolder only changes text, icons and colors.
         */
        private MyViewHolder(View view) {
            super(view);


            iv_user = view.findViewById(R.id.iv_user);


            tv_contact_number = view.findViewById(R.id.tv_contact_number);
            tv_contact_number.setTypeface(Utility.getOswaldLight(mContext));

            tv_contact_name = view.findViewById(R.id.tv_contact_name);
            tv_contact_name.setTypeface(Utility.getOswaldRegular(mContext));

            tv_check = view.findViewById(R.id.tv_check);
            tv_check.setTypeface(Utility.setTypeFace_fm_new(mContext));

            StyleUtils.applyThemeColorToBackground(mContext, iv_user);

        }

        @Override
        public void onClick(final View view) {

            getLayoutPosition();

        }

    }

    /**
     * Replaces the held list outright with the caller's list, undoing any filtering, and redraws
     * every row.
     */
    public void setFilterWhenEmptyString(ArrayList<ContactModel> contact_array) {


        contacts_list = contact_array;

        //assigning new list to adapter's list
        notifyDataSetChanged();
        contact_array.size();

    }
}
