package com.zalbemex.burn.models;

/**
 * The member's travel pass: the code to show at another location, the passes left, and whether
 * the member is in arrears.
 */
public class UseTravelPassModel extends Model {

    private String code;
    private int remaining;
    private boolean memberInArrears;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public boolean isMemberInArrears() {
        return memberInArrears;
    }

    public void setMemberInArrears(boolean memberInArrears) {
        this.memberInArrears = memberInArrears;
    }
}
