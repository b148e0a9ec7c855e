// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): a reward delivered to the user.
package com.draratix.mediate;

public class HyprMediateReward {
    public final String virtualCurrencyName;
    public final long virtualCurrencyAmount;

    public HyprMediateReward(String virtualCurrencyName, long virtualCurrencyAmount) {
        this.virtualCurrencyName = virtualCurrencyName;
        this.virtualCurrencyAmount = virtualCurrencyAmount;
    }

    @Override
    public String toString() {
        return virtualCurrencyAmount + " " + virtualCurrencyName;
    }
}
