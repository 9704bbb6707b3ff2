/*
 * Checks that losing all lives paints the buffer white and that the MIDlet then ends by itself.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameOverTest {

    @Test
    public void livesBelow1ShowGameOverThenEndTheMidlet() throws Exception {
        Game.start();
        Game.playLevel1();
        GameCanvas.lives = 10;
        // Stepping onto 7 costs 10 lives (see PlayTest's step rules), so the step right from (1,1)
        // takes lives from 10 to 0.
        Lib_arcade.setcell(2, 1, 7);
        Game.hold(Canvas.RIGHT, () -> GameCanvas.lives == 0);
        int[] pixel = new int[1];
        GameCanvas.buffer.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        assertEquals(0xffffffff, pixel[0]);    // the white GAME OVER screen
        assertFalse(Game.ended());
        Game.waitFor(Game::ended);
    }
}
