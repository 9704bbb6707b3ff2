/*
 * Runs three tests on one MIDlet start, in name order, so each begins where the last left the
 * menu: the first checks the shown canvas, the first item and the drawn window, the second moves
 * the cursor, and the third ends the MIDlet from the last item.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// the start, the menu and the exit, in this order in one start
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.start();
    }

    @Test
    public void a_startShowsTheMenuWithTheFirstItemHighlighted() throws Exception {
        assertSame(GameCanvas.canvas, Game.shown());
        assertEquals("Старт", Lib_menu32.items.elementAt(0));
        assertEquals(0, Lib_menu32.selected());
        int[] pixel = new int[1];
        // Polled rather than read once, since start waits only for the three menu items, not for a
        // frame drawn into the buffer.
        Game.waitFor(() -> {    // the window drawn over the black screen
            GameCanvas.buffer.getRGB(pixel, 0, 1, 52, 52, 1, 1);
            return pixel[0] != 0xff000000 && pixel[0] != 0xffffffff;
        });
    }

    @Test
    public void b_upAndDownMoveOneItemAndStopAtTheEnds() throws Exception {
        // From 0, UP stays at 0 because cursorup stops there, two DOWNs reach 2, a third stays at
        // 2, the last of three items, and two UPs come back to 0.
        int[] actions = {Canvas.UP, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.UP, Canvas.UP};
        int[] expected = {0, 1, 2, 2, 1, 0};
        for (int i = 0; i < actions.length; i++) {
            Game.press(actions[i]);
            assertEquals(expected[i], Lib_menu32.selected());
        }
    }

    @Test
    public void c_fireOnExitEndsTheMidlet() throws Exception {
        // b_ leaves the cursor at 0, so two DOWNs reach item 2.
        Game.press(Canvas.DOWN);
        Game.press(Canvas.DOWN);
        // Checked before FIRE, so the end is shown to come from that press.
        assertFalse(Game.ended());
        Game.press(Canvas.FIRE);
        Game.waitFor(Game::ended);
    }
}
