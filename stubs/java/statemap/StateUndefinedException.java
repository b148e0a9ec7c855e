// Stand-in for the SMC statemap runtime 6.x (net.sf.smc): thrown when an event arrives while no state is set.
package statemap;

public class StateUndefinedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public StateUndefinedException() {
        super();
    }
}
