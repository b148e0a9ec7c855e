// Stand-in for the SMC statemap runtime 6.x (net.sf.smc): base of the generated state classes.
package statemap;

import java.io.Serializable;

public abstract class State implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String _name;
    protected int _id;

    protected State(String name, int id) {
        _name = name;
        _id = id;
    }

    public String getName() {
        return _name;
    }
}
