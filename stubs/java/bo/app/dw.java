// Stand-in for an internal Appboy SDK type (obfuscated name): reads SDK actions out of watch data.
package bo.app;

import com.appboy.Appboy;
import com.google.android.gms.wearable.DataMap;

public class dw {
    private static final String TYPE_KEY = "sdk_action_type";
    private static final String ACTION_KEY = "sdk_action";

    public static z b(DataMap data) {
        String type = data != null ? data.getString(TYPE_KEY) : null;
        return "sdk_action".equals(type) ? z.w : z.UNKNOWN;
    }

    public static cg a(DataMap data) {
        String name = data != null ? data.getString(ACTION_KEY) : null;
        return name != null ? new cg(name) : null;
    }

    public static void a(DataMap data, Appboy appboy) {
        String name = data != null ? data.getString(ACTION_KEY) : null;
        if (name != null) {
            appboy.logCustomEvent(name);
        }
    }
}
