/*
 * Holds one entry of the favorite-instructors list built by FavoritesParser, which copies each
 * field from the same-named JSON key with optString.
 */
package com.zalbemex.burn.models;

public class TopThreeFavInstructorModel {

    /**
     * Stored as text even though it is an id; optString turns a numeric JSON id into its string
     * form and a missing one into an empty string.
     */
    private String INSTRUCTORID;

    private String FIRSTNAME;

    private String LASTNAME;

    private String GENDER;

    private String IMAGE;

    /**
     * Kept as a string too, so callers needing a count must parse it themselves.
     */
    private String TOTALCLASSES;

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getTOTALCLASSES() {
        return TOTALCLASSES;
    }

    public void setTOTALCLASSES(String TOTALCLASSES) {
        this.TOTALCLASSES = TOTALCLASSES;
    }
}
