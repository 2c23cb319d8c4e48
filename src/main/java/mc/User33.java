package mc;

/**
 * Holds the keyboard state that the macros run on.
 */
public class User33 {

    /**
     * The shortcut code of the macro to run, 0 for none.
     */
    public static int code = 0;
    /**
     * When set, stops the running macro.
     */
    public static boolean pause = false;
}
