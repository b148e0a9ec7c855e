// Stand-in for the MWX ad SDK (com.cyreno.mwx2, not served by any registry): a reward the ad grants: its currency type and amount.
package com.cyreno.mwx2;

public class MWXReward {
    private final String type;
    private final String amount;

    public MWXReward(String type, String amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }
}
