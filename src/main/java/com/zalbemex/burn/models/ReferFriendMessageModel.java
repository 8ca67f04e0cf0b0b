package com.zalbemex.burn.models;

/**
 * The studio's refer-a-friend message: the text for a message to the friends and an e-mail version.
 */
public class ReferFriendMessageModel extends Model {

    private String textbody = "";
    private String emailsubject = "";
    private String emailbody = "";

    public String getTextbody() {
        return textbody;
    }

    public void setTextbody(String textbody) {
        this.textbody = textbody;
    }

    public void setEmailsubject(String emailsubject) {
        this.emailsubject = emailsubject;
    }

    public void setEmailbody(String emailbody) {
        this.emailbody = emailbody;
    }
}
