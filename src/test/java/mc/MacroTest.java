package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;

/**
 * Tests editing, stepping, looping and scheduling a macro, through the User32 stand-in.
 */
public class MacroTest {

    /**
     * Creates a macro with one step per key.
     *
     * @param keys Virtual-key codes of the steps.
     * @return The macro.
     */
    static Macro macro(int... keys) {
        Macro mac = new Macro(112, 0, false);
        for (int key : keys) {
            mac.Add();
            mac.getSteps().get(mac.getSteps().size() - 1).key = key;
        }
        return mac;
    }

    /**
     * Returns the stand-in's log lines for pressing and releasing each key.
     *
     * @param keys Virtual-key codes.
     * @return Expected log lines.
     */
    static List<String> keys(int... keys) {
        List<String> lines = new ArrayList<String>();
        for (int key : keys) {
            lines.add("key " + key + " flags 0x0");
            lines.add("key " + key + " flags 0x2");
        }
        return lines;
    }

    /**
     * Empties the stand-in's log.
     */
    static void clearLog() throws IOException {
        Files.write(logPath(), new byte[0]);
    }

    /**
     * Reads the stand-in's log.
     *
     * @return Its lines.
     */
    static List<String> log() throws IOException {
        return Files.readAllLines(logPath());
    }

    /**
     * Returns the path of the stand-in's log.
     *
     * @return The path named by USER32_LOG.
     */
    static Path logPath() {
        return Paths.get(System.getenv("USER32_LOG"));
    }

    /**
     * Add, Add(0) and Delete edit the steps and reset the position.
     */
    @Test
    public void editsSteps() {
        Macro mac = macro(65);
        Step first = mac.getSteps().get(0);
        first.sleepTime = "-";
        first.Sequence = true;
        mac.setCount(0);
        mac.Add(0);
        assertEquals(2, mac.getSteps().size());
        assertEquals(first, mac.getSteps().get(1));
        assertFalse(first.Sequence);
        assertEquals("0", mac.getSteps().get(0).getSleepTime());
        assertEquals(-1, mac.getCount());
        mac.getSteps().get(0).Sequence = true;
        mac.Add(0);
        assertTrue(mac.getSteps().get(1).Sequence);
        mac.setCount(2);
        mac.Delete(2);
        assertEquals(2, mac.getSteps().size());
        assertEquals(-1, mac.getCount());
    }

    /**
     * count() and next() wrap around in both directions.
     */
    @Test
    public void stepsBothWays() {
        Macro mac = macro(65, 66, 67);
        MC.backwards = false;
        mac.count();
        assertEquals(0, mac.getCount());
        mac.setCount(2);
        mac.count();
        assertEquals(0, mac.getCount());
        MC.backwards = true;
        mac.count();
        assertEquals(2, mac.getCount());
        mac.count();
        assertEquals(1, mac.getCount());
        mac.setCount(-1);
        mac.count();
        assertEquals(2, mac.getCount());
        MC.backwards = false;
        assertEquals(0, mac.next(2, false));
        assertEquals(2, mac.next(1, false));
        assertEquals(2, mac.next(0, true));
        assertEquals(0, mac.next(1, true));
    }

    /**
     * loopf runs reps passes over orig..dest after the freq pause, hands orig on, and stops on pause.
     */
    @Test
    public void loopsForwards() throws IOException {
        Macro mac = macro(65, 66, 67);
        mac.getSteps().get(0).reps = 2;
        mac.getSteps().get(0).freq = 100;
        mac.orig = 0;
        mac.dest = 1;
        User33.pause = false;
        clearLog();
        long start = System.currentTimeMillis();
        mac.loopf();
        assertTrue(System.currentTimeMillis() - start >= 200);
        assertEquals(keys(65, 66, 65, 66), log());
        assertEquals(0, MC.orig);
        assertEquals(-1, mac.orig);
        assertEquals(0, mac.dest);
        assertEquals(0, MC.time0);
        mac.orig = 0;
        mac.dest = 1;
        User33.pause = true;
        mac.loopf();
        User33.pause = false;
        assertEquals(keys(65, 66, 65, 66), log());
    }

    /**
     * loopb with reps 1, orig 2 and dest 4 runs 3, 2 and then 4, and sets MC.nosleep.
     */
    @Test
    public void loopsBackwards() throws IOException {
        Macro mac = macro(65, 66, 67, 68, 69);
        mac.getSteps().get(2).reps = 1;
        mac.orig = 2;
        mac.dest = 4;
        MC.nosleep = false;
        User33.pause = false;
        clearLog();
        mac.loopb();
        assertEquals(keys(68, 67, 69), log());
        assertTrue(MC.nosleep);
        MC.nosleep = false;
        assertEquals(-1, mac.orig);
    }

    /**
     * A valid time of day schedules and clears User33.code; an invalid one or a set nowdo does not.
     */
    @Test
    public void schedulesAtTimeOfDay() throws InterruptedException {
        Macro mac = macro(65);
        Step first = mac.getSteps().get(0);
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        // An empty minute is minute 0. The time has passed today (just after midnight it is later
        // today), so the run must not fire now.
        first.sleepTime = hourAgo.get(Calendar.HOUR_OF_DAY) + ":";
        User33.code = 112;
        mac.dolater(0);
        assertEquals(0, User33.code);
        Thread.sleep(100);
        assertEquals(0, User33.code);
        assertFalse(mac.nowdo);
        for (String sleepTime : new String[]{"25:00", "100", "ab:05"}) {
            first.sleepTime = sleepTime;
            User33.code = 112;
            mac.dolater(0);
            assertEquals(112, User33.code);
        }
        first.sleepTime = "12:00";
        mac.nowdo = true;
        mac.dolater(0);
        assertEquals(112, User33.code);
        assertFalse(mac.nowdo);
        User33.code = 0;
    }
}
