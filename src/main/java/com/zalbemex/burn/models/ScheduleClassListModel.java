package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The list of ScheduleClassModels a schedule request answers with.
 */
public class ScheduleClassListModel extends Model {

    private ArrayList<ScheduleClassModel> mScheduleClassModels;

    public ArrayList<ScheduleClassModel> getScheduleClassModels() {
        return mScheduleClassModels;
    }

    public void setScheduleClassModels(ArrayList<ScheduleClassModel> items) {
        this.mScheduleClassModels = items;
    }
}
