/*
 * Converts a JSON array of workout records into one LastWorkoutModel whose list holds a
 * LastWorkoutModel per record. Each record is mapped with Gson. Four parallel lists of names,
 * icons, values and unit suffixes are then built for display. Each stat that passes its check
 * appends one entry to all four lists, so index i in every list describes the same stat. Stats are
 * tried in a fixed order from time through speed, and a record that throws at any step is logged
 * and left out without affecting the rest.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastWorkoutParser implements Parser<Model> {

	/**
	 * Never returns null: if the response is not a JSON array, the error is logged and the wrapper
	 * is returned without setLastWorkoutModels having been called.
	 */
	@Override
	public Model parseResponse(String response, Context context) {

		LastWorkoutModel model = new LastWorkoutModel();
		try {

			JSONArray jsonArray = new JSONArray(response);
			ArrayList<LastWorkoutModel> list_model = new ArrayList<LastWorkoutModel>();

			for (int i = 0; i < jsonArray.length(); i++) {
				try {

				// optJSONObject gives null for an element that is not an object; the toString call
				// below then throws, and the per-record catch skips that element.
				JSONObject object = jsonArray.optJSONObject(i);

				Gson gson = new Gson();

				LastWorkoutModel m = GsonInstrumentation.fromJson(gson, (object instanceof JSONObject ? JSONObjectInstrumentation.toString(object) : object.toString()), LastWorkoutModel.class);

				ArrayList<String> list_names = new ArrayList<String>();
				ArrayList<String> list_values = new ArrayList<String>();
				ArrayList<String> list_icons = new ArrayList<String>();
				ArrayList<String> list_metrics = new ArrayList<String>();

				// Zone times arrive as strings, and a null or non-numeric one throws and drops the
				// whole record. Example: "10", "20", "0", "0", "0" sum to 30, which is passed to
				// Utility.getReturnTimeFormate for the time row.
				double HRS = Double.parseDouble(m.getZONE0TIME()) + Double.parseDouble(m.getZONE1TIME())
						+ Double.parseDouble(m.getZONE2TIME()) + Double.parseDouble(m.getZONE3TIME())
						+ Double.parseDouble(m.getZONE4TIME());

				if (HRS > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_time));
					list_values.add("" + Utility.getReturnTimeFormate(HRS));
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_hour));
					list_metrics.add(" hrs");
				} else {
					// RPM zone times are used only when the heart-rate zones total zero; if both
					// totals are zero, no time row is added at all.
					double RPMHRS = Double.parseDouble(""+m.getZONE0RPMTIME()) + Double
							.parseDouble(""+m.getZONE1RPMTIME())
							+ Double.parseDouble("" + m.getZONE2RPMTIME())
							+ Double.parseDouble("" +m.getZONE3RPMTIME())
							+ Double.parseDouble("" + m.getZONE4RPMTIME());
					if (RPMHRS > 0) {
						list_names.add(Utility.getResourcesString(context,
								R.string.str_time));
						list_values.add("" + Utility.getReturnTimeFormate(RPMHRS));
						list_icons.add(Utility.getResourcesString(context,
								R.string.icon_hour));
						list_metrics.add(" hrs");
					}
				}

				int Calories = 0;

				// The USEHRCALORIES preference picks which calorie source is tried first, and the
				// other source is used only if the first sums to zero or less. Example: preference
				// on, heart-rate zones sum 0 and RPM zones sum 250, so 250 is shown.
				boolean USEHRCALORIES = PrefsHelper.getSharedPrefBooleanData(context, "USEHRCALORIES");

				if (USEHRCALORIES) {
					Calories = m.getZONE0CALORIES()
							+ m.getZONE1CALORIES() + m.getZONE2CALORIES()
							+ m.getZONE3CALORIES() + m.getZONE4CALORIES();
					if (Calories <= 0) {
						Calories = m.getZONE0RPMCALORIES()
								+ m.getZONE1RPMCALORIES()
								+ m.getZONE2RPMCALORIES()
								+ m.getZONE3RPMCALORIES() + m.getZONE4RPMCALORIES();
					}

				} else {
					Calories = m.getZONE0RPMCALORIES()
							+ m.getZONE1RPMCALORIES()
							+ m.getZONE2RPMCALORIES()
							+ m.getZONE3RPMCALORIES() + m.getZONE4RPMCALORIES();
					if (Calories <= 0) {
						Calories = m.getZONE0CALORIES()
								+ m.getZONE1CALORIES() + m.getZONE2CALORIES()
								+ m.getZONE3CALORIES() + m.getZONE4CALORIES();
					}
				}

				if (Calories > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_calories));
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_calories));
					// Totals above 999 go through Utility.covertWordToPrice, while smaller ones
					// are shown as plain digits, e.g. 850 stays "850".
					if (Calories > 999)
						list_values.add(Utility.covertWordToPrice(""+Calories));
					else
						list_values.add(Calories + "");

					list_metrics.add(" cal");
				}

				if (m.getMAXHEARTRATE() > 0 || m.getMINHEARTRATE() > 0) {

					list_names.add(Utility.getResourcesString(context,
							R.string.str_heart_rate));
					list_values.add(m.getAVGHEARTRATE() + "/"
							+ m.getMAXHEARTRATE());
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_heart_rate));
					list_metrics.add(" bpm");
				}

				if (m.getPOINTS() > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_points));
					list_values.add(Utility.covertWordToPrice(m
							.getPOINTS() + ""));
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_rewards));
					list_metrics.add("");
				}
				if (m.getDISTANCE() > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_distance));
					list_values.add("" + m.getDISTANCE());
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_distance));
					list_metrics.add(" mi");
				}
				// More than one participant is required, so rank 1 of 1 adds no row, while rank 3
				// of 12 shows "3/12".
				if (m.getRANK() > 0 && m.getPARTICIPANTS() > 1) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_rank));
					list_values.add(m.getRANK() + "/"
							+ m.getPARTICIPANTS());
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_rank_font_awesome));
					list_metrics.add(" rank");
				}
				// The value is truncated before the check, so an average of 0.7 becomes 0 and adds
				// no row.
				int AVERAGEPOWER = (int) m.getAVERAGEPOWER();
				if (AVERAGEPOWER > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_rpm));
					list_values.add("" + Utility.covertWordToPrice(""+AVERAGEPOWER));
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_power));
					list_metrics.add(" rpm");
				}

				if (m.getMAXWATTS() > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_watts));
					list_values.add(""
							+ (int) m.getAVERAGEWATTS());
					list_icons.add(Utility.getResourcesString(context,
							R.string.icon_watts));
					list_metrics.add(" watts");
				}

				if (m.getAVERAGESPEED() > 0) {
					list_names.add(Utility.getResourcesString(context,
							R.string.str_speed));
					list_values.add(""
							+ (int) m.getAVERAGESPEED());
					list_icons.add(Utility.getResourcesString(context, R.string.icon_speed));
					list_metrics.add(" mph");
				}

				m.setList_icons(list_icons);
				m.setList_values(list_values);
				m.setList_names(list_names);
				m.setList_metrics(list_metrics);

				// Records that threw earlier never reach this list, so positions here need not
				// match positions in the JSON array.
				list_model.add(m);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			model.setLastWorkoutModels(list_model);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return model;
	}
}
