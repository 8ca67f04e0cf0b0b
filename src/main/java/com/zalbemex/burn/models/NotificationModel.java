/*
 * Plain holder for one inbox notification, made of a numeric id and twelve text fields that can
 * each be read and written. The text fields start as empty strings and isopened starts as "N", so
 * a new instance returns no null until a setter is passed null. The id stays 0 until it is set.
 */
package com.zalbemex.burn.models;

/**
 * A notification kept in the inbox (table notificationHistory, whose columns are all NOT NULL:
 * every text defaults to ""; isopened is "Y" once read, "N" before).
 */
public class NotificationModel {

    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String instructor_image = "";
    private String instructor_name = "";
    private String body = "";
    private String class_name = "";
    private String attachment_url = "";
    private String category = "";
    /**
     * The appointment id is text here, while ScheduleDateModel keeps APPOINTMENTID as an int, so
     * matching the two needs a conversion.
     */
    private String appointmentid = "";
    /**
     * The read flag is a String, "N" or "Y", not a boolean, so compare it with equals; setIsopened
     * stores any value it is given.
     */
    private String isopened = "N";
    private String icon = "";
    private String title = "";
    private String url = "";
    /**
     * Kept as text, with no time format imposed by this class.
     */
    private String time = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstructor_image() {
        return instructor_image;
    }

    public void setInstructor_image(String instructor_image) {
        this.instructor_image = instructor_image;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public void setInstructor_name(String instructor_name) {
        this.instructor_name = instructor_name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppointmentid() {
        return appointmentid;
    }

    public void setAppointmentid(String appointmentid) {
        this.appointmentid = appointmentid;
    }

    public String getIsopened() {
        return isopened;
    }

    public void setIsopened(String isopened) {
        this.isopened = isopened;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
