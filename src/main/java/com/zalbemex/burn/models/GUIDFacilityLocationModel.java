/*
 * Adds a list of locations to Model; it stays null until setLocationsModels runs, and the getter
 * returns that same list, not a copy.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Result of the enterprise locations request (GUIDFacilityLocationParser).
 */
public class GUIDFacilityLocationModel extends Model {

    private ArrayList<LocationsModel> locationsModels;

    public ArrayList<LocationsModel> getLocationsModels() {
        return locationsModels;
    }

    public void setLocationsModels(ArrayList<LocationsModel> locationsModels) {
        this.locationsModels = locationsModels;
    }
}
