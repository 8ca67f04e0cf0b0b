/*
 * Holds the facility's settings as plain fields written through setters and read back through
 * getters and is-methods, with no checks, derived values or cross-field rules. Strings and lists
 * stay null, booleans false and ints 0 until their setter runs, so any value the parser leaves out
 * reads as off, empty or zero to every caller. Related values come in parallel sets. There are
 * five heart-rate zones (0 to 4), each with a colour, start, end and points entry, and five RPM
 * zones with int bounds. There are also paired display and require flags for registration fields
 * and a separate DISPLAYPROFILE set for the profile screen. Getters hand out the stored
 * references, including the lists.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Facility configuration returned by the configurations call and filled by ConfigurationsParser:
 * branding and images, heart-rate and RPM zone ranges, which registration and profile fields are
 * shown or required, feature flags, and the lists of side-menu items, widgets, locations,
 * referral types and marketing widgets. It is passed between activities as a Serializable extra.
 */
public class ConfigurationsModel extends Model implements Serializable {

    /**
     * Identifiers are kept as text exactly as received; nothing here ties facilityid to appid, so
     * each reflects only its own setter call.
     */
    private String facilityid;
    private String BUILDTARGET;
    private String flurryapikey;
    private String appid;
    /**
     * Booleans like this one read false until set, so a configuration missing the flag leaves the
     * feature off rather than on.
     */
    private boolean ALLOWGEOCHECKIN;
    private String logo;
    private boolean showprofilebarcode;
    /**
     * Colour values here, in the zone colours and in BASECOLOR are stored as the text received;
     * turning them into colour ints is left to callers, which must allow for null when no value
     * was set.
     */
    private String themecolor;
    /**
     * The zone sets share an index from 0 to 4: zone2color, zone2start, zone2end and pointszone2
     * all describe the same zone, so a caller handling zone n reads the nth field of each set.
     */
    private String zone0color;
    private String zone1color;
    private String zone2color;
    private String zone3color;
    private String zone4color;
    private String HOMESCREENIMAGE;
    private String SECONDARYIMAGE;
    /**
     * An int, so an unset limit and a limit of 0 both read as 0 and cannot be told apart here.
     */
    private int GUESTPASSLIMIT;
    /**
     * Heart-rate bounds are text, so they must be parsed before any comparison: with zone2start
     * "120" and zone2end "140", a reading of 130 is placed in zone 2 only after both are turned
     * into numbers, and a null or non-numeric bound makes that parse fail.
     */
    private String zone0start;
    private String zone0end;
    private String zone1start;
    private String zone1end;
    private String zone2start;
    private String zone2end;
    private String zone3start;
    private String zone3end;
    private String zone4start;
    private String zone4end;
    /**
     * Zone points are text as well and need the same parsing before any arithmetic.
     */
    private String pointszone0;
    private String pointszone1;
    private String pointszone2;
    private String pointszone3;
    private String pointszone4;
    private String hrzonecalculationid;
    /**
     * RPM bounds are ints, unlike the heart-rate bounds, so they need no parsing and are never
     * null; when the parser sets none, every RPM zone reads from 0 to 0.
     */
    private int RPMZONE0START;
    private int RPMZONE0END;
    private int RPMZONE1START;
    private int RPMZONE1END;
    private int RPMZONE2START;
    private int RPMZONE2END;
    private int RPMZONE3START;
    private int RPMZONE3END;
    private int RPMZONE4START;
    private int RPMZONE4END;
    private String BASECOLOR;
    private boolean displaykm;
    /**
     * Registration fields come as display/require pairs, each flag its own boolean. The class lets
     * require be true while display is false (say displayphone false, requirephone true), so how
     * such a pair is treated is left to the caller.
     */
    private boolean displayfirstname;
    private boolean requirefirstname;
    private boolean displaylastname;
    private boolean requirelastname;
    private boolean displayemail;
    private boolean requireemail;
    private boolean displaypassword;
    private boolean requirepassword;
    private boolean displayaddress;
    private boolean requireaddress;
    private boolean displayaddress2;
    private boolean requireaddress2;
    private boolean displaycity;
    private boolean requirecity;
    private boolean displaystate;
    private boolean requirestate;
    private boolean displayzip;
    private boolean requirezip;
    private boolean displaycountry;
    private boolean requirecountry;
    private boolean displayphone;
    private boolean requirephone;
    private boolean displayemergency;
    private boolean requireemergency;
    private boolean displaygender;
    private boolean requiregender;
    private boolean displaybirthday;
    private boolean requirebirthday;
    private boolean displaycreditcard;
    /**
     * requirecreditcard and REQUIRECREDITCARD further down are two separate fields with separate
     * setters, since Java names are case-sensitive; setting one never changes the other.
     */
    private boolean requirecreditcard;
    private boolean displayweight;
    private boolean requireweight;
    private boolean displayshoerental;
    private boolean requireshoerental;
    private boolean displayinstudio;
    private boolean requireinstudio;
    private boolean displayreferredby;
    private boolean requirereferredby;
    private boolean displayterms;
    private boolean requireterms;
    private boolean displayheartrate;
    private boolean requireheartrate;
    private boolean displayshoesize;
    private boolean requireshoesize;
    private boolean displayheight;
    private boolean requireheight;
    /**
     * Terms and privacy values are stored exactly as received and stay null until set, so a caller
     * must check before showing them.
     */
    private String termsandconditions;
    private String privacypolicy;
    /**
     * Kept as text, like weeklygoalminimum below, so any numeric use needs a parse first.
     */
    private String leaderboardunit;
    private String weeklygoalminimum;
    private boolean PERKVILLEENABLED;
    private String PERKVILLETOKEN;
    private String PERKVILLEREFERRALPOINTS;
    /**
     * The login flag and its URL are independent fields, so the flag can be true while OAUTHURL is
     * still null.
     */
    private boolean OAUTHLOGIN;
    private String OAUTHURL;
    private String SCHEDULINGSYSTEMID;
    private String GUID;
    private boolean LISTEN360ENABLED;
    private String LISTEN360KEY;
    private boolean REQUIRECREDITCARD;
    private String FACILITYEMAIL;
    private boolean SHOWCONNECTIONSTATUS;
    private boolean SHOWSTARTWORKOUT;
    /**
     * The five lists stay null until their setters run, so a configuration without a list gives
     * null rather than an empty list, and a caller iterating one must check for null first.
     */
    private ArrayList<MenuItemsModel> menuItemsModels;
    private ArrayList<WidgetsModel> widgetsModels;
    private ArrayList<LocationsModel> locationsModels;
    private ArrayList<ReferredbyModel> referredbyModels;
    /**
     * Serializing this model, as happens when it travels as an Intent extra, also serializes every
     * element of these lists, so each element type must itself be Serializable or writing the
     * extra fails with NotSerializableException.
     */
    private ArrayList<MarketingWidgetsModel> marketingWidgetsModel;
    private boolean OUTSIDEWORKOUTSCOUNT;
    private boolean SHOWMEMBERSLOCATIONSPECIFIC;
    private boolean USEHRCALORIES;
    private String ABCPLANID;
    private String PHONE;
    private String REFERIMAGE;
    private String FAVORITEIMAGE;
    private String FACILITYURL;
    private String DEFAULTSCHEDULEPAGE;
    private boolean ALLOWCREDITCARDUPDATE;
    /**
     * Each tab flag reads false until set, so a configuration that sets none of them leaves every
     * tab reported hidden; nothing here guarantees that at least one tab is shown.
     */
    private boolean SHOWHOMETAB;
    private boolean SHOWSCHEDULETAB;
    private boolean SHOWWORKOUTSTAB;
    private boolean SHOWBUYTAB;
    private boolean SHOWPROFILETAB;
    /**
     * Profile-screen flags form their own set, separate from the registration display flags above:
     * displaygender and DISPLAYPROFILEGENDER are distinct fields, and the profile set has no
     * require counterparts.
     */
    private boolean DISPLAYPROFILEGENDER;
    private boolean DISPLAYPROFILEBIRTHDAY;
    private boolean DISPLAYPROFILEEMERGENCY;
    private boolean DISPLAYPROFILEWEIGHT;
    private boolean DISPLAYPROFILEHEARTRATE;
    private boolean DISPLAYPROFILEHEIGHT;
    private boolean DISPLAYPROFILESHOESIZE;
    private boolean DISPLAYPROFILESHOERENTAL;
    private boolean DISPLAYPROFILEINSTUDIO;
    private boolean DISPLAYPROFILEFIRSTNAME;
    private boolean DISPLAYPROFILELASTNAME;
    private boolean DISPLAYPROFILEEMAIL;
    private boolean DISPLAYPROFILEPASSWORD;
    private boolean DISPLAYPROFILEADDRESS;
    private boolean DISPLAYPROFILEADDRESS2;
    private boolean DISPLAYPROFILECITY;
    private boolean DISPLAYPROFILESTATE;
    private boolean DISPLAYPROFILEZIP;
    private boolean DISPLAYPROFILECOUNTRY;
    private boolean DISPLAYPROFILEPHONE;
    private boolean SHOWREGISTERBUTTON;
    private boolean TRAVELPASS;
    /**
     * The late-cancellation text and hours are independent: when unset, the hours read 0 while the
     * text reads null, so a check on one can disagree with a check on the other for the same
     * configuration.
     */
    private String lateCancellationText;
    private int lateCancellationHours;
    private boolean GDPROPTIN;
    private boolean ACTIVEAPP;

    /**
     * Getters return the stored value or reference as is; nothing is computed or defaulted on
     * read.
     */
    public String getFacilityid() {
        return facilityid;
    }

    /**
     * Setters assign without checks, so passing null returns a String field to its unset state.
     */
    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public void setBUILDTARGET(String BUILDTARGET) {
        this.BUILDTARGET = BUILDTARGET;
    }

    public void setFlurryapikey(String flurryapikey) {
        this.flurryapikey = flurryapikey;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setALLOWGEOCHECKIN(boolean ALLOWGEOCHECKIN) {
        this.ALLOWGEOCHECKIN = ALLOWGEOCHECKIN;
    }

    public boolean isALLOWGEOCHECKIN() {
        return ALLOWGEOCHECKIN;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShowprofilebarcode(boolean showprofilebarcode) {
        this.showprofilebarcode = showprofilebarcode;
    }

    public boolean isShowprofilebarcode() {
        return showprofilebarcode;
    }

    public String getThemecolor() {
        return themecolor;
    }

    public void setThemecolor(String themecolor) {
        this.themecolor = themecolor;
    }

    public String getZone0color() {
        return zone0color;
    }

    public void setZone0color(String zone0color) {
        this.zone0color = zone0color;
    }

    public String getZone1color() {
        return zone1color;
    }

    public void setZone1color(String zone1color) {
        this.zone1color = zone1color;
    }

    public String getZone2color() {
        return zone2color;
    }

    public void setZone2color(String zone2color) {
        this.zone2color = zone2color;
    }

    public String getZone3color() {
        return zone3color;
    }

    public void setZone3color(String zone3color) {
        this.zone3color = zone3color;
    }

    public String getZone4color() {
        return zone4color;
    }

    public void setZone4color(String zone4color) {
        this.zone4color = zone4color;
    }

    public String getHOMESCREENIMAGE() {
        return HOMESCREENIMAGE;
    }

    public void setHOMESCREENIMAGE(String HOMESCREENIMAGE) {
        this.HOMESCREENIMAGE = HOMESCREENIMAGE;
    }

    public String getSECONDARYIMAGE() {
        return SECONDARYIMAGE;
    }

    public void setSECONDARYIMAGE(String SECONDARYIMAGE) {
        this.SECONDARYIMAGE = SECONDARYIMAGE;
    }

    public void setGUESTPASSLIMIT(int GUESTPASSLIMIT) {
        this.GUESTPASSLIMIT = GUESTPASSLIMIT;
    }

    /**
     * Returns the text as stored, so a caller measuring the width of zone 0 from "100" and "119"
     * must parse both to get 19.
     */
    public String getZone0start() {
        return zone0start;
    }

    public void setZone0start(String zone0start) {
        this.zone0start = zone0start;
    }

    public String getZone0end() {
        return zone0end;
    }

    public void setZone0end(String zone0end) {
        this.zone0end = zone0end;
    }

    public String getZone1start() {
        return zone1start;
    }

    public void setZone1start(String zone1start) {
        this.zone1start = zone1start;
    }

    public String getZone1end() {
        return zone1end;
    }

    public void setZone1end(String zone1end) {
        this.zone1end = zone1end;
    }

    public String getZone2start() {
        return zone2start;
    }

    public void setZone2start(String zone2start) {
        this.zone2start = zone2start;
    }

    public String getZone2end() {
        return zone2end;
    }

    public void setZone2end(String zone2end) {
        this.zone2end = zone2end;
    }

    public String getZone3start() {
        return zone3start;
    }

    public void setZone3start(String zone3start) {
        this.zone3start = zone3start;
    }

    public String getZone3end() {
        return zone3end;
    }

    public void setZone3end(String zone3end) {
        this.zone3end = zone3end;
    }

    public String getZone4start() {
        return zone4start;
    }

    public void setZone4start(String zone4start) {
        this.zone4start = zone4start;
    }

    public String getZone4end() {
        return zone4end;
    }

    public void setZone4end(String zone4end) {
        this.zone4end = zone4end;
    }

    public String getPointszone0() {
        return pointszone0;
    }

    public void setPointszone0(String pointszone0) {
        this.pointszone0 = pointszone0;
    }

    public String getPointszone1() {
        return pointszone1;
    }

    public void setPointszone1(String pointszone1) {
        this.pointszone1 = pointszone1;
    }

    public String getPointszone2() {
        return pointszone2;
    }

    public void setPointszone2(String pointszone2) {
        this.pointszone2 = pointszone2;
    }

    public String getPointszone3() {
        return pointszone3;
    }

    public void setPointszone3(String pointszone3) {
        this.pointszone3 = pointszone3;
    }

    public String getPointszone4() {
        return pointszone4;
    }

    public void setPointszone4(String pointszone4) {
        this.pointszone4 = pointszone4;
    }

    public String getHrzonecalculationid() {
        return hrzonecalculationid;
    }

    public void setHrzonecalculationid(String hrzonecalculationid) {
        this.hrzonecalculationid = hrzonecalculationid;
    }

    /**
     * Returns the int directly; with RPMZONE0START 0 and RPMZONE0END 60, a caller places 45 RPM in
     * zone 0 with plain comparisons.
     */
    public int getRPMZONE0START() {
        return RPMZONE0START;
    }

    public void setRPMZONE0START(int RPMZONE0START) {
        this.RPMZONE0START = RPMZONE0START;
    }

    public int getRPMZONE0END() {
        return RPMZONE0END;
    }

    public void setRPMZONE0END(int RPMZONE0END) {
        this.RPMZONE0END = RPMZONE0END;
    }

    public int getRPMZONE1START() {
        return RPMZONE1START;
    }

    public void setRPMZONE1START(int RPMZONE1START) {
        this.RPMZONE1START = RPMZONE1START;
    }

    public int getRPMZONE1END() {
        return RPMZONE1END;
    }

    public void setRPMZONE1END(int RPMZONE1END) {
        this.RPMZONE1END = RPMZONE1END;
    }

    public int getRPMZONE2START() {
        return RPMZONE2START;
    }

    public void setRPMZONE2START(int RPMZONE2START) {
        this.RPMZONE2START = RPMZONE2START;
    }

    public int getRPMZONE2END() {
        return RPMZONE2END;
    }

    public void setRPMZONE2END(int RPMZONE2END) {
        this.RPMZONE2END = RPMZONE2END;
    }

    public int getRPMZONE3START() {
        return RPMZONE3START;
    }

    public void setRPMZONE3START(int RPMZONE3START) {
        this.RPMZONE3START = RPMZONE3START;
    }

    public int getRPMZONE3END() {
        return RPMZONE3END;
    }

    public void setRPMZONE3END(int RPMZONE3END) {
        this.RPMZONE3END = RPMZONE3END;
    }

    public int getRPMZONE4START() {
        return RPMZONE4START;
    }

    public void setRPMZONE4START(int RPMZONE4START) {
        this.RPMZONE4START = RPMZONE4START;
    }

    public int getRPMZONE4END() {
        return RPMZONE4END;
    }

    public void setRPMZONE4END(int RPMZONE4END) {
        this.RPMZONE4END = RPMZONE4END;
    }

    public void setBASECOLOR(String BASECOLOR) {
        this.BASECOLOR = BASECOLOR;
    }

    public void setDisplaykm(boolean displaykm) {
        this.displaykm = displaykm;
    }

    /**
     * Each is-method reads only its own flag; isDisplayfirstname knows nothing of
     * isRequirefirstname, so both must be asked separately.
     */
    public boolean isDisplayfirstname() {
        return displayfirstname;
    }

    public void setDisplayfirstname(boolean displayfirstname) {
        this.displayfirstname = displayfirstname;
    }

    public boolean isRequirefirstname() {
        return requirefirstname;
    }

    public void setRequirefirstname(boolean requirefirstname) {
        this.requirefirstname = requirefirstname;
    }

    public boolean isDisplaylastname() {
        return displaylastname;
    }

    public void setDisplaylastname(boolean displaylastname) {
        this.displaylastname = displaylastname;
    }

    public boolean isRequirelastname() {
        return requirelastname;
    }

    public void setRequirelastname(boolean requirelastname) {
        this.requirelastname = requirelastname;
    }

    public boolean isDisplayemail() {
        return displayemail;
    }

    public void setDisplayemail(boolean displayemail) {
        this.displayemail = displayemail;
    }

    public boolean isRequireemail() {
        return requireemail;
    }

    public void setRequireemail(boolean requireemail) {
        this.requireemail = requireemail;
    }

    public boolean isDisplaypassword() {
        return displaypassword;
    }

    public void setDisplaypassword(boolean displaypassword) {
        this.displaypassword = displaypassword;
    }

    public boolean isRequirepassword() {
        return requirepassword;
    }

    public void setRequirepassword(boolean requirepassword) {
        this.requirepassword = requirepassword;
    }

    public boolean isDisplayaddress() {
        return displayaddress;
    }

    public void setDisplayaddress(boolean displayaddress) {
        this.displayaddress = displayaddress;
    }

    public boolean isRequireaddress() {
        return requireaddress;
    }

    public void setRequireaddress(boolean requireaddress) {
        this.requireaddress = requireaddress;
    }

    public boolean isDisplayaddress2() {
        return displayaddress2;
    }

    public void setDisplayaddress2(boolean displayaddress2) {
        this.displayaddress2 = displayaddress2;
    }

    public boolean isRequireaddress2() {
        return requireaddress2;
    }

    public void setRequireaddress2(boolean requireaddress2) {
        this.requireaddress2 = requireaddress2;
    }

    public boolean isDisplaycity() {
        return displaycity;
    }

    public void setDisplaycity(boolean displaycity) {
        this.displaycity = displaycity;
    }

    public boolean isRequirecity() {
        return requirecity;
    }

    public void setRequirecity(boolean requirecity) {
        this.requirecity = requirecity;
    }

    public boolean isDisplaystate() {
        return displaystate;
    }

    public void setDisplaystate(boolean displaystate) {
        this.displaystate = displaystate;
    }

    public boolean isRequirestate() {
        return requirestate;
    }

    public void setRequirestate(boolean requirestate) {
        this.requirestate = requirestate;
    }

    public boolean isDisplayzip() {
        return displayzip;
    }

    public void setDisplayzip(boolean displayzip) {
        this.displayzip = displayzip;
    }

    public boolean isRequirezip() {
        return requirezip;
    }

    public void setRequirezip(boolean requirezip) {
        this.requirezip = requirezip;
    }

    public boolean isDisplaycountry() {
        return displaycountry;
    }

    public void setDisplaycountry(boolean displaycountry) {
        this.displaycountry = displaycountry;
    }

    public boolean isRequirecountry() {
        return requirecountry;
    }

    public void setRequirecountry(boolean requirecountry) {
        this.requirecountry = requirecountry;
    }

    public boolean isDisplayphone() {
        return displayphone;
    }

    public void setDisplayphone(boolean displayphone) {
        this.displayphone = displayphone;
    }

    public boolean isRequirephone() {
        return requirephone;
    }

    public void setRequirephone(boolean requirephone) {
        this.requirephone = requirephone;
    }

    public boolean isDisplayemergency() {
        return displayemergency;
    }

    public void setDisplayemergency(boolean displayemergency) {
        this.displayemergency = displayemergency;
    }

    public boolean isRequireemergency() {
        return requireemergency;
    }

    public void setRequireemergency(boolean requireemergency) {
        this.requireemergency = requireemergency;
    }

    public boolean isDisplaygender() {
        return displaygender;
    }

    public void setDisplaygender(boolean displaygender) {
        this.displaygender = displaygender;
    }

    public boolean isRequiregender() {
        return requiregender;
    }

    public void setRequiregender(boolean requiregender) {
        this.requiregender = requiregender;
    }

    public boolean isDisplaybirthday() {
        return displaybirthday;
    }

    public void setDisplaybirthday(boolean displaybirthday) {
        this.displaybirthday = displaybirthday;
    }

    public boolean isRequirebirthday() {
        return requirebirthday;
    }

    public void setRequirebirthday(boolean requirebirthday) {
        this.requirebirthday = requirebirthday;
    }

    public void setDisplaycreditcard(boolean displaycreditcard) {
        this.displaycreditcard = displaycreditcard;
    }

    public boolean isDisplaycreditcard() {
        return displaycreditcard;
    }

    public void setRequirecreditcard(boolean requirecreditcard) {
        this.requirecreditcard = requirecreditcard;
    }

    public boolean isDisplayweight() {
        return displayweight;
    }

    public void setDisplayweight(boolean displayweight) {
        this.displayweight = displayweight;
    }

    public boolean isRequireweight() {
        return requireweight;
    }

    public void setRequireweight(boolean requireweight) {
        this.requireweight = requireweight;
    }

    public void setDisplayshoerental(boolean displayshoerental) {
        this.displayshoerental = displayshoerental;
    }

    public void setRequireshoerental(boolean requireshoerental) {
        this.requireshoerental = requireshoerental;
    }

    public boolean isDisplayinstudio() {
        return displayinstudio;
    }

    public void setDisplayinstudio(boolean displayinstudio) {
        this.displayinstudio = displayinstudio;
    }

    public boolean isRequireinstudio() {
        return requireinstudio;
    }

    public void setRequireinstudio(boolean requireinstudio) {
        this.requireinstudio = requireinstudio;
    }

    public boolean isDisplayreferredby() {
        return displayreferredby;
    }

    public void setDisplayreferredby(boolean displayreferredby) {
        this.displayreferredby = displayreferredby;
    }

    public boolean isRequirereferredby() {
        return requirereferredby;
    }

    public void setRequirereferredby(boolean requirereferredby) {
        this.requirereferredby = requirereferredby;
    }

    public boolean isDisplayterms() {
        return displayterms;
    }

    public void setDisplayterms(boolean displayterms) {
        this.displayterms = displayterms;
    }

    public void setRequireterms(boolean requireterms) {
        this.requireterms = requireterms;
    }

    public boolean isDisplayheartrate() {
        return displayheartrate;
    }

    public void setDisplayheartrate(boolean displayheartrate) {
        this.displayheartrate = displayheartrate;
    }

    public boolean isRequireheartrate() {
        return requireheartrate;
    }

    public void setRequireheartrate(boolean requireheartrate) {
        this.requireheartrate = requireheartrate;
    }

    public boolean isDisplayshoesize() {
        return displayshoesize;
    }

    public void setDisplayshoesize(boolean displayshoesize) {
        this.displayshoesize = displayshoesize;
    }

    public boolean isRequireshoesize() {
        return requireshoesize;
    }

    public void setRequireshoesize(boolean requireshoesize) {
        this.requireshoesize = requireshoesize;
    }

    public void setDisplayheight(boolean displayheight) {
        this.displayheight = displayheight;
    }

    public void setRequireheight(boolean requireheight) {
        this.requireheight = requireheight;
    }

    public String getTermsandconditions() {
        return termsandconditions;
    }

    public void setTermsandconditions(String termsandconditions) {
        this.termsandconditions = termsandconditions;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void setLeaderboardunit(String leaderboardunit) {
        this.leaderboardunit = leaderboardunit;
    }

    public void setWeeklygoalminimum(String weeklygoalminimum) {
        this.weeklygoalminimum = weeklygoalminimum;
    }

    public void setPERKVILLEENABLED(boolean PERKVILLEENABLED) {
        this.PERKVILLEENABLED = PERKVILLEENABLED;
    }

    public void setPERKVILLETOKEN(String PERKVILLETOKEN) {
        this.PERKVILLETOKEN = PERKVILLETOKEN;
    }

    public void setPERKVILLEREFERRALPOINTS(String PERKVILLEREFERRALPOINTS) {
        this.PERKVILLEREFERRALPOINTS = PERKVILLEREFERRALPOINTS;
    }

    public void setOAUTHLOGIN(boolean OAUTHLOGIN) {
        this.OAUTHLOGIN = OAUTHLOGIN;
    }

    public void setOAUTHURL(String OAUTHURL) {
        this.OAUTHURL = OAUTHURL;
    }

    public void setSCHEDULINGSYSTEMID(String SCHEDULINGSYSTEMID) {
        this.SCHEDULINGSYSTEMID = SCHEDULINGSYSTEMID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setLISTEN360ENABLED(boolean LISTEN360ENABLED) {
        this.LISTEN360ENABLED = LISTEN360ENABLED;
    }

    public void setLISTEN360KEY(String LISTEN360KEY) {
        this.LISTEN360KEY = LISTEN360KEY;
    }

    /**
     * Writes only the upper-case field, leaving requirecreditcard as it was.
     */
    public void setREQUIRECREDITCARD(boolean REQUIRECREDITCARD) {
        this.REQUIRECREDITCARD = REQUIRECREDITCARD;
    }

    public void setFACILITYEMAIL(String FACILITYEMAIL) {
        this.FACILITYEMAIL = FACILITYEMAIL;
    }

    public void setSHOWCONNECTIONSTATUS(boolean SHOWCONNECTIONSTATUS) {
        this.SHOWCONNECTIONSTATUS = SHOWCONNECTIONSTATUS;
    }

    public void setSHOWSTARTWORKOUT(boolean SHOWSTARTWORKOUT) {
        this.SHOWSTARTWORKOUT = SHOWSTARTWORKOUT;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds, removes or sorts entries
     * changes them for every other holder of this instance.
     */
    public ArrayList<MenuItemsModel> getMenuItemsModels() {
        return menuItemsModels;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * through this model.
     */
    public void setMenuItemsModels(ArrayList<MenuItemsModel> menuItemsModels) {
        this.menuItemsModels = menuItemsModels;
    }

    public ArrayList<WidgetsModel> getWidgetsModels() {
        return widgetsModels;
    }

    public void setWidgetsModels(ArrayList<WidgetsModel> widgetsModels) {
        this.widgetsModels = widgetsModels;
    }

    public ArrayList<LocationsModel> getLocationsModels() {
        return locationsModels;
    }

    public void setLocationsModels(ArrayList<LocationsModel> locationsModels) {
        this.locationsModels = locationsModels;
    }

    public ArrayList<ReferredbyModel> getReferredbyModels() {
        return referredbyModels;
    }

    public void setReferredbyModels(ArrayList<ReferredbyModel> referredbyModels) {
        this.referredbyModels = referredbyModels;
    }

    public void setMarketingWidgetsModel(ArrayList<MarketingWidgetsModel> marketingWidgetsModel) {
        this.marketingWidgetsModel = marketingWidgetsModel;
    }

    public ArrayList<MarketingWidgetsModel> getMarketingWidgetsModel() {
        return marketingWidgetsModel;
    }

    public boolean isOUTSIDEWORKOUTSCOUNT() {
        return OUTSIDEWORKOUTSCOUNT;
    }

    public void setOUTSIDEWORKOUTSCOUNT(boolean OUTSIDEWORKOUTSCOUNT) {
        this.OUTSIDEWORKOUTSCOUNT = OUTSIDEWORKOUTSCOUNT;
    }

    public void setSHOWMEMBERSLOCATIONSPECIFIC(boolean SHOWMEMBERSLOCATIONSPECIFIC) {
        this.SHOWMEMBERSLOCATIONSPECIFIC = SHOWMEMBERSLOCATIONSPECIFIC;
    }

    public void setUSEHRCALORIES(boolean USEHRCALORIES) {
        this.USEHRCALORIES = USEHRCALORIES;
    }

    public void setABCPLANID(String ABCPLANID) {
        this.ABCPLANID = ABCPLANID;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setREFERIMAGE(String REFERIMAGE) {
        this.REFERIMAGE = REFERIMAGE;
    }

    public void setFAVORITEIMAGE(String FAVORITEIMAGE) {
        this.FAVORITEIMAGE = FAVORITEIMAGE;
    }

    public void setFACILITYURL(String FACILITYURL) {
        this.FACILITYURL = FACILITYURL;
    }

    /**
     * Null when unset, so a caller should null-check first or call equals on a constant; calling
     * equals on the returned value when it is null throws NullPointerException.
     */
    public String getDEFAULTSCHEDULEPAGE() {
        return DEFAULTSCHEDULEPAGE;
    }

    public void setDEFAULTSCHEDULEPAGE(String DEFAULTSCHEDULEPAGE) {
        this.DEFAULTSCHEDULEPAGE = DEFAULTSCHEDULEPAGE;
    }

    public void setALLOWCREDITCARDUPDATE(boolean ALLOWCREDITCARDUPDATE) {
        this.ALLOWCREDITCARDUPDATE = ALLOWCREDITCARDUPDATE;
    }

    public boolean isALLOWCREDITCARDUPDATE() {
        return ALLOWCREDITCARDUPDATE;
    }

    public void setSHOWHOMETAB(boolean SHOWHOMETAB) {
        this.SHOWHOMETAB = SHOWHOMETAB;
    }

    public boolean isSHOWHOMETAB() {
        return SHOWHOMETAB;
    }

    public boolean isSHOWSCHEDULETAB() {
        return SHOWSCHEDULETAB;
    }

    public void setSHOWSCHEDULETAB(boolean SHOWSCHEDULETAB) {
        this.SHOWSCHEDULETAB = SHOWSCHEDULETAB;
    }

    public void setSHOWWORKOUTSTAB(boolean SHOWWORKOUTSTAB) {
        this.SHOWWORKOUTSTAB = SHOWWORKOUTSTAB;
    }

    public boolean isSHOWWORKOUTSTAB() {
        return SHOWWORKOUTSTAB;
    }

    public void setSHOWBUYTAB(boolean SHOWBUYTAB) {
        this.SHOWBUYTAB = SHOWBUYTAB;
    }

    public boolean isSHOWBUYTAB() {
        return SHOWBUYTAB;
    }

    public void setSHOWPROFILETAB(boolean SHOWPROFILETAB) {
        this.SHOWPROFILETAB = SHOWPROFILETAB;
    }

    public boolean isSHOWPROFILETAB() {
        return SHOWPROFILETAB;
    }

    /**
     * Reads only DISPLAYPROFILEGENDER; the registration form's flag is read through
     * isDisplaygender.
     */
    public boolean isDISPLAYPROFILEGENDER() {
        return DISPLAYPROFILEGENDER;
    }

    public void setDISPLAYPROFILEGENDER(boolean DISPLAYPROFILEGENDER) {
        this.DISPLAYPROFILEGENDER = DISPLAYPROFILEGENDER;
    }

    public boolean isDISPLAYPROFILEBIRTHDAY() {
        return DISPLAYPROFILEBIRTHDAY;
    }

    public void setDISPLAYPROFILEBIRTHDAY(boolean DISPLAYPROFILEBIRTHDAY) {
        this.DISPLAYPROFILEBIRTHDAY = DISPLAYPROFILEBIRTHDAY;
    }

    public boolean isDISPLAYPROFILEEMERGENCY() {
        return DISPLAYPROFILEEMERGENCY;
    }

    public void setDISPLAYPROFILEEMERGENCY(boolean DISPLAYPROFILEEMERGENCY) {
        this.DISPLAYPROFILEEMERGENCY = DISPLAYPROFILEEMERGENCY;
    }

    public boolean isDISPLAYPROFILEWEIGHT() {
        return DISPLAYPROFILEWEIGHT;
    }

    public void setDISPLAYPROFILEWEIGHT(boolean DISPLAYPROFILEWEIGHT) {
        this.DISPLAYPROFILEWEIGHT = DISPLAYPROFILEWEIGHT;
    }

    public boolean isDISPLAYPROFILEHEARTRATE() {
        return DISPLAYPROFILEHEARTRATE;
    }

    public void setDISPLAYPROFILEHEARTRATE(boolean DISPLAYPROFILEHEARTRATE) {
        this.DISPLAYPROFILEHEARTRATE = DISPLAYPROFILEHEARTRATE;
    }

    public void setDISPLAYPROFILEHEIGHT(boolean DISPLAYPROFILEHEIGHT) {
        this.DISPLAYPROFILEHEIGHT = DISPLAYPROFILEHEIGHT;
    }

    public boolean isDISPLAYPROFILESHOESIZE() {
        return DISPLAYPROFILESHOESIZE;
    }

    public void setDISPLAYPROFILESHOESIZE(boolean DISPLAYPROFILESHOESIZE) {
        this.DISPLAYPROFILESHOESIZE = DISPLAYPROFILESHOESIZE;
    }

    public void setDISPLAYPROFILESHOERENTAL(boolean DISPLAYPROFILESHOERENTAL) {
        this.DISPLAYPROFILESHOERENTAL = DISPLAYPROFILESHOERENTAL;
    }

    public boolean isDISPLAYPROFILEINSTUDIO() {
        return DISPLAYPROFILEINSTUDIO;
    }

    public void setDISPLAYPROFILEINSTUDIO(boolean DISPLAYPROFILEINSTUDIO) {
        this.DISPLAYPROFILEINSTUDIO = DISPLAYPROFILEINSTUDIO;
    }

    public void setDISPLAYPROFILEFIRSTNAME(boolean DISPLAYPROFILEFIRSTNAME) {
        this.DISPLAYPROFILEFIRSTNAME = DISPLAYPROFILEFIRSTNAME;
    }

    public void setDISPLAYPROFILELASTNAME(boolean DISPLAYPROFILELASTNAME) {
        this.DISPLAYPROFILELASTNAME = DISPLAYPROFILELASTNAME;
    }

    public void setDISPLAYPROFILEEMAIL(boolean DISPLAYPROFILEEMAIL) {
        this.DISPLAYPROFILEEMAIL = DISPLAYPROFILEEMAIL;
    }

    public void setDISPLAYPROFILEPASSWORD(boolean DISPLAYPROFILEPASSWORD) {
        this.DISPLAYPROFILEPASSWORD = DISPLAYPROFILEPASSWORD;
    }

    public boolean isDISPLAYPROFILEADDRESS() {
        return DISPLAYPROFILEADDRESS;
    }

    public void setDISPLAYPROFILEADDRESS(boolean DISPLAYPROFILEADDRESS) {
        this.DISPLAYPROFILEADDRESS = DISPLAYPROFILEADDRESS;
    }

    public boolean isDISPLAYPROFILEADDRESS2() {
        return DISPLAYPROFILEADDRESS2;
    }

    public void setDISPLAYPROFILEADDRESS2(boolean DISPLAYPROFILEADDRESS2) {
        this.DISPLAYPROFILEADDRESS2 = DISPLAYPROFILEADDRESS2;
    }

    public boolean isDISPLAYPROFILECITY() {
        return DISPLAYPROFILECITY;
    }

    public void setDISPLAYPROFILECITY(boolean DISPLAYPROFILECITY) {
        this.DISPLAYPROFILECITY = DISPLAYPROFILECITY;
    }

    public boolean isDISPLAYPROFILESTATE() {
        return DISPLAYPROFILESTATE;
    }

    public void setDISPLAYPROFILESTATE(boolean DISPLAYPROFILESTATE) {
        this.DISPLAYPROFILESTATE = DISPLAYPROFILESTATE;
    }

    public boolean isDISPLAYPROFILEZIP() {
        return DISPLAYPROFILEZIP;
    }

    public void setDISPLAYPROFILEZIP(boolean DISPLAYPROFILEZIP) {
        this.DISPLAYPROFILEZIP = DISPLAYPROFILEZIP;
    }

    public boolean isDISPLAYPROFILECOUNTRY() {
        return DISPLAYPROFILECOUNTRY;
    }

    public void setDISPLAYPROFILECOUNTRY(boolean DISPLAYPROFILECOUNTRY) {
        this.DISPLAYPROFILECOUNTRY = DISPLAYPROFILECOUNTRY;
    }

    public boolean isDISPLAYPROFILEPHONE() {
        return DISPLAYPROFILEPHONE;
    }

    public void setDISPLAYPROFILEPHONE(boolean DISPLAYPROFILEPHONE) {
        this.DISPLAYPROFILEPHONE = DISPLAYPROFILEPHONE;
    }

    public boolean isSHOWREGISTERBUTTON() {
        return SHOWREGISTERBUTTON;
    }

    public void setSHOWREGISTERBUTTON(boolean SHOWREGISTERBUTTON) {
        this.SHOWREGISTERBUTTON = SHOWREGISTERBUTTON;
    }

    public void setTRAVELPASS(boolean TRAVELPASS) {
        this.TRAVELPASS = TRAVELPASS;
    }

    public String getLateCancellationText() {
        return lateCancellationText;
    }

    public void setLateCancellationText(String lateCancellationText) {
        this.lateCancellationText = lateCancellationText;
    }

    /**
     * Returns 0 when unset; with 0, a check such as hoursUntilClass < getLateCancellationHours()
     * is false for any class still ahead, so no cancellation counts as late.
     */
    public int getLateCancellationHours() {
        return lateCancellationHours;
    }

    public void setLateCancellationHours(int lateCancellationHours) {
        this.lateCancellationHours = lateCancellationHours;
    }

    public boolean isGDPROPTIN() {
        return GDPROPTIN;
    }

    public void setGDPROPTIN(boolean GDPROPTIN) {
        this.GDPROPTIN = GDPROPTIN;
    }

    public void setACTIVEAPP(boolean ACTIVEAPP) {
        this.ACTIVEAPP = ACTIVEAPP;
    }
}
