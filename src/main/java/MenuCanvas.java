/*
 * Draws and drives a full-screen game menu whose current screen is the string in state, compared
 * with equals on every paint and key press. paint starts in "loading", where it launches run() on
 * a thread to load the menu images, and moves to "intro" once the bar is full and that thread has
 * ended. The select key then leads to "menu", whose entries switch to text screens, hand the
 * display to game.match, toggle sound or exit. keyPressed changes selection, letterIndex and
 * countryIndex, and paint reads them to place the highlight.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable only so that paint can load the images on a separate thread through run().
 */
public final class MenuCanvas extends FullCanvas implements Runnable {
	PlanetSoccer_SE1 game;
	/**
	 * Name of the current screen. If the value matches no branch, paint shows only the white fill,
	 * and most keys do nothing except # or -7, which go to menu.
	 */
	String state;
	/**
	 * Highlighted row, shared by menu and submenu; up and down wrap it within whichever list is
	 * showing.
	 */
	int selection;
	int frame;
	/**
	 * Loading bar width in pixels, growing by 5 per loading paint and by 1 per intro paint. It is
	 * 0 only before the first loading paint.
	 */
	int loading;
	Thread loader;
	int scroll;
	int w, h;
	/**
	 * Country picker cursor: letterIndex is the row of countries and the index into letters
	 * (0..25), and countryIndex is the entry within that row.
	 */
	int letterIndex,countryIndex;
/**
 * Set by run(); they stay null until the loader thread has loaded them.
 */
Image menuButton,menuBackground,arrowUp,arrowDown;
/**
 * Twenty-six letters, each matching by index the row of countries with that initial.
 */
String []letters = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
String menu[],submenu[];
String [][]countries;



	/**
	 * Only fills fields; the images load later through run(), which the first paint starts. w and
	 * h are read once here, so every layout uses the size the canvas reported at construction.
	 */
	MenuCanvas(PlanetSoccer_SE1 game) {
		// Menu Constructor
		state="loading";
		this.game = game;
		
		selection = 0;
		loading = 0;
		w = this.getWidth();
		h = this.getHeight();
		// keyPressed acts on entries by index, so this order is fixed: 0 start, 1 instructions, 2
		// sound toggle, 3 top score, 4 global scorecard, 5 about, 6 exit. Entries 0 and 2 are
		// rewritten in place later.
		menu=new String[]{"START GAME", "INSTRUCTIONS", "SOUND(ON)",  "TOP SCORE", "GLOBAL SCORECARD", "ABOUT NOVAPLAY","EXIT"};
		submenu=new String[]{"CONTINUE", "NEW GAME", "MENU", "EXIT"};
     
			
			// Rows run a..z; rows 22 and 23, for w and x, hold only "other". A trailing comma
			// after the last name adds no element.
			countries= new String[][]{
				{"Algeria","Argentina","Armenia","Australia","Austria","Azerbaijan","other"},
				{"Bahrain", "Bangladesh", "Belgium", "Bolivia", "Bosnia", "Botswana", "Brazil", "Brunei", "Bulgaria","other"},
				{"Cambodia", "Canada", "Chile", "China", "Colombia", "Croatia", "Cuba", "Cyprus", "Czech Republic","other"
				},
				{"Denmark","other"},
				{"Ecuador", "Egypt", "Estonia", "Ethiopia","other"},
				{"Finland", "France","other"},
				{"Germany", "Ghana", "Greece","other"},
				{"Hong Kong", "Hungary","other"},
				{"India", "Indonesia", "Iran", "Ireland", "Israel", "Italy","other"}, 
				{"Jamaica", "Japan", "Jordan","other"}, 
				{"Kazakhstan", "Kenya", "Kuwait","other"}, 
				{"Latvia", "Lebanon", "Libya", "Lithuania","other"},  
				{"Macao", "Macedonia", "Malaysia", "Mauritius", "Mexico", "Morocco","other"},  
				{"Namibia", "Nepal", "Netherlands", "New Zealand", "Nigeria", "Norway", "other",}, 
				{"Oman", "other", }, 
				{"Pakistan", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "other"},
				{"Qatar", "other"}, 
				{"Romania", "Russia", "other"}, 
				{"Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa", "Spain", "Sri Lanka", "Sweden", "Switzerland", "Syria","other"},
				{	"Taiwan", "Tanzania", "Thailand", "Turkey","other"},
				{"Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "other"}, 
				{"Venezuela", "Vietnam", "other",}, 
				{"other"},
				{"other"},
				{"Yemen","other"}, 
				{"Zambia", "Zimbabwe", "other"}};			
				 
			
	}
	

	/**
	 * Runs on the loader thread. A failure is only printed, so the thread still ends and loading
	 * still moves on, keeping whatever images loaded before the failure.
	 */
	public final void run() {
		try {
			arrowUp=Image.createImage("/arrup.png");
			arrowDown=Image.createImage("/arrdown.png");
			 menuButton=Image.createImage("/intro/menu_btn.png");
			 menuBackground=Image.createImage("/intro/menu.png");
			System.out.println("images loaded");


		} catch (Exception e) {
			System.out.println("Exception caught " + e);
		}
	}

	/**
	 * Clears to white and then draws the screen for state. The loading, intro and menu branches
	 * also change state, game fields or the intro player, so each repaint moves them on.
	 */
	public final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);
		frame++;
		if (state.equals("loading")) {
			g.drawImage(game.logoImage, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
			// loading is 0 only on the first loading paint, because it grows by 5 a few lines
			// below, so exactly one loader thread is started.
			if (loading == 0)
				(loader = new Thread(this)).start();
			g.setColor(0, 0, 0);
			g.fillRect(50, 240, w - 100, 4);
			g.setColor(0xff, 0, 0);
			g.fillRect(50, 240, loading, 4);
			loading += 5;
			// The move to "intro" waits for run() to finish. With w = 240 the bar is 140 wide and
			// the state changes once loading reaches 145, on the 29th paint at the earliest.
			if (loading >= w - 95 && !loader.isAlive()) {
				state = "intro";
			}
		} else if (state.equals("intro")) {
			// Drops the shared logo reference, since only the loading screen draws it.
			game.logoImage = null;

			loading++;
			// Calls start on the intro player on every intro paint while sound is on. A failure is
			// printed and the intro image is drawn anyway.
			if(game.soundOn){
				try {
			 	 	game.introPlayer.start();} catch (Exception ee) {
					 	System.out.println("exception caught");						
						}}
			
			g.drawImage(game.introImage, 0, 0, Graphics.TOP | Graphics.LEFT);


		} else if (state.equals("submenu")) {
			 
			// Rows are 24 pixels apart from y = 65; for example row 3, EXIT, is at 60 + 72 + 5 =
			// 137.
			int z = 0;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
				for (z = 0; z < submenu.length; z++) {
				if (z == selection) {
					// The clip is set back to the full canvas after every BitmapFont call, so each
					// draw starts with the whole screen.
					BitmapFont.drawSmallText(g, submenu[z], w / 2,60 + z * 24 + 5, 20,BitmapFont.menuHighlightFont);
						g.setClip(0, 0, w , h);
				}
				else 
				{

					BitmapFont.drawSmallText(g, submenu[z], w / 2,60 + z * 24 + 5, 20,BitmapFont.menuFont);
					g.setClip(0, 0, w, h);}
				
		}
			g.setClip(0, 0, w, h);

		} 
			
			
			else if (state.equals("menu")) {
			// Each menu paint clears the intro image and stops the intro player; a failing stop is
			// only printed.
			game.introImage=null;
			
		try {
		 		game.introPlayer.stop(); } catch (Exception ee) {
					 	System.out.println("Exception in Playing Intro Sound "+ee);	}			
		 
			int z = 0;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));	
			// Relabels entry 0 from the match flags: CONTINUE while a started match is unfinished,
			// and PLAY AGAIN after it ends. Nothing here sets it back to START GAME.
			if(game.match.matchStarted==1&&game.match.finished==0){
				menu[0]="CONTINUE";
			}
			else if(game.match.matchStarted==1&&game.match.finished==1){
				menu[0]="PLAY AGAIN";
			}
				g.setClip(0, 0, w , h);
				for (z = 0; z < menu.length; z++) {
				if (z == selection) {
					// Rows are 22 pixels apart; the seventh entry, EXIT, lands at y = 40 + 132 + 5
					// = 177.
					BitmapFont.drawSmallText(g, menu[z], w / 2,40 + z * 22 + 5, 20,BitmapFont.menuHighlightFont);
						g.setClip(0, 0, w , h);
				}
				else 
				{

					BitmapFont.drawSmallText(g, menu[z], w / 2,40 + z * 22 + 5, 20,BitmapFont.menuFont);
					g.setClip(0, 0, w, h);}
				
		}
			g.setClip(0, 0, w, h);

		}

		else if (state.equals("instruction")) {
			int z = 0, cx = w / 2;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(255, 0, 0);		
			BitmapFont.drawSmallText(g,"INSTRUCTIONS", w/2, 30,20, BitmapFont.menuHighlightFont);
			g.setClip(0, 0, w , h);
			for (z = 0; z < instructions.length; z++) {

				// Lines are 19 pixels apart, with the first at y = 60 plus scroll; opening the
				// screen sets scroll to 0.
				BitmapFont.drawSmallText(g, instructions[z], cx, 30+z*19+25+scroll+5, 20, BitmapFont.menuFont);
				g.setClip(0, 0, w , h);
			}


			BitmapFont.drawSmallText(g, "Back", w-30,210, 20, BitmapFont.menuFont);
			g.setClip(0, 0, w , h);

			}
		 
		else if (state.equals("topscore")) {
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
				BitmapFont.drawSmallText(g,"TOP SCORE", w/2, 40,20, BitmapFont.menuHighlightFont);
				g.setClip(0, 0, w , h);
			// Calls SaveData.sortScores on the shared name and score arrays before every listing.
			// Rows are 21 pixels apart from y = 65, with names at x = 80 and scores at x = 160.
			SaveData.sortScores(SaveData.playerNames, SaveData.playerScores);
			
				for (int i = 0; i < SaveData.playerScores.length-1; i++) {
					BitmapFont.drawSmallText(g,SaveData.playerNames[i] , 80,i * 21 + 65, 20, BitmapFont.menuFont);
					BitmapFont.drawSmallText(g,""+SaveData.playerScores[i] , 160,i * 21 + 65, 20, BitmapFont.menuFont);
					g.setClip(0, 0, w , h);
				}
				BitmapFont.drawSmallText(g, "Back", w-30,210, 20, BitmapFont.menuFont);
				g.setClip(0, 0, w , h);
				}
		else if (state.equals("wannacompete")) {
			int z = 0;
			int cx = w / 2;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));	
				for (z = 0; z < compete.length; z++) {
				BitmapFont.drawSmallText(g, compete[z], cx, 40+ z * 18 + 5,20, BitmapFont.menuFont);
					g.setClip(0, 0, w , h);}
				
		



			// YES is drawn on the left and NO on the right; -6 or star opens the submit form from
			// this screen, and -7 or # returns to menu.
			BitmapFont.drawSmallText(g, "YES", 45,210, 20, BitmapFont.menuFont);
			BitmapFont.drawSmallText(g, "NO", w-20,210, 20, BitmapFont.menuFont);
			g.setClip(0, 0, w , h);

		

		}
		else if (state.equals("about")) {
			int z = 0, cx = w / 2;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
				BitmapFont.drawSmallText(g,"ABOUT", w/2,30,20, BitmapFont.menuHighlightFont);
				g.setClip(0, 0, w , h);
			for (z = 0; z < about.length; z++) {

				BitmapFont.drawSmallText(g, about[z], cx, 45+z*18+5, 20, BitmapFont.menuFont);
				g.setClip(0, 0, w , h);
			}
			BitmapFont.drawSmallText(g, "Back", w-30,210, 20, BitmapFont.menuFont);
			g.setClip(0, 0, w , h);

			
		} 
		else if (state.equals("HOF")) {
			int z = 0, cx = w / 2;
			g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
				BitmapFont.drawSmallText(g,"GLOBALSCORE", w/2,40,20, BitmapFont.menuHighlightFont);
				g.setClip(0, 0, w , h);
			for (z = 0; z < hof.length; z++) {
				BitmapFont.drawSmallText(g, hof[z], cx, 65 + z * 21 + 5, 20, BitmapFont.menuFont);
					g.setClip(0, 0, w , h);
			}
			// Continue on the left goes with -6 or star, which opens ScoreboardForm from this
			// screen; Back on the right goes with -7 or #.
			BitmapFont.drawSmallText(g, "Continue", 45,210, 20, BitmapFont.menuFont);
			BitmapFont.drawSmallText(g, "Back", w-30,210, 20, BitmapFont.menuFont);
			g.setClip(0, 0, w , h);

		} 	else if (state.equals("setcountry")) {
			// Uses a green fill instead of the menu background. The letter bar sits at y = 30
			// between two brace glyphs, with the rows of the current letter below it.
			g.setColor(0, 100, 0);
			g.fillRect(0,0,w,  h);
			BitmapFont.drawText(g,"select your country", w/2, 10, 20, 0,BitmapFont.countryHighlightFont);
			
			
			BitmapFont.drawText(g,"{", 10, 30, 20,0, BitmapFont.countryHighlightFont);
			BitmapFont.drawText(g,"}", w-9, 30, 20, 0,BitmapFont.countryHighlightFont);
		
			// the letter bar shows 15 letters and scrolls once the selection passes the last one
			for(int slot=0 ; slot<15 ; slot++)
			{
				// Below 15, the slots show letters 0..14 unshifted and the highlight sits at slot
				// letterIndex.
				if(letterIndex<15)
				{
				if(slot==letterIndex)
					BitmapFont.drawText(g,letters[slot], 18+ slot * 10, 30, 20, 0,BitmapFont.countryHighlightFont);
				else
					BitmapFont.drawText(g,letters[slot], 18+ slot * 10, 30, 20, 0,BitmapFont.countryFont);
				}
				else
				{
				// From letter 15 on, the 15-letter window shifts so the selected letter is always
				// in the last slot. For letterIndex = 20 the slots show letters 6..20 and slot 14
				// is "u"; at the maximum, 25, the last index read is 25.
				if(slot==14)
					BitmapFont.drawText(g,letters[slot+(letterIndex-14)], 18+ slot * 10, 30, 20, 0,BitmapFont.countryHighlightFont);
				else
					BitmapFont.drawText(g,letters[slot+(letterIndex-14)], 18+ slot * 10, 30, 20, 0,BitmapFont.countryFont);
				}
			}
				
		
		// countries has 26 rows, one per entry of letters, so letterIndex is a valid row index; every row
		// ends with "other", so none is empty.
		for(int entry=0;entry<countries[letterIndex].length;entry++)
		{
			// Entries are 10 pixels apart from y = 50; the 12-entry row for s ends at y = 160.
			if(entry==countryIndex)
				BitmapFont.drawText(g,countries[letterIndex][entry], w/2,50+  entry * 10, 20, 0,BitmapFont.countryHighlightFont);
			else
				BitmapFont.drawText(g,countries[letterIndex][entry], w/2,50+  entry * 10, 20, 0,BitmapFont.countryFont);
		}
		
		}
			

	}

	/**
	 * Acts on the key according to the current state. Nothing here calls repaint, so the change
	 * shows on the next paint.
	 */
	public final void keyPressed(int keyCode) {
		
		switch (keyCode) {
		case KEY_NUM4:
		// Each case pairs a numeric key constant with a negative device key code, so either key
		// takes the same branch.
		case -3:
		if (state.equals("setcountry")) {
			// Left wraps from letter 0 to 25 and right from 25 to 0, matching the 26 rows of countries.
			if(letterIndex<=0)
				letterIndex=letterIndex+25;
				else
				letterIndex=letterIndex-1;					}
		// countryIndex is reset on left or right in any state, so the country highlight always restarts
		// at the top of the new letter.
		countryIndex=0;
		break;

	case KEY_NUM6:
	case -4:
		if (state.equals("setcountry")) {
		 
		if(letterIndex>=25)
			letterIndex=0;
		else	
			letterIndex=letterIndex+1;
			}
			countryIndex=0;
			break;
		
	case KEY_NUM8:
	case -2:
		if (state.equals("menu")) {
			// Down moves forward and wraps from the last entry to 0; in the 7-entry menu, 6
			// becomes 0.
			selection = selection + 1;
			if (selection > menu.length - 1)
				selection = 0;
		
		}
		else if (state.equals("submenu")) {
			selection = selection + 1;
			if (selection > submenu.length - 1)
				selection = 0;
		
		}

		else if (state.equals("setcountry")) {
			// countryIndex wraps within the current letter's row, so it stays a valid index for the
			// lookup on select.
			if(countryIndex>=countries[letterIndex].length-1)
				countryIndex=0;
			else	
			countryIndex=countryIndex+1;
			}

if(	state.equals("instruction") ||state.equals("about")||state.equals("setcountry")||state.equals("wannacompete") ){

		  }
		break;

	case KEY_NUM2:
	case -1:
		if (state.equals("menu")) {
			selection = selection - 1;
			if (selection < 0)
				selection = menu.length - 1;
		
		}
		else if (state.equals("submenu")) {
			selection = selection - 1;
			if (selection < 0)
				selection = submenu.length - 1;
		
		}

		else if (state.equals("setcountry")) {
			// Up from the first entry wraps to the row's last entry, which is always "other".
			if(countryIndex<=0)
				countryIndex=countries[letterIndex].length-1;
			else	
			countryIndex=countryIndex-1;
			}

if(	state.equals("instruction") ||state.equals("about")||state.equals("setcountry")||state.equals("wannacompete") ){

		  }
		break;

	case -6:
	case KEY_STAR:
		// The two checks are independent; each press on HOF or wannacompete builds a new form and
		// makes it current.
		if(state.equals("HOF")){			
			game.scoreboardForm = new ScoreboardForm(game);
			game.display.setCurrent(game.scoreboardForm);
		}
		 if(state.equals("wannacompete")){	
				 game.submitForm = new ScoreSubmitForm2(game);
				 game.display.setCurrent(game.submitForm);
		}
		break;
	
	

	case -7:
	case KEY_POUND:
			// The right soft key and # return to "menu" from any state but "loading", which makes
			// them the Back action on every screen; selection is left unchanged.
			if (!state.equals("loading"))
				state = "menu";
	
		break;
	case -5:
	case KEY_NUM5:
		
		
		// Select is the only key handled here that leaves intro. It does not stop the intro sound;
		// the next menu paint does that.
		if (state.equals("intro")) {
			state = "menu";
		}
		else if (state.equals("submenu")) {
			// Submenu: 0 returns to the match as it is; 1 restarts it with startMatch and
			// resetRound and clears finished; 2 goes to menu with selection 0; 3 exits.
			if(selection==0){			 
		
				game.display.setCurrent(game.match);
			}
				else if(selection==1){
					
					game.match.startMatch();
					game.match.resetRound();		
					game.match.finished=0;
				game.display.setCurrent(game.match);
				}
				else if(selection==2){
					state="menu";	
					selection=0;
				}
				else if(selection==3){
					
				
					exit();
				}
		}
		
else if (state.equals("menu")) {
	
		
			if(selection==0){
				// matchStarted = 1 makes the next menu paint relabel entry 0 as CONTINUE or PLAY AGAIN.
				game.match.matchStarted=1;
			// A finished match is restarted before the display switches, while an unfinished one
			// resumes as it was.
			if(game.match.finished==1){	
				game.match.startMatch();
				game.match.resetRound();		
				game.match.finished=0;
			}
				
			game.display.setCurrent(game.match);
		}

			
		else if(selection==1){
			scroll=0;
			state="instruction";
		}
		else if(selection==2){
			
			// The label itself stores the toggle state: its text decides which way game.soundOn
			// flips, and the new label is written back.
			if (menu[selection].equals("SOUND(ON)")){
				menu[selection]="SOUND(OFF)";
				game.soundOn=false;
			}	
			
			else if (menu[selection].equals("SOUND(OFF)")){
				menu[selection]="SOUND(ON)";
				game.soundOn=true;
				
			}
			
		}
		else if(selection==3){
			state="topscore";
		}
		else if(selection==4){
			scroll=0;
			state="HOF";
		}
		else if(selection==5){
			scroll=0;
			state="about";
		}
		else if(selection==6){
			exit();
		}		
}
else if (state.equals("setcountry")) {
	// countryIndex is always within the row for letterIndex, because both left and right reset it to 0.
	game.country=countries[letterIndex][countryIndex];
	// Builds a new submit form on each select and fills its country field with the chosen name.
	// For example, letterIndex 25 and countryIndex 0 give "Zambia".
	game.submitForm = new ScoreSubmitForm2(game);
	game.submitForm.countryField.setString(game.country);
	game.display.setCurrent(game.submitForm);
}
				break;
			}
	
	}

	

	public final void keyReleased(int keyCode) {
		switch (keyCode) {
		case KEY_NUM8:
		case -2:
		case KEY_NUM2:
		case -1:
			if(	state.equals("instruction") ||state.equals("about")||state.equals("setcountry")||state.equals("wannacompete") ){

			
			}
				
			break;
		}

	}

	final void drawBackground(Graphics g) {
		g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Ends the MIDlet through notifyDestroyed; EXIT in both menu and submenu reaches it.
	 */
	final void exit() {
		// Exit game
		game.notifyDestroyed();

	}

	/**
	 * Text screens draw one array entry per line, so each string must fit the width alone; about
	 * lines are 18 pixels apart from y = 50.
	 */
	public String [] about={"Did you know that Fugu","is a fatal delicacy? Now","experience the same",  "heart pounding but yet","deliciously prepared","menu of games @", "www.novaplay.example","What r u waiting","for ? Get Hooked!"};
	public String [] instructions= {"Use LEFT/4 -","RIGHT/6 - UP/2 -","DOWN/8 to dribble","the ball. Press","JOYSTICK/5 to pass","the ball. Press 3 to", "shoot at the goal."};
	/**
	 * Drawn 21 pixels apart from y = 70 under the GLOBALSCORE title.
	 */
	public String [] hof= {"Retrieval of","Global Scorecard","will depend on ","carrier networks","and handset","compatibility ."};
	/**
	 * Drawn 18 pixels apart from y = 45 above the YES and NO labels.
	 */
	public String[] compete ={"Submit your score","to compete with","gamers all round the","globe. ( This feature","will depend on","carrier networks","and handset","compatibility . )"};
	
}
