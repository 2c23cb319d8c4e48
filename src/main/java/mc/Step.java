package mc;

/**
 * One step of a macro: a key press or a mouse click, with its wait and its loop settings.
 */
public class Step {

    /**
     * The wait in ms before the step runs. "-" means no wait. On the first step, "HH:MM" is a time
     * of day.
     */
    String sleepTime = "0";
    /**
     * The number of passes, for loopf and loopb.
     */
    int reps;
    /**
     * The pause in ms before each pass.
     */
    int freq;
    /**
     * A Windows virtual-key code. 1, 2 and 4 (VK_LBUTTON, VK_RBUTTON, VK_MBUTTON) mean a click of
     * that mouse button at x, y.
     */
    int key;
    /**
     * Horizontal screen position of a click, in pixels.
     */
    int x;
    /**
     * Vertical screen position of a click, in pixels.
     */
    int y;
    public boolean Sequence;
    public static boolean toother;

    /**
     * Returns the wait before the step runs.
     *
     * @return Wait in ms, "-" or "HH:MM".
     */
    public String getSleepTime() {
        return sleepTime;
    }

    /**
     * Returns the number of passes.
     *
     * @return Number of passes.
     */
    public int getReps() {
        return reps;
    }

    /**
     * Returns the pause before each pass.
     *
     * @return Pause in ms.
     */
    public int getFreq() {
        return freq;
    }

    /**
     * Returns the virtual-key code of the step's action.
     *
     * @return Virtual-key code.
     */
    public int getKey() {
        return key;
    }

    /**
     * Returns the horizontal position of a click.
     *
     * @return Position in pixels.
     */
    public int getX() {
        return x;
    }

    /**
     * Returns the vertical position of a click.
     *
     * @return Position in pixels.
     */
    public int getY() {
        return y;
    }
}
