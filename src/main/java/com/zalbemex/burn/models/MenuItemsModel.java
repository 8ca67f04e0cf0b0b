/*
 * Serializable holder for one menu entry, filled through setters. Label, icon, url and MENUID can
 * be read back, while facilityid, appid, position and ISHIDDEN are only set here. The position is
 * kept as a String, so ordering by it compares text, not numbers.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * One side-menu entry from the configuration MENUITEMS list. icon is a single glyph of the theme
 * icon font.
 */
public class MenuItemsModel implements Serializable {

    private String facilityid;
    private String appid;
    private String position;
    private String label;
    /**
     * A char holds one UTF-16 unit, so a glyph outside the Basic Multilingual Plane cannot fit in
     * this field.
     */
    private char icon;
    private String url;
    private String MENUID;
    private boolean ISHIDDEN;

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public char getIcon() {
        return icon;
    }

    public void setIcon(char icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMENUID() {
        return MENUID;
    }

    public void setMENUID(String MENUID) {
        this.MENUID = MENUID;
    }

    public void setISHIDDEN(boolean ISHIDDEN) {
        this.ISHIDDEN = ISHIDDEN;
    }
}
