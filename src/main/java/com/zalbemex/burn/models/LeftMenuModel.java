/*
 * A plain holder with no logic; its fields start as null, the zero char or false until their
 * setters run.
 */
package com.zalbemex.burn.models;

/**
 * One row of the dashboard's side menu: label, menu id and icon glyph.
 */
public class LeftMenuModel {

    private String mName;
    private String menuId;
    /**
     * Held as a single char, so the icon is one UTF-16 code unit, and a glyph outside the Basic
     * Multilingual Plane would not fit here.
     */
    private char mImage;
    private boolean selected;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public char getmImage() {
        return mImage;
    }

    public void setmImage(char mImage) {
        this.mImage = mImage;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
