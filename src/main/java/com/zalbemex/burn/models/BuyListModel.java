/*
 * Wraps the parsed list of purchasable items as a Model so it can be returned wherever a Model is
 * expected; the list is null until setBuyItemModels runs.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/** The packages the studio sells (BuyListParser). */
public class BuyListModel extends Model {

    private ArrayList<BuyItemModel> buyItemModels;

    public ArrayList<BuyItemModel> getBuyItemModels() {
        return buyItemModels;
    }

    public void setBuyItemModels(ArrayList<BuyItemModel> buyItemModels) {
        this.buyItemModels = buyItemModels;
    }
}
