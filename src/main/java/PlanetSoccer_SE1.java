/*
 * Entry point of the game as a MIDlet. Field initializers create the menu canvas, repaint thread
 * and game state before startApp runs, and each is handed this midlet. startApp loads the logo and
 * intro images and a prefetched MIDI intro player. It restores the saved level and score table
 * from the record store, then starts the loop thread and shows the menu canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;

public class PlanetSoccer_SE1 extends MIDlet {
	 Display display = Display.getDisplay(this);
	 MenuCanvas menuCanvas = new MenuCanvas(this);
	 RepaintThread gameLoop = new RepaintThread(this);
	 GameState match = new GameState(this);
	 ScoreSubmitForm2 submitForm;
	 ScoreboardForm scoreboardForm;
	 ScoreEntryForm scoreEntryForm;
	 String nick;
	 String email;
	 String country;
	 
	 Image introImage;
	 Image logoImage;
	 javax.microedition.media.Player introPlayer;
	 boolean soundOn=true;
	 public void startApp() {
		 
		 // If the logo fails to load, the intro image is not tried either; both failures only
		 // print a message and leave the fields null.
		 try{
		 logoImage = Image.createImage("/logo.png");
		 introImage = Image.createImage("/intro.png");
		 }
		 catch(Exception ex){
			 System.out.println("Image Not Found"+ex);
		 }
		 try{
		 introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
		 introPlayer.prefetch();
		 introPlayer.realize();
		 }
		 catch(Exception ex){
			 System.out.println("not created"+ex);
		 }
		 SaveData.loadLevel();
		 SaveData.loadScores(SaveData.playerNames,SaveData.playerScores);
		 gameLoop.start();
		 display.setCurrent(menuCanvas);
		 
	 }
	 public void pauseApp() {}
	 public void destroyApp(boolean unconditional) {}
}
