package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The list of ScheduleDateModels a schedule request answers with.
 */
public class ScheduleDateListModel extends Model {

    private ArrayList<ScheduleDateModel> mScheduleDateModels;

    public ArrayList<ScheduleDateModel> getScheduleDateModels() {
        return mScheduleDateModels;
    }

    public void setScheduleDateModels(ArrayList<ScheduleDateModel> items) {
        this.mScheduleDateModels = items;
    }
}
