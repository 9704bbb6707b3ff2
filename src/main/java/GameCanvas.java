/*
 * Runs a tile-map game on a full-screen canvas: run() starts gameMain on the game thread, which
 * shows a three-item menu and then loops moving the player over a map of cells. The key callbacks
 * only record codes in static fields that the game thread polls. All state is static and shared by
 * these threads. Drawing goes into the off-screen buffer through gfx, and paint only copies that
 * buffer, so canvas, buffer and gfx must already be assigned when run starts, since nothing here
 * assigns them. step() decides whether a cell can be entered and applies its effects, and
 * drawall() redraws whenever dirty is set.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas implements Runnable {

    /**
     * Used by the static methods for repaint, serviceRepaints and getGameAction, so it must refer
     * to the instance that is on screen.
     */
    public static GameCanvas canvas;

    public static Image buffer;           // for displaying on device
    public static Graphics gfx;

    /**
     * keyCode is consumed by the menu loops (read, then zeroed), so each press acts once; heldKey
     * stays non-zero until a release and drives continuous movement in the game loop.
     */
    public static int keyCode;
    public static int heldKey;
    public static int action;
    public static int menuAction;
    public static int playerX;
    public static int playerY;
    public static Random rng;   // for random numbers (note it automatically seeds the generator with current time)
    public static int[] itemCounts;
    public static int score;

    public static boolean dirty;      // if we need to redraw everything due to a change in what this looks like

    public static int gems;
    /**
     * Shown as a percentage but never capped: for example, 100 plus a value-14 cell gives 700.
     */
    public static int lives;
    public static int delay;  // next frame delay
    public static Image frame;   // current frame
    public static Image shot;

    public static int spareA;
    public static int spareB;
    public static int labelId;

    /**
     * Clears the buffer to black, centres the map on the player's cell, draws the map and sprite
     * 0, then writes score, lives and gems at the top left. serviceRepaints waits for paint to
     * copy the buffer, and dirty is cleared only afterwards, so nothing is redrawn until the next
     * change.
     */
    public static void drawall() throws Exception {

        gfx.setColor(0, 0, 0);
        gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());



        Lib_arcade.centercell(playerX, playerY);
        Lib_arcade.drawmap();


        Lib_arcade.drawsprite(0);

        Lib_arcade.nextframe(0);

        gfx.setColor(255, 255, 255);
        gfx.setColor(100, 0, 255);
        gfx.drawString("Очки: " + score, 3, 3, Graphics.TOP | Graphics.LEFT);
        gfx.setColor(255, 0, 0);
        // The x of 60 (20+20+20) puts the lives label to the right of the score label on the same
        // row.
        gfx.drawString("Жизнь: " + lives + '%', 20 + 20 + 20, 3, Graphics.TOP | Graphics.LEFT);
gfx.setColor(0, 0, 150);
   gfx.drawString("Изумруд: " + gems , 3,15, Graphics.TOP | Graphics.LEFT);

        // arrange to be redrawn
        canvas.repaint();
        canvas.serviceRepaints();


        dirty = false;
    }


    /**
     * Only copies the buffer; all real drawing happens on the game thread.
     */
    public void paint(Graphics g) {

        g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);

    }

    public void run() {
        try {
            // Any exception ends the game thread; its trace is printed.
            gameMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the UI thread; the game thread reads both fields on its next pass.
     */
    public void keyPressed(int code) {
        keyCode = code;
        heldKey = code;
    }

    public void keyReleased(int code) {
        // Any release clears heldKey, even while another key is still down, so movement stops
        // until a new press.
        heldKey = 0;
    }

    /**
     * Shows the score and a prompt, then plays /7.gif until FIRE is pressed. It then loads map
     * /2.CSV and restarts the player at cell (1,1) with score 0 and lives 100, while gems are
     * kept. It is called from inside step(), so the rest of that step's checks read the new map at
     * the same coordinates.
     */
    public static void level2() throws Exception {

        gfx.setColor(255, 255, 255);
        gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
        gfx.setColor(0, 0, 0);
        gfx.drawString("вы набрали " + score + " очков", 0, 40, Graphics.TOP | Graphics.LEFT);
        gfx.drawString("нажмите 5", 0, 50, Graphics.TOP | Graphics.LEFT);
        // arrange to be redrawn
        canvas.repaint();
        canvas.serviceRepaints();

        // and load up a GIF animation
        Lib_anigif.load_gif("/7.gif");

        // arrange to be redrawn
        canvas.repaint();
        canvas.serviceRepaints();
        // keep looping playing the animation until fire is pressed

        while (true) {
            frame = Lib_anigif.get_frame();
            // Subtracting 20 centres a 40×40 frame: on a 240×320 buffer it is drawn at (100,140).
            gfx.drawImage(frame, buffer.getWidth() / 2 - 20, buffer.getHeight() / 2 - 20, Graphics.TOP | Graphics.LEFT);   // we assume for now everything is consistently 'master sized' and centred
            canvas.repaint();
            canvas.serviceRepaints();

            // wait the correct time before the next frame
            Thread.sleep(delay);
            // The delay is fetched after sleeping, so each sleep uses the value read one frame
            // earlier, and the first sleep uses delay's current value.
            delay = Lib_anigif.get_delay();

            // A code with no game action gives 0, which never matches FIRE.
            int pressed = keyCode;
            keyCode = 0;
            menuAction = (pressed != 0) ? canvas.getGameAction(pressed) : 0;

            if (menuAction == Canvas.FIRE) {
                break;
            }
        }

        gfx.setColor(255, 255, 255);
      gfx.fillRect(0, 0, 240, 320);
        // step()'s bounds check (1 to 23) applies to this map as well as level 1's, since both use
        // the same newmap arguments.
        Lib_arcade.newmap(24, 24, Image.createImage("/s1.png"), 40, 40);

        Lib_arcade.loadcsv("/2.CSV");

        //set the player x and y

        playerX = 1;
        playerY = 1;

        score = 0;
        lives = 100;
        Lib_arcade.addsprite(Image.createImage("/1.PNG"), 40, 40);
        Lib_arcade.spriteposition(0, buffer.getWidth() / 2 - 20, buffer.getHeight() / 2 - 20);
        dirty = true;

    }

    /**
     * result starts at -1 (enterable) and becomes 0 when x or y is outside 1 to 23 or the cell
     * value is above 3. The pickup branches below then set it back to -1. The effects are applied
     * during the check itself, so calling step is the move. Example: for an in-bounds cell 10,
     * result first becomes 0, then the value-10 branch resets it to -1 and adds one gem and 72
     * lives.
     */
    public static int step(int x, int y) throws Exception {
        int result = -1;

        // the result is -1 if the player may move onto the cell, 0 if it is blocked
        if (x < 1 | y < 1 | x > 23 | y > 23) {
            result = 0;
        } else if (Lib_arcade.getcell(x, y) > 3) {
            result = 0;

        }
        //////////////////////
        //checking starts here
        //////////////////
        if (Lib_arcade.getcell(x, y) == 4) {
            // Cell 4 keeps result 0, but level2 has already moved the player to (1,1) on the new
            // map.
            level2();
        }




        if (Lib_arcade.getcell(x, y) == 7) {


            result = -1;
            // Value 7 costs 10 lives but can still be entered. After each move the game loop
            // writes 1 into the player's new cell, so each such cell takes effect once.
            lives = lives - 10;
        }
        if (Lib_arcade.getcell(x, y) == 8) {


            result = -1;
            lives = lives + 35;
        }



        // result stays 0 for value 6, so the player does not move onto it, and pressing toward it
        // again repeats this screen. The appended item is removed by its saved index before the
        // display returns to this canvas.
        if (Lib_arcade.getcell(x, y) == 6) {
            ////win game
            gfx.setColor(0, 0, 0);
            frame = Lib_anigif.get_frame();
            gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
            gfx.setColor(0, 255, 0);

            labelId = FW.F.append("Ты побидител есле хочиш наиты новыю версию."
                    + "Тогда заиди на саить www.game-site.exampleтам наидеш новыю версию игры лутче чем старая скаиваи ."
                    + "Интересная Игра называется Соник Алмаз Автор етои Игры Иван и Пётр Мы Создадим многа Интересных игр Удачи игре вам искатели Изумруда");
            Display.getDisplay(FW.fw).setCurrent(FW.F);
            FW.CD = FW.F;

            // arrange to be redrawn
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(10000);
            // back to the map; a key released on the Form never reached keyReleased
            FW.F.delete(labelId);
            Display.getDisplay(FW.fw).setCurrent(canvas);
            FW.CD = canvas;
            heldKey = 0;
    }


        // Value 3 is below the block threshold, so it is walkable without a reset; value 17 is
        // above it and needs its own reset to -1.
        if (Lib_arcade.getcell(x, y) == 3) {
            score = score + 100;
        }
        if (Lib_arcade.getcell(x, y) == 17) {
            result = -1;
            score = score + 100;
        }


        // Each gem value adds one gem and a fixed number of lives: 9 gives 40, 10 gives 72, 11
        // gives 90, 12 gives 100, 13 gives 130, 14 gives 600 and 15 gives 20.
        if (Lib_arcade.getcell(x, y) == 9) {
            gems = gems + 1;
        }
        if (Lib_arcade.getcell(x, y) == 9) {
            result = -1;
            lives = lives + 40;
        }




        if (Lib_arcade.getcell(x, y) == 10) {
            gems = gems + 1;
        }
        if (Lib_arcade.getcell(x, y) == 10) {
            result = -1;

            lives = lives + 72;

        }


        if (Lib_arcade.getcell(x, y) == 11) {
            gems = gems + 1;
        }
        if (Lib_arcade.getcell(x, y) == 11) {
            result = -1;
            lives = lives + 90;

        }





        if (Lib_arcade.getcell(x, y) == 12) {
            gems = gems + 1;
        }
        if (Lib_arcade.getcell(x, y) == 12) {
            result = -1;
            lives = lives + 100;

        }



        if (Lib_arcade.getcell(x, y) == 13) {
            gems = gems + 1;
        }

        if (Lib_arcade.getcell(x, y) == 13) {
            result = -1;
            lives = lives + 130;

        }
        if (Lib_arcade.getcell(x, y) == 15) {
            gems = gems + 1;
        }
        if (Lib_arcade.getcell(x, y) == 15) {
            result = -1;
            lives = lives + 20;
        }
        if (Lib_arcade.getcell(x, y) == 14) {
            gems = gems + 1;
     
        }
           if (Lib_arcade.getcell(x, y) == 14) {
            result = -1;
            lives = lives + 600;

        }



        return result;
    }

    /**
     * Resets the shared state, loads two fonts and builds the menu, then polls keyCode until FIRE.
     * After that the game loop runs with no exit except the game-over branch or an exception.
     * Level 1 is loaded on every menu pass while the first item is highlighted, so the load made
     * on the FIRE pass is the one that is played.
     */
    public static void gameMain() throws Exception {

        // set up some stuff
        rng = new Random();
        itemCounts = new int[25];

        keyCode = 0;
        heldKey = 0;
        // set up some game config things 
        playerX = 0;
        lives = 0;
        playerY = 0;
        score = 0;
        gems = 0;
        labelId = 0;
        action = 0;
        delay = 0;
        menuAction = 0;
        spareA = 0;
        spareB = 0;
        dirty = false;

        frame = Image.createImage(1, 1);
        shot = Image.createImage(1, 1);

        // Two font slots: slot 0 gets Verdana_15 and slot 1 gets arial_17; menufonts(0, 1) refers
        // to these slots.
        Lib_font32.init(2);
        Lib_font32.font(0);
        Lib_font32.loadfont("Verdana_15");
        Lib_font32.font(1);
        Lib_font32.loadfont("arial_17");


        Lib_menu32.init();


        gfx.setColor(0, 0, 0);
        canvas.repaint();
        canvas.serviceRepaints();

         gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());


        Lib_menu32.setmenuwindow(50, 50, 240, 160);
        Lib_menu32.menufonts(0, 1);


        Lib_memclean.clean();

        // The order of these items sets the indices tested below: 0 starts the game, 1 shows the
        // about text, 2 quits.
        Lib_menu32.additem(Lib_menu32.none(), "Старт");
        Lib_menu32.additem(Lib_menu32.none(), "об игре");
        Lib_menu32.additem(Lib_menu32.none(), "Выход");

        Lib_menu32.setcursor(0);




        Lib_menu32.drawmenu();
        canvas.repaint();
        canvas.serviceRepaints();

        Lib_memclean.clean();

        do {
            Lib_memclean.clean();

            // Consuming keyCode means one press moves the cursor one step; the 60 ms sleep only
            // follows a cursor move.
            int pressed = keyCode;
            keyCode = 0;
            menuAction = (pressed != 0) ? canvas.getGameAction(pressed) : 0;

            //RE-DRAW MENU

            if (menuAction == Canvas.DOWN) {
                Lib_memclean.clean();

                Lib_menu32.cursordown();
                Lib_menu32.drawmenu();
                Lib_memclean.clean();

                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(60);

                Lib_memclean.clean();
            }

            if (menuAction == Canvas.UP) {
                Lib_memclean.clean();

                Lib_menu32.cursorup();

                Lib_menu32.drawmenu();
                Lib_memclean.clean();

                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(60);

                Lib_memclean.clean();
            }

            // otherwise check item selected
            if (menuAction == Canvas.FIRE) {
                if (Lib_menu32.selected() == 2) {
                    FW.fw.destroyApp(true);
 Thread.currentThread().join();
                    Thread.sleep(1000);
                }



                // Shows FW.F for ten seconds, then takes the same destroyApp path as the quit
                // item.
                if (Lib_menu32.selected() == 1) {

                    gfx.setColor(0, 0, 0);
                    gfx.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
                    gfx.setColor(0, 0, 0);

                    labelId = FW.F.append("Автор етои Игры Пётр игра создана с помощю MP"
                            + "");
                    Display.getDisplay(FW.fw).setCurrent(FW.F);
                    FW.CD = FW.F;

                    // arrange to be redrawn
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(10000);

                    dirty = false;
                    FW.fw.destroyApp(true);
 Thread.currentThread().join();
                    Thread.sleep(1000);

                }
            }
/////////////////////////////////////////
                //////LEVEL 1 START
///////////////////
            // level 1 is set up whenever the first item is highlighted
            if (Lib_menu32.selected() == 0) {
                // Runs on every pass while item 0 is highlighted, including the FIRE pass that
                // ends the loop, so play starts at (1,1) with 100 lives, and score and gems still
                // hold the 0 set above.
                Lib_memclean.clean();

                Lib_arcade.newmap(24, 24, Image.createImage("/s1.png"), 40, 40);
                Lib_arcade.loadcsv("/1.CSV");
                playerX = 1;
                playerY = 1;
                lives = 100;
                Lib_arcade.addsprite(Image.createImage("/1.PNG"), 40, 40);
                Lib_arcade.spriteposition(0, buffer.getWidth() / 2 - 20, buffer.getHeight() / 2 - 20);
                dirty = true;
            }
        } while (menuAction != Canvas.FIRE);

        ///////////////////////////////////////////////////
        ///////////inner game action start    

        while (true) {

            //game lost if all lives are gone
            if (1 > lives) {
                // Clears a fixed 240×320 area, shows GAME OVER for five seconds, then takes the
                // same destroyApp path as the menu's quit item.
                gfx.setColor(255, 255, 255);

                gfx.fillRect(0, 0, 240, 320);




                gfx.setColor(255, 0, 0);
                gfx.drawString("GAME OVER", 50, 40, Graphics.TOP | Graphics.LEFT);

                canvas.repaint();
                canvas.serviceRepaints();
                Thread.sleep(5000);
                FW.fw.destroyApp(true);
                 Thread.currentThread().join();
                    Thread.sleep(1000);
            }

            if (dirty) {
                drawall();
            }

            // heldKey is not zeroed, so holding a direction moves one cell on every pass.
            int held = heldKey;
            action = (held != 0) ? canvas.getGameAction(held) : 0;


            // While score is exactly 3000, replacecell(18, 4) is called on every pass.
            if (score == 3000) {
                Lib_arcade.replacecell(18, 4);
            }

               ////////////////////////////////////////////////////////////////////////
            //               // ACTION!              ////
            ///////////////////////////////////////////////////////////////////
            if (action == 0 && step(playerX - 0, playerY) != 0) {
                Lib_arcade.setframe(0, 0);
                playerX = playerX - 0;
                dirty = true;
                Lib_arcade.setcell(playerX, playerY, 1);
            }

            // Only one action value exists per pass, so at most one of these moves happens. Each
            // move shifts the player one cell and writes 1 into the new cell, which consumes
            // whatever was there.
            if (action == Canvas.LEFT && step(playerX - 1, playerY) != 0) {

                Lib_arcade.transformsprite(0, 2);
                Lib_arcade.setframe(0, 1);

                playerX--;

                Lib_arcade.spriteposition(0, buffer.getWidth() / 2 - 20, buffer.getHeight() / 2 - 20);

                Lib_arcade.setcell(playerX, playerY, 1);

                dirty = true;

            }
            if (action == Canvas.RIGHT && step(playerX + 1, playerY) != 0) {
                Lib_arcade.transformsprite(0, 0);
                  Lib_arcade.setframe(0, 1);

                playerX++;
                Lib_arcade.spriteposition(0, buffer.getWidth() / 2 - 20, buffer.getHeight() / 2 - 20);

                Lib_arcade.setcell(playerX, playerY, 1);
                dirty = true;
            }
            // Up and down change neither the sprite transform nor its frame.
            if (action == Canvas.UP && step(playerX, playerY - 1) != 0) {
                playerY--;

                dirty = true;
                Lib_arcade.setcell(playerX, playerY, 1);


            }

            if (action == Canvas.DOWN && step(playerX, playerY + 1) != 0) {
                playerY++;
                dirty = true;

                Lib_arcade.setcell(playerX, playerY, 1);

            }

            // The fixed 50 ms pause sets the pace of both movement and redraws.
            Thread.sleep(50);

        }

    }

}
