package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Callable;
import org.junit.Test;

/**
 * Tests playing steps through the User32 stand-in.
 */
public class MCTest {

    /**
     * A key step waits its sleep time, unless nosleep skips it once, then presses and releases its key.
     */
    @Test
    public void executesKeyStep() throws IOException {
        Macro mac = MacroTest.macro(65);
        mac.getSteps().get(0).sleepTime = "1000";
        MC.nosleep = true;
        MacroTest.clearLog();
        long start = System.currentTimeMillis();
        MC.execute(mac, 0);
        assertTrue(System.currentTimeMillis() - start < 1000);
        assertFalse(MC.nosleep);
        MC.execute(mac, 0);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(MacroTest.keys(65, 65), MacroTest.log());
    }

    /**
     * A click step moves to its point in absolute coordinates, presses and releases the button.
     */
    @Test
    public void executesClickStep() throws IOException {
        Macro mac = MacroTest.macro(2);
        Step step = mac.getSteps().get(0);
        step.sleepTime = "-";
        step.x = 100;
        step.y = 50;
        MacroTest.clearLog();
        MC.execute(mac, 0);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        String at = "mouse " + 100 * 65535 / (screen.width - 1) + " " + 50 * 65535 / (screen.height - 1);
        assertEquals(Arrays.asList(at + " flags 0x8009", at + " flags 0x8011"), MacroTest.log());
    }

    /**
     * Waits up to 5 seconds for a condition.
     *
     * @param condition Condition to wait for.
     * @return Whether it came true.
     */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
        }
        return condition.call();
    }

    /**
     * main plays a macro on its shortcut, and the Pause key ends a looping macro early.
     */
    @Test
    public void playsOnShortcutUntilPause() throws Exception {
        Path file = Files.createTempFile("macros", ".json");
        Files.write(file, ("{\"macros\": [{\"code\": 112, \"steps\": [{\"key\": 65}, {\"key\": 67}]},"
                + " {\"code\": 113, \"steps\": [{\"key\": 66, \"reps\": 1000, \"freq\": 100}]}]}").getBytes());
        Path keys = Paths.get(System.getenv("USER32_KEYS"));
        MacroTest.clearLog();
        Thread main = new Thread(() -> {
            try {
                MC.main(new String[]{file.toString()});
            } catch (Exception ex) {
                // The interrupt at the end of the test ends main.
            }
        });
        main.setDaemon(true);
        main.start();
        Files.write(keys, "112".getBytes());
        assertTrue(waitFor(() -> MacroTest.log().size() >= 4));
        Files.write(keys, new byte[0]);
        assertEquals(MacroTest.keys(65, 67), MacroTest.log().subList(0, 4));
        assertTrue(waitFor(() -> User33.code == 0));
        Files.write(keys, "113".getBytes());
        assertTrue(waitFor(() -> MacroTest.log().contains("key 66 flags 0x2")));
        Files.write(keys, "19".getBytes());
        assertTrue(waitFor(() -> User33.code == 0));
        Files.write(keys, new byte[0]);
        main.interrupt();
        main.join();
    }
}
