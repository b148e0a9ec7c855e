// Stand-in for the Vungle publisher SDK (ad network): play options are kept, nothing plays.
package com.vungle.publisher;

public class AdConfig {
    private boolean incentivized, soundEnabled = true, backButtonImmediatelyEnabled, immersiveMode, transitionAnimationEnabled;
    private String incentivizedUserId;
    private Orientation orientation = Orientation.matchVideo;

    public void setIncentivized(boolean v) { incentivized = v; }
    public boolean isIncentivized() { return incentivized; }
    public void setIncentivizedUserId(String v) { incentivizedUserId = v; }
    public String getIncentivizedUserId() { return incentivizedUserId; }
    public void setOrientation(Orientation v) { orientation = v; }
    public Orientation getOrientation() { return orientation; }
    public void setSoundEnabled(boolean v) { soundEnabled = v; }
    public void setBackButtonImmediatelyEnabled(boolean v) { backButtonImmediatelyEnabled = v; }
    public void setImmersiveMode(boolean v) { immersiveMode = v; }
    public void setTransitionAnimationEnabled(boolean v) { transitionAnimationEnabled = v; }
}
