import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game as the emulator does and plays it through its keys.
public class Game {

    public static void start() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "FW"});
        waitFor(() -> FW.fw != null && shown() != null && Lib_menu32.items != null && Lib_menu32.items.size() == 3);
    }

    // FIRE on "Старт", then waits until level 1 is drawn around the player at (1,1)
    public static void playLevel1() throws Exception {
        press(Canvas.FIRE);
        waitFor(() -> Lib_arcade.map.getX() == GameCanvas.buffer.getWidth() / 2 - 60
                && Lib_arcade.map.getY() == GameCanvas.buffer.getHeight() / 2 - 60);
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    // a press that the menu or level2 reads once
    public static void press(int action) throws Exception {
        int code = GameCanvas.canvas.getKeyCode(action);
        GameCanvas.canvas.keyPressed(code);
        GameCanvas.canvas.keyReleased(code);
        waitFor(() -> GameCanvas.keyCode == 0);
        Thread.sleep(200);
    }

    // holds a direction until the condition holds, and a while longer; the keys go to what is shown
    public static void hold(int action, BooleanSupplier until) throws Exception {
        int code = GameCanvas.canvas.getKeyCode(action);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
        waitFor(until);
        Thread.sleep(300);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(code);
    }

    public static Object shown() {
        return Display.getDisplay(FW.fw).getCurrent();
    }

    public static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != FW.fw;
    }
}
