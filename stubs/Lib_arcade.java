// Replacement for the tile-map and sprite library that GameCanvas calls, built on MIDP 2.0's
// TiledLayer and Sprite and drawing on GameCanvas.gfx.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * newmap must run first, since it creates the shared map and empty sprite list that the other
 * methods use; getcell answers 0 off the map, where TiledLayer.getCell would throw, and centercell
 * offsets by half a cell so the cell's centre meets the buffer's centre.
 */
public class Lib_arcade {

    public static TiledLayer map;
    public static Vector sprites;

    public static void newmap(int columns, int rows, Image tiles, int tileWidth, int tileHeight) {
        map = new TiledLayer(columns, rows, tiles, tileWidth, tileHeight);
        sprites = new Vector();
    }

    // one line a row, one value a column
    public static void loadcsv(String name) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(Lib_arcade.class.getResourceAsStream(name)));
        String line;
        for (int y = 0; (line = in.readLine()) != null; y++) {
            String[] values = line.split(",");
            for (int x = 0; x < values.length; x++) {
                map.setCell(x, y, Integer.parseInt(values[x].trim()));
            }
        }
        in.close();
    }

    // 0 outside the map
    public static int getcell(int x, int y) {
        if (x < 0 || y < 0 || x >= map.getColumns() || y >= map.getRows()) {
            return 0;
        }
        return map.getCell(x, y);
    }

    public static void setcell(int x, int y, int value) {
        map.setCell(x, y, value);
    }

    public static void replacecell(int from, int to) {
        for (int y = 0; y < map.getRows(); y++) {
            for (int x = 0; x < map.getColumns(); x++) {
                if (map.getCell(x, y) == from) {
                    map.setCell(x, y, to);
                }
            }
        }
    }

    // scrolls the map so that cell (x, y) lies under the centred sprite
    public static void centercell(int x, int y) {
        map.setPosition(GameCanvas.buffer.getWidth() / 2 - map.getCellWidth() / 2 - x * map.getCellWidth(),
                GameCanvas.buffer.getHeight() / 2 - map.getCellHeight() / 2 - y * map.getCellHeight());
    }

    public static void drawmap() {
        map.paint(GameCanvas.gfx);
    }

    public static void addsprite(Image image, int frameWidth, int frameHeight) {
        sprites.addElement(new Sprite(image, frameWidth, frameHeight));
    }

    private static Sprite sprite(int index) {
        return (Sprite) sprites.elementAt(index);
    }

    public static void spriteposition(int index, int x, int y) {
        sprite(index).setPosition(x, y);
    }

    public static void setframe(int index, int frame) {
        sprite(index).setFrame(frame);
    }

    public static void nextframe(int index) {
        sprite(index).nextFrame();
    }

    public static void transformsprite(int index, int transform) {
        sprite(index).setTransform(transform);
    }

    public static void drawsprite(int index) {
        sprite(index).paint(GameCanvas.gfx);
    }
}
