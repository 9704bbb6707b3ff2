/*
 * Plays one game through six tests that run in name order and share the state each leaves: level
 * 1's start, a walk to the right, GameCanvas.step on chosen cells, the door opening at score 3000,
 * the way into level 2, and the victory text.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// one game played in this order
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {

    @BeforeClass
    public static void start() throws Exception {
        Game.start();
    }

    @Test
    public void a_fireOnStartBeginsLevel1() throws Exception {
        Game.playLevel1();
        assertEquals(100, GameCanvas.lives);
        assertEquals(0, GameCanvas.score);
        assertEquals(1, GameCanvas.playerX);
        assertEquals(1, GameCanvas.playerY);
        // Level 1's map around (1,1): the wall value 5 in the corner, the pickup 3 to the right
        // and the closed door 18 below.
        assertEquals(5, Lib_arcade.getcell(0, 0));
        assertEquals(3, Lib_arcade.getcell(2, 1));
        assertEquals(18, Lib_arcade.getcell(1, 2));
    }

    @Test
    public void b_holdingRightMovesUntilAWallAndPicksUpOnce() throws Exception {
        Game.hold(Canvas.RIGHT, () -> GameCanvas.playerX == 2);
        assertEquals(2, GameCanvas.playerX);    // (3,1) is a wall
        // The pickup turned the 3 into 1, so standing on it kept adding nothing past the first
        // 100.
        assertEquals(1, Lib_arcade.getcell(2, 1));
        assertEquals(100, GameCanvas.score);
    }

    @Test
    public void c_stepRules() throws Exception {
        // Each row is traced on cell (5,3), e.g. {9, -1, 0, 40, 1}: stepping onto 9 returns -1,
        // leaves score as it was, adds 40 lives and one gem.
        int[][] cells = {
            // value, step's result, score, lives, gems added
            {3, -1, 100, 0, 0}, {17, -1, 100, 0, 0}, {7, -1, 0, -10, 0}, {8, -1, 0, 35, 0},
            {9, -1, 0, 40, 1}, {14, -1, 0, 600, 1}, {5, 0, 0, 0, 0}};
        for (int[] cell : cells) {
            Lib_arcade.setcell(5, 3, cell[0]);
            // Changes are measured from the values before each step, as earlier rows have already
            // altered score and lives.
            int score = GameCanvas.score, lives = GameCanvas.lives, gems = GameCanvas.gems;
            assertEquals("value " + cell[0], cell[1], GameCanvas.step(5, 3));
            assertEquals(cell[2], GameCanvas.score - score);
            assertEquals(cell[3], GameCanvas.lives - lives);
            assertEquals(cell[4], GameCanvas.gems - gems);
        }
        // Leaves (5,3) as 1, the value a cell holds after the pickup in b_.
        Lib_arcade.setcell(5, 3, 1);
        // Outside the map step returns 0, as for the wall 5.
        assertEquals(0, GameCanvas.step(24, 3));    // outside the map
    }

    @Test
    public void d_theDoorOpensAt3000() throws Exception {
        // Score is set directly; the game turns the 18 at (1,2) into 4 on its own, so the test
        // waits instead of asserting at once.
        GameCanvas.score = 3000;
        Game.waitFor(() -> Lib_arcade.getcell(1, 2) == 4);
    }

    @Test
    public void e_theOpenDoorLeadsToLevel2() throws Exception {
        int gems = GameCanvas.gems;
        // From (2,1) left to (1,1), then down onto the open door, which loads the GIF frames.
        Game.hold(Canvas.LEFT, () -> GameCanvas.playerX == 1);
        Game.hold(Canvas.DOWN, () -> Lib_anigif.frames != null);
        // Waiting for the second frame shows get_frame has advanced past the first.
        Game.waitFor(() -> GameCanvas.frame == Lib_anigif.frames[1]);    // the animation plays
        assertEquals(4, Lib_arcade.getcell(1, 2));    // level 1's map until FIRE
        Game.press(Canvas.FIRE);
        // (22,22) holding 6 marks level 2's map as loaded.
        Game.waitFor(() -> Lib_arcade.getcell(22, 22) == 6);
        assertEquals(5, Lib_arcade.getcell(1, 2));
        assertEquals(1, GameCanvas.playerX);
        assertEquals(1, GameCanvas.playerY);
        assertEquals(0, GameCanvas.score);
        assertEquals(100, GameCanvas.lives);
        // Gems carry into level 2, while score and lives start again at 0 and 100.
        assertEquals(gems, GameCanvas.gems);
    }

    @Test
    public void f_steppingOn6ShowsTheVictoryTextFor10s() throws Exception {
        // A 6 placed right of the player at (1,1) ends the game on the next step.
        Lib_arcade.setcell(2, 1, 6);
        Game.hold(Canvas.RIGHT, () -> Game.shown() == FW.F);    // released while the text is shown
        assertTrue(((StringItem) FW.F.get(0)).getText().startsWith("Ты побидител"));
        Game.waitFor(() -> Game.shown() == GameCanvas.canvas);
        // After half a second the canvas is still shown and the Form has been emptied, so the text
        // does not return.
        Thread.sleep(500);
        assertSame(GameCanvas.canvas, Game.shown());    // play goes on
        assertEquals(0, FW.F.size());
    }
}
