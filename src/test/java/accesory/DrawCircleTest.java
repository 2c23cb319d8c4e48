package accesory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import org.junit.Test;

/**
 * Tests the circle that marks a click.
 */
public class DrawCircleTest {

    /**
     * The circle's frame is centred on the click and shown.
     */
    @Test
    public void showsCircleAtClick() {
        DrawCircle.ShowCircle(new Point(100, 100), 500);
        assertEquals(new Point(91, 91), DrawCircle.frame.getLocation());
        assertTrue(DrawCircle.frame.isVisible());
    }
}
