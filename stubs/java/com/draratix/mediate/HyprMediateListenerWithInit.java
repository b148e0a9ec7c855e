// Stand-in for HyprMX mediation (com.draratix.mediate, not served by any registry): the listener of the app, told also when initialization is done.
package com.draratix.mediate;

public interface HyprMediateListenerWithInit extends HyprMediateListener {
    void hyprMediateInitializationComplete();
}
