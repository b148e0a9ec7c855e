// Stand-in for the Leanplum SDK's built-in message templates: the app registers its own templates
// under the same names right after this call, so none are defined here.
package com.leanplum.messagetemplates;

import android.content.Context;

public class MessageTemplates {
    public static void register(Context context) {
    }
}
