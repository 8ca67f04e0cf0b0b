/*
 * Shows a list of strings as rows in a spinner-style dialog, each row in the Oswald Regular font.
 * The list passed to the constructor backs the count, item and position lookups, and getView
 * recycles row views through a tag-held ViewHolder.
 */
package com.zalbemex.burn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

public class SpinnerDialogAdapter extends ArrayAdapter<String> {


    private LayoutInflater inflater;

    private List<String> spinnerModel;
    private BaseActivity parent;

    public SpinnerDialogAdapter(BaseActivity parent, int textViewResourceId, List<String> spinnerModel) {
        // The list is not passed to the superclass, so ArrayAdapter's own storage stays empty and
        // the overrides below must supply every lookup from spinnerModel.
        super(parent, textViewResourceId);
        this.spinnerModel = spinnerModel;
        this.parent = parent;
        inflater = LayoutInflater.from(parent.getApplicationContext());
    }

    @Override
    public int getCount() {
        return spinnerModel.size();
    }

    @Override
    public String getItem(int position) {
        return spinnerModel.get(position);
    }

    @Override
    public int getPosition(String item) {
        // Returns the first match for duplicate strings and -1 when the item is absent.
        return spinnerModel.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // The font is set only when a row is first inflated; recycled rows keep it, so only the
        // text is refreshed per position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_spinner_dialog, null);

            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_title.setTypeface(Utility.getOswaldRegular(parent));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String str = spinnerModel.get(position);
        holder.tv_title.setText(str);

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;

    }

}
