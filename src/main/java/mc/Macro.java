package mc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles everything regarding macros.
 */
public class Macro {

    private List<Step> steps = new ArrayList<Step>();
    private int code;
    private int code2;
    /**
     * -1 means no step has run yet. Adding or deleting a step resets it to -1.
     */
    private int position = -1;
    public short orig = -1;
    public short dest = 0;
    private Boolean blockCB;
    public boolean loopon = false;
    public boolean nowdo = false;
    /**
     * One timer thread is shared by every macro, so all scheduled runs share the same thread.
     */
    public static Timer tme = new Timer();

    /**
     * Identifies a macro based on the primary and secondary shortcut code.
     *
     * @param coden Primary shortcut code.
     * @param coden2 Secondary shortcut code.
     * @param block Block flag.
     */
    public Macro(int coden, int coden2, boolean block) {
        code = coden;
        code2 = coden2;
        blockCB = block;
    }

    /**
     * Adds a new step.
     */
    public void Add() {
        steps.add(new Step());
    }

    /**
     * Inserts a new step at the specified position.
     *
     * @param where Step number.
     */
    public void Add(int where) {
        steps.add(where, new Step());
        // Inserting at 0 needs at least one existing step, because the old first step is read at
        // index 1. If its sleep time is "-", its Sequence flag is cleared.
        if (where == 0 && "-".equals(steps.get(1).getSleepTime())) {
            steps.get(1).Sequence = false;
        }
        position = -1;
    }

    /**
     * Deletes the step specified.
     *
     * @param where Step number.
     */
    public void Delete(int where) {
        steps.remove(where);
        position = -1;
    }

    /**
     * Returns the collection of user-defined steps.
     *
     * @return List object containing step definitions.
     */
    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Returns the primary shortcut code.
     *
     * @return Primary shortcut code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Sets the primary shortcut code.
     *
     * @param code Primary shortcut code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the secondary shortcut code.
     *
     * @return Secondary shortcut code.
     */
    public int getCode2() {
        return code2;
    }

    /**
     * Sets a secondary shortcut code.
     *
     * @param code2 Secondary shortcut code.
     */
    public void setCode2(int code2) {
        this.code2 = code2;
    }

    /**
     * Returns the block flag.
     *
     * @return True if enabled.
     */
    public Boolean getBlockCB() {
        return blockCB;
    }

    /**
     * Sets the block flag.
     *
     * @param BlockCB True to enable.
     */
    public void setBlockCB(Boolean BlockCB) {
        this.blockCB = BlockCB;
    }

    /**
     * Returns the index of the last execution step.
     *
     * @return The last step's index.
     */
    public int getCount() {
        return position;
    }

    /**
     * Sets the index of the next step.
     *
     * @param count The index of the next step.
     */
    public void setCount(int count) {
        this.position = count;
    }

    /**
     * Advances the step index forwards, wrapping to the first step.
     */
    public void setCountUp() {
        // Wraps around. With 3 steps, position 2 becomes 0.
        if (position == steps.size() - 1) {
            position = 0;
        } else {
            ++position;
        }
    }

    /**
     * Moves the step index backwards, wrapping to the last step.
     */
    public void setCountDown() {
        // Both -1 and 0 wrap to the last step.
        if (position < 1) {
            position = steps.size() - 1;
        } else {
            --position;
        }
    }

    /**
     * Orchestrates whether the step sequence should move forwards or backwards.
     */
    public void count() {
        if (MC.backwards == false) {
            setCountUp();
        } else {
            setCountDown();
        }
    }

    /**
     * Returns the index of the step following the given one in the given
     * direction (forwards or backwards), wrapping around.
     *
     * @param pos Index of the current step.
     * @param backwards Direction.
     * @return Index of the next step.
     */
    public short next(int pos, boolean backwards) {
        if (!backwards) {
            // With 3 steps, next(2, false) is 0 and next(0, true) is 2.
            return (pos < steps.size() - 1 ? (short) ++pos : 0);
        } else {
            return (pos > 0 ? (short) --pos : (short) (steps.size() - 1));
        }
    }

    /**
     * Loops a macro (forwards).
     */
    public void loopf() {
        int i;
        // The start time is recorded only when the first step of the range repeats at least once;
        // otherwise it stays 0.
        MC.time0 = getSteps().get(orig).getReps() > 0 ? System.currentTimeMillis() : 0;
        // Runs reps passes over steps orig..dest inclusive, each preceded by a pause of freq ms. A
        // pause ends the loop early.
        for (i = 1; i < getSteps().get(orig).getReps() + 1 && !User33.pause; ++i) {
            try {
                Thread.sleep(getSteps().get(orig).getFreq());
            } catch (InterruptedException ex) {
                Logger.getLogger(MC.class.getName()).log(Level.SEVERE, null, ex);
            }
            for (int pos = orig; pos < dest + 1; ++pos) {
                Step.toother = false;
                MC.execute(this, pos);
                Step.toother = true;
                if (User33.pause) {
                    break;
                }
            }
        }
        // The start index is handed to MC before orig goes back to -1.
        dest = 0;
        MC.orig = orig;
        orig = -1;
        MC.time0 = 0;
    }

    /**
     * Loops a macro (backwards).
     */
    public void loopb() {
        int i;
        MC.time0 = getSteps().get(orig).getReps() > 0 ? System.currentTimeMillis() : 0;
        // Runs reps + 1 passes from dest down to orig. Example: reps 1, orig 2, dest 4. Pass 0
        // sleeps step 4's time, then runs 3 and 2. Pass 1 runs only 4.
        for (i = 0; i < getSteps().get(orig).getReps() + 1; ++i) {
            for (int pos = dest; pos >= orig; --pos) {
                if (i == 0 && pos == dest) {
                    try {
                        // Step dest's sleep time must be a plain integer string, or parseInt
                        // throws.
                        Thread.sleep(Integer.parseInt(getSteps().get(dest).getSleepTime()));
                    } catch (InterruptedException ex) {
                        Logger.getLogger(MC.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    pos--;
                }
                // The final pass stops after step dest and sets MC.nosleep.
                if (i == getSteps().get(orig).getReps() && pos == dest - 1 || User33.pause) {
                    MC.nosleep = true;
                    break;
                }
                Step.toother = false;

                MC.execute(this, pos);

                Step.toother = true;

            }
            if (User33.pause) {
                break;
            }
            // No freq pause follows the final pass.
            if (i != getSteps().get(orig).getReps()) {
                try {
                    Thread.sleep(getSteps().get(orig).getFreq());
                } catch (InterruptedException ex) {
                    Logger.getLogger(MC.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        dest = 0;
        orig = -1;
        MC.time0 = 0;
    }

    /**
     * Sets a timer to execute a macro at a particular time of day.
     *
     * @param mac Macro to be executed.
     */
    public void dolater(final int mac) {
        // A limit of -1 keeps trailing empties, so "14:" splits into "14" and "", and the empty
        // minute becomes 0.
        final String[] hourminute = steps.get(0).getSleepTime().split(":", -1);
        if (hourminute.length > 1 && "".equals(hourminute[1])) {
            hourminute[1] = "0";
        }
        // Schedules only for hour below 24 and minute below 60, and only when no timer has just
        // fired.
        if (hourminute.length > 1 && MC.IsNumber(hourminute[0]) && Math.abs(Integer.parseInt(hourminute[0])) < 24 && MC.IsNumber(hourminute[1]) && Math.abs(Integer.parseInt(hourminute[1])) < 60 && nowdo == false) {
            Calendar date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourminute[0]));
            date.set(Calendar.MINUTE, Integer.parseInt(hourminute[1]));
            date.set(Calendar.SECOND, 0);
            int comp = (int) (Calendar.getInstance().getTimeInMillis() - date.getTimeInMillis());
            if (comp >= 0) {
                date.add(Calendar.DAY_OF_YEAR, 1);
            }
            tme.schedule(new TimerTask() {
                @Override
                public void run() {
                    User33.code = code;
                    MC.nextmacro = (short) mac;
                    MC.fullfil = 0;
                    // The next call to dolater sees nowdo set, skips scheduling and clears the
                    // flag, so a fired run is not scheduled again at once.
                    nowdo = true;
                }
            }, date.getTime());
            System.out.println(date.getTime());
            User33.code = 0;
        } else {
            nowdo = false;
        }
    }

}
