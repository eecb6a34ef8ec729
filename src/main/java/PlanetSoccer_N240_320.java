/*
 * Serves as the MIDlet entry point. The constructor binds the Display and builds the menu, match
 * and team-setup screens and the game loop, each given this MIDlet as a back reference. startApp
 * then loads the intro images, creates five MIDI players, initialises ScoreTable, starts the game
 * loop and shows the menu canvas, in that order. The players and images are kept in fields for
 * other classes to reach through this MIDlet.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class PlanetSoccer_N240_320 extends MIDlet {
	
	public PlanetSoccer_N240_320() {
        display = Display.getDisplay(this);
        menuCanvas = new MenuCanvas(this);
        gameLoop = new GameLoop(this);
        menuScreen = new MatchCanvas(this);
        titleScreen = new TeamSetupScreen(this);
    }
	
	public final void startApp()
    {	
        // A failed image load only prints a message and leaves the image field as it was, so a
        // missing logo does not stop startup.
        try 
        {
			logoImage = Image.createImage("/intro/logo.png") ;
			introImage = Image.createImage("/intro/intro.png") ;
		} 
        catch (Exception e) 
        {
			System.out.println("Image Not Found"+e);
		}
        try
        {
        	// prefetch already moves a Player through the realized state, so the realize that
        	// follows returns without further work. Any exception skips the remaining players,
        	// which keep their previous values, and startup continues.
        	introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
        	introPlayer.prefetch();
        	introPlayer.realize();
        	goalPlayer = Manager.createPlayer(getClass().getResourceAsStream("/goal.mid"), "audio/midi");
         	goalPlayer.prefetch();
         	goalPlayer.realize();
          	missedPlayer = Manager.createPlayer(getClass().getResourceAsStream("/missed.mid"), "audio/midi");
         	missedPlayer.prefetch();
         	missedPlayer.realize();
         	whistlePlayer = Manager.createPlayer(getClass().getResourceAsStream("/whistle.mid"), "audio/midi");
         	whistlePlayer.prefetch();
         	whistlePlayer.realize();
         	kickPlayer = Manager.createPlayer(getClass().getResourceAsStream("/kick.mid"), "audio/midi");
         	kickPlayer.prefetch();
         	kickPlayer.realize();
        
        }
		 catch (IOException ioe) 
		 {
			System.out.println("not created"+ioe);
		} 
		 catch (MediaException me)
		 {
			System.out.println("not created"+me);
		} 
		 catch (Exception e)
		 {
			 System.out.println("created"+e);
		 }
		 // Runs after the media setup so that a failure there still reaches the game loop and
		 // menu. startApp can be invoked again after a pause, which repeats every step including
		 // gameLoop.start().
		 ScoreTable.init();
		 gameLoop.start();
		 display.setCurrent(menuCanvas);
    }
	
	public final void pauseApp()
    {
		
	 }

	public final void destroyApp(boolean unconditional)
    {
	 }
	
	Display display;
	MenuCanvas menuCanvas;
	GameLoop gameLoop;
	MatchCanvas menuScreen;
	CompeteScreen optionsScreen;
	TeamSetupScreen titleScreen;
	HelpScreen helpScreen;
	CreditsScreen creditsScreen;
	String pendingText;
	String statusText;
	String labelText;
	Player introPlayer;
	Player goalPlayer;
	Player missedPlayer;
	Player whistlePlayer;
	Player kickPlayer;
	Image introImage;
	Image logoImage;
}
