// Stand-in for the Leanplum SDK annotation parser: loads each class so that its static Var
// fields register their defaults.
package com.leanplum.annotations;

public class Parser {
    public static void parseVariablesForClasses(Class<?>... classes) {
        for (Class<?> cls : classes) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                android.util.Log.e("Leanplum", "Cannot load " + cls.getName(), e);
            }
        }
    }
}
