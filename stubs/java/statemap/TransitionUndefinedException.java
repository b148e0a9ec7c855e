// Stand-in for the SMC statemap runtime 6.x (net.sf.smc): thrown when a state has no handler for an event.
package statemap;

public class TransitionUndefinedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TransitionUndefinedException(String reason) {
        super(reason);
    }
}
