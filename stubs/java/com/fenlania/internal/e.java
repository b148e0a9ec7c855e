// Stand-in for the TapResearch SDK (com.fenlania, not served by any registry): the survey session: its settings and id.
package com.fenlania.internal;

import com.fenlania.internal.m.g;

public class e {
    private static final e INSTANCE = new e();

    private final g config = new g();
    private Session session = new Session();

    public static e a() {
        return INSTANCE;
    }

    public g e() {
        return config;
    }

    public Session f() {
        return session;
    }

    /** Ends the current survey session. */
    public void c() {
        session = new Session();
    }

    /** Tells the screen listener nothing more: the survey screen reports its own close. */
    public void d() {
    }

    /** A survey session; a is its id. */
    public static class Session {
        private static int next = 1;
        public final int a;

        Session() {
            synchronized (Session.class) {
                a = next++;
            }
        }
    }
}
