/*
 * Extends Model with the fields of one logged activity, each filled through its own setter; the
 * parent activity name and the calorie count are the two values read back through getters.
 */
package com.zalbemex.burn.models;

/** The activity Fitbit's web API logged for the member (its "activityLog"). */
public class FitBitModel extends Model {

    private int activityId;
    private int activityParentId;
    private String activityParentName;
    /**
     * An int, so it reads 0 until setCalories runs, and a real 0 cannot be told apart from a value
     * that was never set.
     */
    private int calories;
    private String description;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityParentId(int activityParentId) {
        this.activityParentId = activityParentId;
    }

    public String getActivityParentName() {
        return activityParentName;
    }

    public void setActivityParentName(String activityParentName) {
        this.activityParentName = activityParentName;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
