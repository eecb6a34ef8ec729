import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class PlanetSoccer_SE1 extends MIDlet {
	 Display display = Display.getDisplay(this);
	 MenuCanvas gameScreen = new MenuCanvas(this);
	 RepaintThread gameLoop = new RepaintThread(this);
	 GameState match = new GameState(this);
	 ScoreSubmitForm2 menuScreen;
	 ScoreboardForm highScoreScreen;
	 ScoreEntryForm scoreEntryForm;
	 String firstText;
	 String secondText;
	 String thirdText;
	 
	 Image introImage;
	 Image logoImage;
	 public void startApp() {
		 
		 try{
		 logoImage = Image.createImage("/logo.png");
		 introImage = Image.createImage("/intro.png");
		 }
		 catch(Exception ex){
			 System.out.println("Image Not Found"+ex);
		 }
		 SaveData.loadLevel();
		 gameLoop.start();
		 display.setCurrent(gameScreen);
		 
	 }
	 public void pauseApp() {}
	 public void destroyApp(boolean unconditional) {}
}
