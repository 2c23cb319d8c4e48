package mc;

import accesory.User31;
import java.util.List;
import java.util.TimerTask;

/**
 * Watches the keyboard: sets the shortcut code of the macro whose keys are down, and the pause flag.
 */
public class User33 extends TimerTask {

    /**
     * The virtual-key code of the Pause key.
     */
    static final int VK_PAUSE = 0x13;
    /**
     * The shortcut code of the macro to run, 0 for none.
     */
    public static volatile int code = 0;
    /**
     * When set, stops the running macro.
     */
    public static volatile boolean pause = false;
    private final List<Macro> macros;

    /**
     * Creates a watcher for the given macros' shortcuts.
     *
     * @param macros Macros to watch.
     */
    public User33(List<Macro> macros) {
        this.macros = macros;
    }

    /**
     * Tells whether a key is down.
     *
     * @param key Virtual-key code.
     * @return True when the high bit of the key state is set.
     */
    static boolean isDown(int key) {
        return (User31.INSTANCE.GetAsyncKeyState(key) & 0x8000) != 0;
    }

    /**
     * Reads the keys once.
     */
    @Override
    public void run() {
        if (isDown(VK_PAUSE)) {
            pause = true;
        }
        for (int i = 0; i < macros.size() && code == 0; i++) {
            Macro mac = macros.get(i);
            if (isDown(mac.getCode()) && (mac.getCode2() == 0 || isDown(mac.getCode2()))) {
                MC.nextmacro = (short) i;
                code = mac.getCode();
            }
        }
    }
}
