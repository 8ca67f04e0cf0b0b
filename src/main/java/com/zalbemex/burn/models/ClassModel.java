package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A class by name, as ScheduleInstructorListAdapter lists it.
 */
public class ClassModel implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
