/*
 * Describes a trainer in a chat listing: instructor identity, picture, a note with its creation
 * date and an unread-message count. Being a Model subtype lets a Parser<Model> return it, and the
 * same type also serves as a container through its list of TrainerChatModel entries.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainerChatModel extends Model implements Serializable {

    private int INSTRUCTORID;

    private String FIRSTNAME;

    private String LASTNAME;

    private String IMAGE;

    private String CREATEDATE;

    private String NOTE;

    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    private int UNREADMESSAGES;

    /**
     * Lets one instance act as the wrapper for a whole list of trainers; Java serialization of the
     * wrapper also writes every element of this list.
     */
    private ArrayList<TrainerChatModel> trainerChatModels;

    public int getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(int INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public int getUNREADMESSAGES() {
        return UNREADMESSAGES;
    }

    public void setUNREADMESSAGES(int UNREADMESSAGES) {
        this.UNREADMESSAGES = UNREADMESSAGES;
    }


    public ArrayList<TrainerChatModel> getTrainerChatModels() {
        return trainerChatModels;
    }

    public void setTrainerChatModels(ArrayList<TrainerChatModel> trainerChatModels) {
        this.trainerChatModels = trainerChatModels;
    }
}
