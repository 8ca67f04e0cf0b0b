/*
 * Plain holder for one configured widget: setters fill every field, but only the widget id and url
 * can be read back through getters.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * One entry of the configuration WIDGETS list, identified by widget_id (for example "REWARDS").
 */
public class WidgetsModel implements Serializable {

    private String facility_id;
    private String app_id;
    private String widget_id;
    /**
     * The widget's place in the configured order, kept as a number, while the height and width
     * below are strings.
     */
    private int position;
    private String url;
    private String image;
    /**
     * Title, height and width keep the m prefix in their setter names, so code filling them must
     * call setmTitle, setmHeight and setmWidth.
     */
    private String mTitle;
    private String mHeight;
    private String mWidth;

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getWidget_id() {
        return widget_id;
    }

    public void setWidget_id(String widget_id) {
        this.widget_id = widget_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    public void setmWidth(String mWidth) {
        this.mWidth = mWidth;
    }
}
