// Stand-in for Firebase Performance Monitoring: returns the connection unchanged (nothing measured).
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
