/*
 * Serializable holder for one marketing widget: facility and app ids, a position, a link, a title
 * and subtitle, start and end times and an inactive flag. Every field is filled through a setter,
 * but only url, title and sub_title have getters, so code that shows a widget can read just those
 * three.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * One marketing banner from the configuration MARKETINGWIDGETS list. The parser keeps only active
 * widgets whose date range includes today.
 */
public class MarketingWidgetsModel implements Serializable {

    private String facility_id;
    private String app_id;
    private int position;
    private String url;
    private String title;
    private String sub_title;
    /**
     * Start and end times are kept as raw strings, and this class does no date parsing or range
     * check on them.
     */
    private String start_time;
    private String end_time;
    /**
     * Defaults to false when setInactive is never called.
     */
    private boolean inactive;

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }
}
