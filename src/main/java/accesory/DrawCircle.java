/*
 * Shows a small red ring centred on a screen point for a given number of milliseconds by moving
 * one shared, undecorated, always-on-top frame there. The frame's content pane paints the ring,
 * and the window is made see-through through `com.sun.awt.AWTUtilities` via reflection. The static
 * `count` tracks overlapping calls so that only the timer of the latest pending call closes the
 * frame.
 */
package accesory;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Draws a circular icon above in the position of a mouse click.
 */
public abstract class DrawCircle {

    static Thread thread = new Thread();
    public static short count = 0;
    public static Color colored = Color.RED;
    static MyFrame frame = new MyFrame();

    /**
     * Shows a circular icon in the position of a mouse click.
     *
     * @param point Position of the mouse click.
     * @param time Duration of time to show the icon.
     */
    public static void ShowCircle(final Point point, final int time) {

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DrawCircle.class) {
                    // Each call increments the counter under the class lock, and its timer later
                    // decrements it; the counter is above 1 while newer calls are pending.
                    ++count;
                }
                setOpaque(frame, true);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    Logger.getLogger(DrawCircle.class.getName()).log(Level.SEVERE, null, ex);
                }
                // The frame must be disposed before `setUndecorated`, which throws if the frame is
                // still displayable.
                frame.dispose();
                frame.setUndecorated(true);
                setOpaque(frame, false);
                frame.setSize(18, 18);
                frame.setFocusableWindowState(false);
                // Subtracting half the 18-pixel size centres the frame on the point; a click at
                // (100, 100) puts its corner at (91, 91).
                frame.setLocation(point.x - 9, point.y - 9);
                frame.setVisible(true);
                frame.setAlwaysOnTop(true);

                Timer tme = new Timer();
                tme.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        synchronized (DrawCircle.class) {
                            // Only the last outstanding call closes the frame. With two quick
                            // calls the count is 2, so the first timer only lowers it to 1 and the
                            // second timer closes the frame.
                            if (count == 1) {
                                --count;
                                setOpaque(frame, true);
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException ex) {
                                    Logger.getLogger(DrawCircle.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                frame.dispose();
                            }
                            // When the branch above ran, the count is already 0, so this decrement
                            // happens only for calls that were superseded.
                            if (count > 0) {
                                --count;
                            }
                        }
                        // Cancelling ends the timer's background thread after its single run.
                        tme.cancel();
                    }
                }, time);
            }
        });
        // `run()` executes the body on the calling thread, so the 100 ms sleep blocks the caller.
        thread.run();
    }

    /**
     * A frame for showing the circular icon above.
     */
    public static class MyFrame extends JFrame {

        public MyFrame() throws HeadlessException {
            setContentPane(new MyContentPane());
            setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }

    }

    public static class MyContentPane extends JPanel {

        public MyContentPane() {
            setLayout(new GridBagLayout());
        }

        
        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(colored);
            // Drawing at 0.8 alpha keeps the ring slightly translucent over what lies beneath.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.8f));
            g2d.setStroke(new BasicStroke(2f));
            // An oval from 0 to 17 fills the 18x18 frame exactly.
            g2d.drawOval(0, 0, 17, 17);
            g2d.dispose();
        }
    }
    
    /**
     * Sets whether a window is opaque.
     *
     * @param window Window to control its opaqueness.
     * @param opaque True to make the window opaque.
     */
    public static void setOpaque(Window window, boolean opaque) {
        try {
            // If the class or method is unavailable, the exception is swallowed and the call does
            // nothing.
            Class<?> awtUtilsClass = Class.forName("com.sun.awt.AWTUtilities");
            if (awtUtilsClass != null) {
                Method m = awtUtilsClass.getMethod("setWindowOpaque", new Class<?>[]{Window.class, boolean.class});
                m.invoke(null, window, opaque);
            }
        } catch (Exception exp) {

        }
    }

    /**
     * Sets opacity value of window.
     *
     * @param wnd Window to control its opacity.
     * @param value Opacity value.
     */
    public static void setOpacity(Window wnd, float value) {
        try {
            Class<?> awtUtilsClass = Class.forName("com.sun.awt.AWTUtilities");
            if (awtUtilsClass != null) {
                Method m = awtUtilsClass.getMethod("setWindowOpacity", new
                        Class<?>[]{Window.class, float.class});
                m.invoke(null, wnd, value);
            }
        } catch (Exception exp) {
            // Unlike `setOpaque`, failures here are printed rather than silently ignored.
            exp.printStackTrace();
        }
    }
}
