// Replacement for the menu library that GameCanvas calls: a list of items drawn in a window on GameCanvas.gfx.
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * init must precede additem and cursordown; the cursor stops at both ends, and drawmenu stacks
 * items down from windowY, each as tall as its font, taken from Lib_font32.fonts by the stored
 * numbers.
 */
public class Lib_menu32 {

    public static Vector items;
    public static int cursor;
    public static int windowX;
    public static int windowY;
    public static int windowWidth;
    public static int windowHeight;
    public static int itemFont;
    public static int cursorFont;

    public static void init() {
        items = new Vector();
        cursor = 0;
    }

    public static void setmenuwindow(int x, int y, int width, int height) {
        windowX = x;
        windowY = y;
        windowWidth = width;
        windowHeight = height;
    }

    public static void menufonts(int item, int underCursor) {
        itemFont = item;
        cursorFont = underCursor;
    }

    // no icon
    public static Image none() {
        return null;
    }

    public static void additem(Image icon, String text) {
        items.addElement(text);
    }

    public static void setcursor(int index) {
        cursor = index;
    }

    public static void cursorup() {
        if (cursor > 0) {
            cursor--;
        }
    }

    public static void cursordown() {
        if (cursor < items.size() - 1) {
            cursor++;
        }
    }

    public static int selected() {
        return cursor;
    }

    public static void drawmenu() {
        Graphics g = GameCanvas.gfx;
        g.setColor(0, 0, 120);
        g.fillRect(windowX, windowY, windowWidth, windowHeight);
        int y = windowY;
        for (int i = 0; i < items.size(); i++) {
            Font font = Lib_font32.fonts[i == cursor ? cursorFont : itemFont];
            if (i == cursor) {
                g.setColor(255, 200, 0);
                g.fillRect(windowX, y, windowWidth, font.getHeight());
                g.setColor(0, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.setFont(font);
            g.drawString((String) items.elementAt(i), windowX + 4, y, Graphics.TOP | Graphics.LEFT);
            y += font.getHeight();
        }
    }
}
