/*
 * Plain mutable record of twenty-eight values held as ints, Strings and booleans, read and written
 * only through matching getter and setter pairs. It declares no constructor, so only the default
 * one exists, and it performs no validation or derivation; a fresh instance therefore holds 0,
 * false or null in every field until the setters fill it.
 */
package com.zalbemex.burn.models;

public class BuyItemModel {
    /**
     * Both ids are ints, so an instance whose setters were never called reports 0, and callers
     * cannot tell that apart from a real id of 0.
     */
    private int FACILITYLOCATIONSERVICEID;
    private int FACILITYLOCATIONID;
    private String EXTERNALID;
    private String SERVICENAME;
    private String SERVICEBADGE;
    private String SERVICEDESCRIPTION;
    /**
     * SERVICEEXPIRES is kept as raw text; no date parsing happens here, so its format is whatever
     * the setter was given.
     */
    private String SERVICEEXPIRES;
    /**
     * QUANTITY has no bounds check; zero or negative values are stored as given.
     */
    private int QUANTITY;
    /**
     * PRICE is a String, not a number, so totals or comparisons need parsing by the caller, and a
     * null or malformed price only surfaces at that point; TAX below is text in the same way.
     */
    private String PRICE;
    /**
     * The boolean flags default to false, so an instance whose setters were never called reads as
     * every flag off.
     */
    private boolean ONETIMEUSE;
    private boolean ONLINEONLY;
    private boolean CALLOUT;
    private boolean VIPCLASS;
    private boolean ISREADONLY;
    private String REDIRECT;
    /**
     * DISPLAYORDER is only stored; nothing in this class sorts by it, so ordering is left to
     * whoever reads the values.
     */
    private int DISPLAYORDER;
    private boolean DELETE;
    private String TAX;
    private boolean REQUIRETERMSCHECK;
    private String TERMSTEXT;
    /**
     * SELLSAT is an int while SETLOCATION right after it is text, so the two cannot be compared
     * without conversion.
     */
    private int SELLSAT;
    private String SETLOCATION;
    private String CUSTOMTITLE;
    private String PROGRAMID;
    private boolean DISABLESTRIPE;
    private boolean FEATURED;
    private String ICON;
    private String TYPE;

    public int getFACILITYLOCATIONSERVICEID() {
        return FACILITYLOCATIONSERVICEID;
    }

    public void setFACILITYLOCATIONSERVICEID(int FACILITYLOCATIONSERVICEID) {
        this.FACILITYLOCATIONSERVICEID = FACILITYLOCATIONSERVICEID;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getSERVICENAME() {
        return SERVICENAME;
    }

    public void setSERVICENAME(String SERVICENAME) {
        this.SERVICENAME = SERVICENAME;
    }

    public String getSERVICEBADGE() {
        return SERVICEBADGE;
    }

    public void setSERVICEBADGE(String SERVICEBADGE) {
        this.SERVICEBADGE = SERVICEBADGE;
    }

    public String getSERVICEDESCRIPTION() {
        return SERVICEDESCRIPTION;
    }

    public void setSERVICEDESCRIPTION(String SERVICEDESCRIPTION) {
        this.SERVICEDESCRIPTION = SERVICEDESCRIPTION;
    }

    public String getSERVICEEXPIRES() {
        return SERVICEEXPIRES;
    }

    public void setSERVICEEXPIRES(String SERVICEEXPIRES) {
        this.SERVICEEXPIRES = SERVICEEXPIRES;
    }

    public int getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(int QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    /**
     * Boolean accessors in this class use the is-prefix, which doubles it on ISREADONLY as
     * isISREADONLY, whereas ChatModel uses get-prefixed boolean getters, so code that finds
     * accessors by name must handle both styles.
     */
    public boolean isONETIMEUSE() {
        return ONETIMEUSE;
    }

    public void setONETIMEUSE(boolean ONETIMEUSE) {
        this.ONETIMEUSE = ONETIMEUSE;
    }

    public boolean isONLINEONLY() {
        return ONLINEONLY;
    }

    public void setONLINEONLY(boolean ONLINEONLY) {
        this.ONLINEONLY = ONLINEONLY;
    }

    public boolean isCALLOUT() {
        return CALLOUT;
    }

    public void setCALLOUT(boolean CALLOUT) {
        this.CALLOUT = CALLOUT;
    }

    public boolean isVIPCLASS() {
        return VIPCLASS;
    }

    public void setVIPCLASS(boolean VIPCLASS) {
        this.VIPCLASS = VIPCLASS;
    }

    public boolean isISREADONLY() {
        return ISREADONLY;
    }

    public void setISREADONLY(boolean ISREADONLY) {
        this.ISREADONLY = ISREADONLY;
    }

    public String getREDIRECT() {
        return REDIRECT;
    }

    public void setREDIRECT(String REDIRECT) {
        this.REDIRECT = REDIRECT;
    }

    public int getDISPLAYORDER() {
        return DISPLAYORDER;
    }

    public void setDISPLAYORDER(int DISPLAYORDER) {
        this.DISPLAYORDER = DISPLAYORDER;
    }

    public boolean isDELETE() {
        return DELETE;
    }

    public void setDELETE(boolean DELETE) {
        this.DELETE = DELETE;
    }

    public String getTAX() {
        return TAX;
    }

    public void setTAX(String TAX) {
        this.TAX = TAX;
    }

    public boolean isREQUIRETERMSCHECK() {
        return REQUIRETERMSCHECK;
    }

    public void setREQUIRETERMSCHECK(boolean REQUIRETERMSCHECK) {
        this.REQUIRETERMSCHECK = REQUIRETERMSCHECK;
    }

    public String getTERMSTEXT() {
        return TERMSTEXT;
    }

    public void setTERMSTEXT(String TERMSTEXT) {
        this.TERMSTEXT = TERMSTEXT;
    }

    public int getSELLSAT() {
        return SELLSAT;
    }

    public void setSELLSAT(int SELLSAT) {
        this.SELLSAT = SELLSAT;
    }

    public String getSETLOCATION() {
        return SETLOCATION;
    }

    public void setSETLOCATION(String SETLOCATION) {
        this.SETLOCATION = SETLOCATION;
    }

    public String getCUSTOMTITLE() {
        return CUSTOMTITLE;
    }

    public void setCUSTOMTITLE(String CUSTOMTITLE) {
        this.CUSTOMTITLE = CUSTOMTITLE;
    }

    public String getPROGRAMID() {
        return PROGRAMID;
    }

    public void setPROGRAMID(String PROGRAMID) {
        this.PROGRAMID = PROGRAMID;
    }

    public boolean isDISABLESTRIPE() {
        return DISABLESTRIPE;
    }

    public void setDISABLESTRIPE(boolean DISABLESTRIPE) {
        this.DISABLESTRIPE = DISABLESTRIPE;
    }

    public boolean isFEATURED() {
        return FEATURED;
    }

    public void setFEATURED(boolean FEATURED) {
        this.FEATURED = FEATURED;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    /**
     * TYPE is free text; no fixed set of values is enforced here.
     */
    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
