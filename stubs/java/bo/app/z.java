// Stand-in for an internal Appboy SDK type (obfuscated name): kinds of watch data; w is an SDK
// action.
package bo.app;

public enum z {
    w, UNKNOWN
}
