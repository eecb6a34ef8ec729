/*
 * Starts the game as a MIDlet. Construction builds the menu, game canvas, setup screen and loop
 * thread. The first startApp loads the intro images and music, loads saved data, starts the loop
 * thread and shows the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class PlanetSoccer_M2 extends MIDlet {

    Display display = Display.getDisplay(this);
    MenuScreen menuCanvas = new MenuScreen(this);
    LoopThread loopThread;
    GameCanvas gameCanvas;
    CompeteScreen optionsScreen;
    GameSetupScreen settingsScreen;
    HighScoreScreen rulesScreen;
    MenuScreen2 splashScreen;
    String introTitle;
    String introSubtitle;
    String introCaption;
    Player introPlayer;
    Image introBackground;
    Image logoImage;
    /**
     * Guards startApp so that later resumes don't reload resources or start loopThread a second
     * time, which a Thread doesn't allow.
     */
    boolean started;

    public PlanetSoccer_M2() {
        menuCanvas.setFullScreenMode(true);
        loopThread = new LoopThread(this);
        gameCanvas = new GameCanvas(this);
        gameCanvas.setFullScreenMode(true);
        settingsScreen = new GameSetupScreen(this);
    }

    public final void startApp() {
        // intro images, intro music and saved data are loaded only on the first start
        if (!started) {
            // Load failures are only printed, so the images or introPlayer may stay null while
            // startup continues.
            try {
                logoImage = Image.createImage("/intro/logo.png");
                introBackground = Image.createImage("/intro/intro.png");
            } catch (Exception et) {
                System.out.println(new StringBuffer("Image Not Found").append(et).toString());
            }
            try {
                introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
                // prefetch already realizes the player, so the realize call after it has nothing
                // left to do.
                introPlayer.prefetch();
                introPlayer.realize();
            } catch (IOException ex) {
                System.out.println(new StringBuffer("not created").append(ex).toString());
            } catch (MediaException m) {
                System.out.println(new StringBuffer("not created").append(m).toString());
            } catch (Exception et) {
                System.out.println(new StringBuffer("created").append(et).toString());
            }
            // Saved data is loaded before the loop thread starts and the menu is shown.
            SaveData.loadLevel();
            loopThread.start();
            display.setCurrent(menuCanvas);
            started = true;
        }
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
    }
}
