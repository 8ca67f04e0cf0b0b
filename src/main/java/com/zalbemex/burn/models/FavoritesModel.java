/*
 * Mutable aggregate of three int values, one string and four lists of other model types, with one
 * getter and setter per field. The lists start null and are kept by reference, so readers must
 * handle null as well as empty lists, and changes made to a list after it was set show through the
 * getter.
 */
package com.zalbemex.burn.models;

import java.util.List;

public class FavoritesModel extends Model {
    /**
     * The int fields default to 0, so an unset count and a real count of zero look the same.
     */
    private int TOTALVISITSTHISMONTH;
    private int TOTALVISITSTHISYEAR;
    /**
     * PastClassesDateSeriesString is kept as one string; nothing here splits or parses it.
     */
    private String PastClassesDateSeriesString;
    private int HIGHESTCLASSESINPASTMONTHS;
    /**
     * Nothing limits these lists to three entries; any length, including zero, is accepted as
     * given.
     */
    private List<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK;
    private List<TopThreeFavTimeModel> TOPTHREEFAVTIME;
    private List<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME;
    private List<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS;

    public int getTOTALVISITSTHISMONTH() {
        return TOTALVISITSTHISMONTH;
    }

    public void setTOTALVISITSTHISMONTH(int TOTALVISITSTHISMONTH) {
        this.TOTALVISITSTHISMONTH = TOTALVISITSTHISMONTH;
    }

    public int getTOTALVISITSTHISYEAR() {
        return TOTALVISITSTHISYEAR;
    }

    public void setTOTALVISITSTHISYEAR(int TOTALVISITSTHISYEAR) {
        this.TOTALVISITSTHISYEAR = TOTALVISITSTHISYEAR;
    }

    public String getPastClassesDateSeriesString() {
        return PastClassesDateSeriesString;
    }

    public void setPastClassesDateSeriesString(String pastClassesDateSeriesString) {
        PastClassesDateSeriesString = pastClassesDateSeriesString;
    }

    public int getHIGHESTCLASSESINPASTMONTHS() {
        return HIGHESTCLASSESINPASTMONTHS;
    }

    public void setHIGHESTCLASSESINPASTMONTHS(int HIGHESTCLASSESINPASTMONTHS) {
        this.HIGHESTCLASSESINPASTMONTHS = HIGHESTCLASSESINPASTMONTHS;
    }

    public List<TopThreeDaysModel> getTOPTHREEFAVDAYOFWEEK() {
        return TOPTHREEFAVDAYOFWEEK;
    }

    public void setTOPTHREEFAVDAYOFWEEK(List<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK) {
        this.TOPTHREEFAVDAYOFWEEK = TOPTHREEFAVDAYOFWEEK;
    }

    public List<TopThreeFavTimeModel> getTOPTHREEFAVTIME() {
        return TOPTHREEFAVTIME;
    }

    public void setTOPTHREEFAVTIME(List<TopThreeFavTimeModel> TOPTHREEFAVTIME) {
        this.TOPTHREEFAVTIME = TOPTHREEFAVTIME;
    }

    public List<TopThreeFavNameAndTimeModel> getTOPTHREEFAVNAMEANDTIME() {
        return TOPTHREEFAVNAMEANDTIME;
    }

    public void setTOPTHREEFAVNAMEANDTIME(List<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME) {
        this.TOPTHREEFAVNAMEANDTIME = TOPTHREEFAVNAMEANDTIME;
    }

    public List<TopThreeFavInstructorModel> getTOPTHREEFAVEINSTRUCTORS() {
        return TOPTHREEFAVEINSTRUCTORS;
    }

    /**
     * The list is assigned directly, so the model and the caller share one list object.
     */
    public void setTOPTHREEFAVEINSTRUCTORS(List<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS) {

        this.TOPTHREEFAVEINSTRUCTORS = TOPTHREEFAVEINSTRUCTORS;
    }
}
