/*
 * Holds the same entry fields as LeaderBoardModel (names, image, gender, points, rank and size) as
 * a plain bean with one getter and setter per field and no checks. It carries no nested list, so
 * each instance is a single entry, and it does not itself declare Serializable.
 */
package com.zalbemex.burn.models;

public class LeaderBoardRankModel extends Model {

    /**
     * PROFILEID : 0
     * FIRSTNAME :
     * LASTNAME :
     * NICKNAME :
     * IMAGE :
     * GENDER :
     * POINTS : 0
     * RANK : 0
     * SIZE : 0
     */

    private int PROFILEID;
    private String FIRSTNAME;
    private String LASTNAME;
    private String NICKNAME;
    private String IMAGE;
    private String GENDER;
    private int POINTS;
    private int RANK;
    /**
     * Ints default to 0 and Strings to null, so an instance whose setters were never called
     * reports rank 0 and points 0 rather than a missing value.
     */
    private int SIZE;

    public int getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(int PROFILEID) {
        this.PROFILEID = PROFILEID;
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

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(int POINTS) {
        this.POINTS = POINTS;
    }

    public int getRANK() {
        return RANK;
    }

    public void setRANK(int RANK) {
        this.RANK = RANK;
    }

    public int getSIZE() {
        return SIZE;
    }

    public void setSIZE(int SIZE) {
        this.SIZE = SIZE;
    }
}
