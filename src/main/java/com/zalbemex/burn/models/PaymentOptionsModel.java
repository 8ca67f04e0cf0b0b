/*
 * Wraps a status String and a list of payment entries, and returns the list reference exactly as
 * it was set.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentOptionsModel extends Model implements Serializable {
    private String Success;
    private ArrayList<PaymentOptionsDataModel> paymentOptionsDataModels;

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    /**
     * No copy is made and nothing initialises the list, so this returns null until the setter
     * runs, and changes made through the returned list affect this object.
     */
    public ArrayList<PaymentOptionsDataModel> getPaymentOptionsDataModels() {
        return paymentOptionsDataModels;
    }

    public void setPaymentOptionsDataModels(ArrayList<PaymentOptionsDataModel> paymentOptionsDataModels) {
        this.paymentOptionsDataModels = paymentOptionsDataModels;
    }
}
