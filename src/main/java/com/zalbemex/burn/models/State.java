package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of assets/states.json. The field names are the JSON keys, so Gson fills them
 * directly; RegistrationValidation reads the same keys with org.json.
 */
public class State implements Serializable {

    private String NAME;
    private int COUNTRYID;
    private String ABBREVIATION;

    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        this.NAME = name;
    }

    public int getCountryId() {
        return COUNTRYID;
    }

    public String getAbbreviation() {
        return ABBREVIATION;
    }

    /**
     * Root object of assets/states.json: {"states":[...]}.
     */
    public static class States implements Serializable {

        private List<State> states = new ArrayList<>();

        public List<State> getStates() {
            return states;
        }
    }
}
