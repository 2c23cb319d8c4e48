package mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Arrays;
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
        mac.getSteps().get(0).sleepTime = "300";
        MC.nosleep = true;
        MacroTest.clearLog();
        long start = System.currentTimeMillis();
        MC.execute(mac, 0);
        assertTrue(System.currentTimeMillis() - start < 300);
        assertFalse(MC.nosleep);
        MC.execute(mac, 0);
        assertTrue(System.currentTimeMillis() - start >= 300);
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
}
