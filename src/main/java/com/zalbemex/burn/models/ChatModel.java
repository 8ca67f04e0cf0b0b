/*
 * Mutable record of four int ids, a note string, seven boolean flags, a creation-date string and a
 * list of further ChatModel instances, all behind plain getters and setters. Because the list
 * holds the same type, instances can nest to any depth, and nothing stops an instance from
 * appearing in its own list, in which case a recursive walk over the lists would never end.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

public class ChatModel extends Model {
    private int PROFILENOTEID;
    private int TRAINERID;
    private int CLIENTID;
    private int TESTID;
    private boolean FROMCLIENT;
    private String NOTE;
    private boolean HIDDEN;
    private boolean SMS;
    private boolean EMAIL;
    private boolean PUSH;
    private boolean READBYTRAINER;
    private boolean READBYCLIENT;
    /**
     * CREATEDATE is raw text; ordering instances by it relies on its string form, since no date
     * parsing happens here.
     */
    private String CREATEDATE;
    /**
     * Starts null and is stored by reference without copying, so after setChatModels the caller's
     * list and this field are the same object.
     */
    private ArrayList<ChatModel> chatModels;

    public int getPROFILENOTEID() {
        return PROFILENOTEID;
    }

    public void setPROFILENOTEID(int PROFILENOTEID) {
        this.PROFILENOTEID = PROFILENOTEID;
    }

    public int getTRAINERID() {
        return TRAINERID;
    }

    public void setTRAINERID(int TRAINERID) {
        this.TRAINERID = TRAINERID;
    }

    public int getCLIENTID() {
        return CLIENTID;
    }

    public void setCLIENTID(int CLIENTID) {
        this.CLIENTID = CLIENTID;
    }

    public int getTESTID() {
        return TESTID;
    }

    public void setTESTID(int TESTID) {
        this.TESTID = TESTID;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    /**
     * Boolean getters here use the get-prefix rather than is, unlike BuyItemModel.
     */
    public boolean getFROMCLIENT() {
        return FROMCLIENT;
    }

    public void setFROMCLIENT(boolean FROMCLIENT) {
        this.FROMCLIENT = FROMCLIENT;
    }

    public boolean getHIDDEN() {
        return HIDDEN;
    }

    public void setHIDDEN(boolean HIDDEN) {
        this.HIDDEN = HIDDEN;
    }

    public boolean getSMS() {
        return SMS;
    }

    public void setSMS(boolean SMS) {
        this.SMS = SMS;
    }

    public boolean getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(boolean EMAIL) {
        this.EMAIL = EMAIL;
    }

    public boolean getPUSH() {
        return PUSH;
    }

    public void setPUSH(boolean PUSH) {
        this.PUSH = PUSH;
    }

    public boolean getREADBYTRAINER() {
        return READBYTRAINER;
    }

    public void setREADBYTRAINER(boolean READBYTRAINER) {
        this.READBYTRAINER = READBYTRAINER;
    }

    public boolean getREADBYCLIENT() {
        return READBYCLIENT;
    }

    public void setREADBYCLIENT(boolean READBYCLIENT) {
        this.READBYCLIENT = READBYCLIENT;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public ArrayList<ChatModel> getChatModels() {
        return chatModels;
    }

    public void setChatModels(ArrayList<ChatModel> chatModels) {
        this.chatModels = chatModels;
    }
}
