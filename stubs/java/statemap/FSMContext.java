// Stand-in for the SMC statemap runtime 6.x (net.sf.smc): context holding the current state, the transition name and the push/pop state stack.
package statemap;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.EmptyStackException;

public abstract class FSMContext implements Serializable {
    private static final long serialVersionUID = 1L;

    protected State _state;
    protected State _previousState;
    protected String _transition = "";
    private final ArrayDeque<State> _stateStack = new ArrayDeque<>();
    private boolean _debugFlag;

    protected FSMContext(State initState) {
        _state = initState;
    }

    /** Runs the start state's entry action. */
    public abstract void enterStartState();

    /** The number shown in brackets on each debug line. */
    public int getIdentityId() {
        return System.identityHashCode(this);
    }

    public boolean getDebugFlag() {
        return _debugFlag;
    }

    public void setDebugFlag(boolean flag) {
        _debugFlag = flag;
    }

    public PrintStream getDebugStream() {
        return System.err;
    }

    public State getState() throws StateUndefinedException {
        if (_state == null) {
            throw new StateUndefinedException();
        }
        return _state;
    }

    /** The state held before the last clearState; the one to name while a transition runs. */
    public State getPreviousState() {
        return _previousState;
    }

    /** The event being handled, or "" outside a transition. */
    public String getTransition() {
        return _transition;
    }

    public void setState(State state) {
        if (_debugFlag) {
            getDebugStream().println("[" + getIdentityId() + "]NEW STATE    : " + state.getName());
        }
        _state = state;
    }

    /** Drops the current state while a transition runs; events fired meanwhile throw StateUndefinedException. */
    public void clearState() {
        _previousState = _state;
        _state = null;
    }

    /** Keeps the current state on the stack and makes the given state current. No entry action runs. */
    public void pushState(State state) {
        if (_debugFlag) {
            getDebugStream().println("[" + getIdentityId() + "]PUSH TO STATE   : " + state.getName());
        }
        if (_state != null) {
            _stateStack.push(_state);
        }
        _state = state;
    }

    /** Makes the last pushed state current again. No entry action runs. */
    public void popState() {
        if (_stateStack.isEmpty()) {
            if (_debugFlag) {
                getDebugStream().println("[" + getIdentityId() + "]POPPING ON EMPTY STATE STACK.");
            }
            throw new EmptyStackException();
        }
        _state = _stateStack.pop();
        if (_debugFlag) {
            getDebugStream().println("[" + getIdentityId() + "]POP TO STATE    : " + _state.getName());
        }
    }
}
