// Stand-in for an internal Appboy SDK type (obfuscated name): dispatches an SDK action.
package bo.app;

public interface be<T> {
    void a(T action);
}
