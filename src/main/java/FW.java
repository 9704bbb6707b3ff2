/*
 * Starts the game as a MIDlet: startApp keeps the instance, makes the empty text Form, builds
 * GameCanvas with an off-screen Image of the canvas's size and that Image's Graphics, shows the
 * canvas and runs it on a new thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {

    public static FW fw;
    public static Form F;            // the text screen
    public static Displayable CD;    // what is shown now

    public void startApp() {
        fw = this;
        F = new Form("");

        GameCanvas.canvas = new GameCanvas();
        GameCanvas.buffer = Image.createImage(GameCanvas.canvas.getWidth(), GameCanvas.canvas.getHeight());
        GameCanvas.gfx = GameCanvas.buffer.getGraphics();

        CD = GameCanvas.canvas;
        Display.getDisplay(this).setCurrent(CD);
        // Started last, so canvas, buffer and gfx are all set before run begins.
        new Thread(GameCanvas.canvas).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
