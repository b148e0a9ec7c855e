// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the virtual currency of the configuration.
package com.draratix.mediate.model;

public class VirtualCurrency {
    public String name;
    public double exchangeRate;
    public long rewardMax;
    public long rewardMin;
    public boolean roundUp;
}
