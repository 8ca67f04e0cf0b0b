package com.zalbemex.burn.models;

/** The answer to a card update (UpdateCreditCardParser): Data on success, the message otherwise. */
public class UpdateCreditCardModel extends Model {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
