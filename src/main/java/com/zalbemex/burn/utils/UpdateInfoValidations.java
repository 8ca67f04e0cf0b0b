/*
 * Supplies month and year strings and shows a full-screen dialog that lets the user pick one value
 * into an EditText. The two list methods build a new ArrayList on every call, and either result
 * can be passed in as spinList. Tapping a row writes its value into the field, passes the field to
 * Utility.removeFocusError and closes the dialog.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This class is made for personal info update
 */
public class UpdateInfoValidations {
    /**
     * This method will return list of months
     * @return the months "01" to "12"
     */
    public ArrayList<String> getMonthList() {
        // The months are zero-padded strings in calendar order, and a new list is built on each
        // call.
        ArrayList<String> list = new ArrayList<>();
        list.add("01");
        list.add("02");
        list.add("03");
        list.add("04");
        list.add("05");
        list.add("06");
        list.add("07");
        list.add("08");
        list.add("09");
        list.add("10");
        list.add("11");
        list.add("12");
        return list;
    }

    /**
     * This method will return list of years
     * @return the current year and the following years
     */
    public ArrayList<String> getYearList() {
        // The list holds 20 entries starting with the current year, with no past years. If
        // Calendar reports year Y, the list runs from Y to Y+19.
        final int YEARS_CNT = 20;
        ArrayList<String> list = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < YEARS_CNT; i++) {
            // String concatenation turns the int into its decimal text.
            list.add("" + (year + i));

        }
        return list;
    }

    /**
     * This method will show a list in dialog for selection
     * @param edit_text edittext
     * @param spinList list
     * @param mContext context
     * @param heading heading
     */
    public void diaplaySpinnerForSelection(final EditText edit_text, final ArrayList<String> spinList, final Activity mContext, String heading) {
        // A new Dialog is built on every call, so no state is shared between calls.
        final Dialog dialog_location = new Dialog(mContext);
        dialog_location.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_location.setContentView(R.layout.dialog_spinner);

        TextView tv_heading=(TextView)dialog_location.findViewById(R.id.tv_heading);
        StyleUtilsKt.applyStyling(tv_heading);
        tv_heading.setText(heading);

        // The window's current attributes are copied first, so only width and height change when
        // they are written back. With a null window, nothing is written back.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = dialog_location.getWindow();
        if(window !=null){
            lWindowParams.copyFrom(dialog_location.getWindow()
                    .getAttributes());
        }

        // The back button cancels the dialog, while setCanceledOnTouchOutside(false) below keeps
        // outside touches from closing it.
        dialog_location.setCancelable(true);
        lWindowParams.width = WindowManager.LayoutParams.FILL_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.FILL_PARENT;
        if(dialog_location.getWindow() != null) {
            dialog_location.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog_location.getWindow().setAttributes(lWindowParams);
        }

        LinearLayout lly_parent = (LinearLayout) dialog_location
                .findViewById(R.id.lly_parent);

        // One row is inflated per entry, in list order. An empty list shows just the heading, and
        // duplicate values give duplicate rows.
        for (int i = 0; i < spinList.size(); i++) {
            final LinearLayout rowView = (LinearLayout) mContext
                    .getLayoutInflater().inflate(
                            R.layout.row_spinner_dialog, null);

            TextView tv_title = (TextView) rowView
                    .findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldLight(mContext));
            tv_title.setText((spinList.get(i)));
            lly_parent.addView(rowView);
            // The value is stored as the view tag, so the click handler reads the value of the
            // tapped row from the view it receives.
            tv_title.setTag(spinList.get(i));
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selected = (String) v.getTag();
                    // This overwrites any text already in the field and then dismisses the dialog.
                    // The dialog closes only on a pick or on back.
                    edit_text.setText(selected);
                    Utility.removeFocusError(edit_text,mContext);
                    dialog_location.dismiss();
                }
            });
        }



        dialog_location.setCanceledOnTouchOutside(false);
        dialog_location.show();
    }

}
