// Stand-in for an internal Appboy SDK type (obfuscated name): an SDK action sent from a watch.
package bo.app;

public class cg {
    final String name;

    cg(String name) {
        this.name = name;
    }
}
