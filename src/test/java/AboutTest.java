/*
 * Checks that FIRE on the second menu item shows the Form whose first item starts with "Автор",
 * and that the MIDlet then ends itself.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class AboutTest {

    @Test
    public void fireOnAboutShowsTheAuthorFor10sThenEndsTheMidlet() throws Exception {
        Game.start();
        Game.press(Canvas.DOWN);
        Game.press(Canvas.FIRE);
        Game.waitFor(() -> Game.shown() == FW.F);
        assertTrue(((StringItem) FW.F.get(0)).getText().startsWith("Автор"));
        long shownAt = System.currentTimeMillis();
        Game.waitFor(Game::ended);
        // shownAt is read only after the Form appeared, so this span is measured short.
        assertTrue(System.currentTimeMillis() - shownAt > 9000);
    }
}
