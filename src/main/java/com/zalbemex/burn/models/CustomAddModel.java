/*
 * Serializable holder of an int, a title, a unicode string and a float, all set by the one
 * four-argument constructor and changeable later through setters. Declaring that constructor
 * removes the implicit no-argument one, so every creation must supply all four values.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the members changes the computed one and previously
 * serialized instances can no longer be read.
 */
public class CustomAddModel extends Model implements Serializable {
    private int ImageName;
    private String Title;
    private String Unicode;
    private float cal_value;

    public CustomAddModel(int imageName, String title, String unicode, float cal_value) {
        ImageName = imageName;
        Title = title;
        Unicode = unicode;
        this.cal_value = cal_value;
    }

    public int getImageName() {
        return ImageName;
    }

    public void setImageName(int imageName) {
        ImageName = imageName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUnicode() {
        return Unicode;
    }

    public void setUnicode(String unicode) {
        Unicode = unicode;
    }

    public float getCal_value() {
        return cal_value;
    }

    public void setCal_value(float cal_value) {
        this.cal_value = cal_value;
    }
}
