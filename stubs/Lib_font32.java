// Replacement for the font library that GameCanvas calls: each font is a MIDP Font, drawn by the host.
import javax.microedition.lcdui.Font;

public class Lib_font32 {

    public static Font[] fonts;
    public static int current;    // the font that loadfont fills

    public static void init(int count) {
        fonts = new Font[count];
    }

    public static void font(int index) {
        current = index;
    }

    // the name ends with the pixel size, as in "arial_17"
    public static void loadfont(String name) {
        int pixels = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        int size = pixels < 12 ? Font.SIZE_SMALL : pixels < 16 ? Font.SIZE_MEDIUM : Font.SIZE_LARGE;
        fonts[current] = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
    }
}
