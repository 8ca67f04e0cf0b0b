package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of assets/country.json. The field names are the JSON keys, so Gson fills them
 * directly; RegistrationValidation reads NAME and COUNTRYID with org.json. ABBREVIATION is the
 * country code ("US", "CA") that location and region COUNTRY values are compared with.
 */
public class Country implements Serializable {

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
     * Root object of assets/country.json: {"countries":[...]}.
     */
    public static class Countries implements Serializable {

        private List<Country> countries = new ArrayList<>();

        public List<Country> getCountries() {
            return countries;
        }
    }
}
