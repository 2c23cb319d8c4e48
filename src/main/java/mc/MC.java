package mc;

import accesory.DrawCircle;
import accesory.User31;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The macro player: its shared state, its start, and the playing of macros and steps.
 */
public class MC {

    /**
     * The direction for count(): true steps backwards.
     */
    public static boolean backwards = false;
    public static long time0 = 0;
    public static short orig = -1;
    /**
     * When set, the next step skips its wait once.
     */
    public static boolean nosleep = false;
    /**
     * The index of the macro to run next.
     */
    public static short nextmacro = 0;
    public static int fullfil = 0;

    /**
     * Tells whether a string is an integer.
     *
     * @param text String to check.
     * @return True where Integer.parseInt accepts the string.
     */
    public static boolean IsNumber(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Plays a step: waits its sleep time, then presses its key or clicks its mouse button.
     *
     * @param mac Macro holding the step.
     * @param pos Step number.
     */
    public static void execute(Macro mac, int pos) {
        Step step = mac.getSteps().get(pos);
        if (nosleep) {
            nosleep = false;
        } else if (IsNumber(step.getSleepTime())) {
            try {
                Thread.sleep(Integer.parseInt(step.getSleepTime()));
            } catch (InterruptedException ex) {
                Logger.getLogger(MC.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        int key = step.getKey();
        boolean click = key == 1 || key == 2 || key == 4;
        // MOUSEEVENTF_LEFTDOWN, RIGHTDOWN and MIDDLEDOWN; each button's release is the next bit.
        int press = key == 1 ? 0x0002 : key == 2 ? 0x0008 : 0x0020;
        Dimension screen = click ? Toolkit.getDefaultToolkit().getScreenSize() : null;
        WinUser.INPUT[] inputs = (WinUser.INPUT[]) new WinUser.INPUT().toArray(2);
        // Input 0 presses, input 1 releases.
        for (int i = 0; i < 2; i++) {
            if (click) {
                inputs[i].type = new WinDef.DWORD(WinUser.INPUT.INPUT_MOUSE);
                inputs[i].input.setType("mi");
                // MOUSEEVENTF_ABSOLUTE (0x8000) scales the screen to 0..65535, with MOUSEEVENTF_MOVE (0x1).
                inputs[i].input.mi.dx = new WinDef.LONG(step.getX() * 65535L / (screen.width - 1));
                inputs[i].input.mi.dy = new WinDef.LONG(step.getY() * 65535L / (screen.height - 1));
                inputs[i].input.mi.dwFlags = new WinDef.DWORD(0x8001 | press << i);
            } else {
                inputs[i].type = new WinDef.DWORD(WinUser.INPUT.INPUT_KEYBOARD);
                inputs[i].input.setType("ki");
                inputs[i].input.ki.wVk = new WinDef.WORD(key);
                inputs[i].input.ki.dwFlags = new WinDef.DWORD(i == 0 ? 0 : WinUser.KEYBDINPUT.KEYEVENTF_KEYUP);
            }
        }
        User31.INSTANCE.SendInput(inputs.length, inputs, inputs[0].size());
        if (click) {
            DrawCircle.ShowCircle(new Point(step.getX(), step.getY()), 500);
        }
    }

    /**
     * Loads a macros file, watches the keyboard and plays each macro whose shortcut is pressed.
     *
     * @param args The macros file (JSON of Macros), then -b to play backwards.
     * @throws IOException When the file can't be read.
     * @throws InterruptedException When the loop is interrupted.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        // Macro has no no-arg constructor; this one runs its field initialisers.
        Gson gson = new GsonBuilder().registerTypeAdapter(Macro.class, new InstanceCreator<Macro>() {
            @Override
            public Macro createInstance(Type type) {
                return new Macro(0, 0, false);
            }
        }).create();
        Macros macros;
        try (Reader reader = new FileReader(args[0])) {
            macros = gson.fromJson(reader, Macros.class);
        }
        backwards = args.length > 1 && "-b".equals(args[1]);
        Macro.tme.schedule(new User33(macros.macros), 0, 10);
        while (true) {
            if (User33.code != 0) {
                play(macros.macros.get(nextmacro), nextmacro);
                User33.code = 0;
            }
            Thread.sleep(10);
        }
    }

    /**
     * Plays a macro: schedules it when its first step waits for a time of day, loops it when that
     * step has reps, and otherwise runs each step once.
     *
     * @param mac Macro to play.
     * @param index Its index in the macros.
     */
    static void play(Macro mac, int index) {
        User33.pause = false;
        mac.dolater(index);
        // dolater armed a timer, which sets the code again when it fires.
        if (User33.code == 0) {
            return;
        }
        if (mac.getSteps().get(0).getReps() > 0) {
            mac.orig = 0;
            mac.dest = (short) (mac.getSteps().size() - 1);
            if (backwards) {
                mac.loopb();
            } else {
                mac.loopf();
            }
        } else {
            for (int i = 0; i < mac.getSteps().size() && !User33.pause; i++) {
                mac.count();
                execute(mac, mac.getCount());
            }
        }
    }
}
