// Stand-in for the Kiip SDK (rewards ad network): the stand-in never creates one.
package me.kiip.sdk;

public class Poptart {
    Poptart() { }

    public void show(android.content.Context context) { }
}
