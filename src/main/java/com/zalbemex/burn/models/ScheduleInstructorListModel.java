/*
 * Wraps the parsed instructor rows in one Model.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The list of ScheduleInstructorModels a schedule request answers with.
 */
public class ScheduleInstructorListModel extends Model {

    /**
     * Null until the setter runs; the setter keeps the caller's list itself, so later changes to
     * that list show here.
     */
    private ArrayList<ScheduleInstructorModel> mScheduleInstructorModels;

    public ArrayList<ScheduleInstructorModel> getScheduleInstructorModels() {
        return mScheduleInstructorModels;
    }

    public void setScheduleInstructorModels(ArrayList<ScheduleInstructorModel> items) {
        this.mScheduleInstructorModels = items;
    }
}
