// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the survey screen settings: the survey wall URL and its texts.
package com.fenlania.internal.m;

import java.util.HashMap;
import java.util.Map;

public class g implements Cloneable {
    /** The survey wall URL; the JVM property tapresearch.survey_url sets it (this machine by default). */
    public String a = System.getProperty("tapresearch.survey_url", "http://127.0.0.1/tapresearch/survey?sdk=android");
    private HashMap<String, String> texts = new HashMap<>();

    public g() {
        texts.put("abandon_alert_title", "Leave survey?");
        texts.put("abandon", "If you leave now, this survey will not count.");
        texts.put("abandon_alert_continue", "Leave");
        texts.put("abandon_alert_cancel", "Stay");
    }

    public String a(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() throws CloneNotSupportedException {
        g copy = (g) super.clone();
        copy.texts = (HashMap<String, String>) texts.clone();
        return copy;
    }
}
