package mc;

import java.util.ArrayList;

/**
 * Holds a collection of macros together with an optional restraint.
 */
public class Macros {

    public ArrayList<Macro> macros;
    /**
     * Null when no restraint is set.
     */
    public String restraint = null;

}
