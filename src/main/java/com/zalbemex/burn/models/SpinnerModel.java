/*
 * Holds an id, a title, an app id and a redirect app id for one selectable entry, all set at once
 * by the constructor. TitleComparator sorts entries by title regardless of letter case.
 */
package com.zalbemex.burn.models;

import java.util.Comparator;

public class SpinnerModel {
    private String id, title, app_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectapp_id() {
        return redirectapp_id;
    }

    public void setRedirectapp_id(String redirectapp_id) {
        this.redirectapp_id = redirectapp_id;
    }

    private String redirectapp_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * The first parameter becomes the title. The argument order is name, id, redirect id, app id,
     * which differs from the order the fields are declared in.
     */
    public SpinnerModel(String name, String id, String redirectapp_id, String app_id) {
        setTitle(name);
        setId(id);
        setRedirectapp_id(redirectapp_id);
        setApp_id(app_id);
    }

    public static Comparator<SpinnerModel> TitleComparator = new Comparator<SpinnerModel>() {

        @Override
        public int compare(SpinnerModel s1, SpinnerModel s2) {
            // Both titles are upper-cased before compareTo, so "apple" and "Apple" compare equal
            // and "b" sorts after "Apple". A null title throws a NullPointerException here.
            String title1 = s1.getTitle().toUpperCase();
            String title2 = s2.getTitle().toUpperCase();

            //ascending order
            return title1.compareTo(title2);
        }
    };

}
