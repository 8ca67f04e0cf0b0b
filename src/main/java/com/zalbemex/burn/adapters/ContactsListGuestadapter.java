/*
 * Lists phone contacts in a RecyclerView with a check icon for choosing guest-pass recipients,
 * writing straight into the owning SendGuestPassFragment. Checking a row appends its number and
 * name to the fragment's contactsarray and contactsarray_names and relabels its send button with
 * the count; unchecking removes them again. Rows marked as removed show as checked in gray and
 * ignore taps. setFilter narrows the current list, while setFilterWhenEmptyString and
 * updateContactsList replace it with a list from the caller.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class ContactsListGuestadapter extends RecyclerView.Adapter<ContactsListGuestadapter.MyViewHolder> {
    private ArrayList<ContactModel> contacts_list;

    private Context mContext;
    private SendGuestPassFragment from_refer_fragment;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contact, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ContactModel row = contacts_list.get(position);

            // A removed row shows the checked icon in very_dark_gray, and a selected row shows it
            // in the theme colour. A row that is both gets the theme colour, because that colour
            // is set second. Any other row shows the unchecked icon in gray.
            if (row.isRemove() || row.ismContacts_Flow()) {
                if (row.isRemove()) {
                    holder.tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.very_dark_gray));
                }
                if (row.ismContacts_Flow()) {
                    holder.tv_check.setTextColor(StyleUtils.getThemeColor(mContext));
                }
                holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_checked));
            } else {

                holder.tv_check.setText(Utility.getResourcesString(mContext, R.string.icon_circle_unchecked));
                holder.tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.very_dark_gray));
            }

        holder.tv_contact_name.setText(row.getDisplayName());
        holder.tv_contact_number.setText(row.getPhoneNumber());

        // The view id carries the position at bind time, and the listener uses it as the index
        // into contacts_list.
        holder.tv_check.setId(position);
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int id = view.getId();

                    ContactModel row_reContactModel = contacts_list.get(id);

                    // Taps on removed rows change neither the model nor the fragment's lists.
                    if (!row_reContactModel.isRemove()) {
                        if (!row_reContactModel.ismContacts_Flow()) {
                            row_reContactModel.setmContacts_Flow(true);

                            from_refer_fragment.contactsarray.add(contacts_list.get(id).getPhoneNumber());
                            from_refer_fragment.contactsarray_names.add(contacts_list.get(id).getDisplayName());

                            // While passLimit differs from passesCompleted, the label shows the
                            // selected count, e.g. three checks give "SEND 3 GUEST PASSES".
                            // Otherwise it shows the generic send string.
                            if (from_refer_fragment.passLimit != from_refer_fragment.passesCompleted) {
                                from_refer_fragment.btn_refer.setText("SEND " + from_refer_fragment.contactsarray.size() + " GUEST PASSES");
                            } else {
                                from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));
                            }

                            notifyDataSetChanged();

                        } else {
                            row_reContactModel.setmContacts_Flow(false);

                            // The first list entry equal to this contact's number is removed, and
                            // likewise for the name, so the two lists stay the same length.
                            from_refer_fragment.contactsarray.remove(from_refer_fragment.contactsarray.indexOf(contacts_list.get(id).getPhoneNumber()));
                            from_refer_fragment.contactsarray_names.remove(from_refer_fragment.contactsarray_names.indexOf(contacts_list.get(id).getDisplayName()));

                            if (from_refer_fragment.passLimit != from_refer_fragment.passesCompleted) {
                                from_refer_fragment.btn_refer.setText("SEND " + from_refer_fragment.contactsarray.size() + " GUEST PASS");
                            } else {
                                from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));
                            }

                            notifyDataSetChanged();
                        }
                    }
                    // Once no contacts are selected, the generic label replaces any count label
                    // set above.
                    if (from_refer_fragment.contactsarray.size() == 0) {
                        from_refer_fragment.btn_refer.setText(Utility.getResourcesString(mContext, R.string.str_send_guest_pass));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return contacts_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_user;
        private TextView tv_contact_number, tv_contact_name, tv_check;

        /**
         * Fonts and the themed avatar background are applied once per holder, not on each bind.
         */
        private MyViewHolder(View view) {
            super(view);


            iv_user = (ImageView) view.findViewById(R.id.iv_user);
            tv_contact_number = (TextView) view.findViewById(R.id.tv_contact_number);
            tv_contact_number.setTypeface(Utility.getOswaldLight(mContext));
            tv_contact_name = (TextView) view.findViewById(R.id.tv_contact_name);
            tv_contact_name.setTypeface(Utility.getOswaldRegular(mContext));
            tv_check = (TextView) view.findViewById(R.id.tv_check);
            tv_check.setTypeface(Utility.setTypeFace_fm_new(mContext));
            StyleUtils.applyThemeColorToBackground(mContext, iv_user);


        }

        @Override
        public void onClick(View view) {

            getLayoutPosition();


        }
    }


    /*
    * Narrows the list to contacts whose number or name matches the query; the list is kept as is when nothing matches
    * */
    public void setFilter(String s) {
        if (!Utility.isValueNullOrEmpty(s)) {
            ArrayList<ContactModel> active_array = new ArrayList<>();
            for (int i = 0; i < contacts_list.size(); i++) {
                if (contacts_list.get(i).getPhoneNumber().contains(s)) {
                    active_array.add(contacts_list.get(i));
                } else if (!Utility.isValueNullOrEmpty(contacts_list.get(i).getDisplayName()) && contacts_list.get(i).getDisplayName().toLowerCase().contains(s.toLowerCase())) {
                    active_array.add(contacts_list.get(i));
                }
            }
            if (active_array.size() > 0) {
                contacts_list = active_array;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The given list is kept as the backing list, so the selection flags set on its ContactModel
     * objects are visible to the caller.
     */
    public ContactsListGuestadapter(DashboardActivity context,
                                    ArrayList<ContactModel> contactList, SendGuestPassFragment fragmentReferFriends) {

        this.contacts_list = contactList;
        this.mContext = context;
        this.from_refer_fragment = fragmentReferFriends;
    }


    /**
     * Replaces the backing list and refreshes all rows; this restores the full list after
     * setFilter has narrowed it.
     */
    public void setFilterWhenEmptyString(ArrayList<ContactModel> contactsFilteredList) {
        this.contacts_list = contactsFilteredList;
        notifyDataSetChanged();
        contactsFilteredList.size();
    }

    /**
     * Swaps in a new contact list and redraws every row; selections carry over only through the
     * flags already on the ContactModel objects.
     */
    public void updateContactsList(ArrayList<ContactModel> mcontactlist) {
        this.contacts_list =mcontactlist;
        notifyDataSetChanged();

    }

}
