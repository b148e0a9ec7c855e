// Stand-in for an internal Appboy SDK type (obfuscated name): the action dispatcher; actions are
// logged only.
package bo.app;

import android.content.Context;

public class ba implements be<cg> {
    public ba(Context context) {
    }

    @Override
    public void a(cg action) {
        android.util.Log.i("Appboy", "Wear SDK action: " + action.name);
    }
}
