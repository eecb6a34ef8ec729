/*
 * Draws and drives every pre-game menu screen on a single MIDP Canvas, as a state machine keyed by
 * the string currentScreen. On its first frame the "loading" screen starts a thread that runs
 * run() to load menu images into this object and gameplay images into game.gameCanvas; later paint
 * calls fill a progress bar and switch to "intro" once the bar is full and that thread has ended.
 * paint draws only the current state, so loading, bar growth and About scrolling move forward only
 * as paint keeps being called. keyPressed and keyReleased change currentScreen, menuSelection, the
 * country indices and scrollDirection, which the next paint reads. Menu choices hand the display
 * to game.gameCanvas or to newly built setup, high-score and compete screens.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends Canvas implements Runnable {

    /**
     * Owning game object; it holds the display, gameCanvas, the intro player and images, and the
     * country chosen here.
     */
    PlanetSoccer_M2 game;
    
    /** Screen dimensions */
    int displayWidth, displayHeight;
    /**
     * Names the screen paint draws and the keys act on: "loading", "intro", "menu", "submenu",
     * "instruction", "topscore", "wannacompete", "about", "HOF" or "setcountry". Any other value
     * draws only the white clear and the bottom strip.
     */
    String currentScreen = "loading";
    /**
     * Highlighted row, shared by "menu" and "submenu". Choosing Menu in the submenu sets it to 0,
     * but the # key keeps it, so a submenu index (0 to 3) carries into the six-item main menu.
     */
    int menuSelection = 0;
    /** Loading progress bar width */
    int progressBarPos = 0;
    /** The thread that loads the images */
    Thread loader;
    /** Vertical scroll offset for the text screens */
    int scrollOffset;
    /** Direction for scrolling text (1=up, 2=down) */
    int scrollDirection = 0;
    /** Animation frame counter */
    int animCounter = 0;
    /** Arrow images shown when scrolling is possible */
    Image arrowUp, arrowDown;
    /** Menu button image */
    Image btnCont;
    /** Background image used for menus */
    Image menuBackground;

    /**
     * Pause-menu rows; keyPressed acts on them by index: 0 resumes, 1 restarts the match, 2
     * returns to the main menu, 3 exits.
     */
    String subMenuItems[] = {"Continue", "New Game", "Menu", "Exit"};
    /**
     * Main-menu rows, acted on by index 0 to 5; paint rewrites entry 0 to "Continue" or "Play
     * Again" from the game canvas state.
     */
    String mainMenuItems[] = {"Start Game", "Instructions", "Top Score", "Global Scorecard", "About GameStudio", "Exit"};
    
    // Country selection
    String[] alphabetList = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Row k holds the countries listed under alphabetList[k], so the 26 rows line up with the 26
     * letters and selectedLetterGroup must stay in 0..25. Each row ends with "other", so no row is
     * empty and index 0 is always valid.
     */
    String[][] countryList = {
        {"Algeria", "Argentina", "Armenia", "Australia", "Austria", "Azerbaijan", "other"},
        {"Bahrain", "Bangladesh", "Belgium", "Bolivia", "Bosnia", "Botswana", "Brazil", "Brunei", "Bulgaria", "other"},
        {"Cambodia", "Canada", "Chile", "China", "Colombia", "Croatia", "Cuba", "Cyprus", "Czech Republic", "other"},
        {"Denmark", "other"},
        {"Ecuador", "Egypt", "Estonia", "Ethiopia", "other"},
        {"Finland", "France", "other"},
        {"Germany", "Ghana", "Greece", "other"},
        {"Hong Kong", "Hungary", "other"},
        {"India", "Indonesia", "Iran", "Ireland", "Israel", "Italy", "other"},
        {"Jamaica", "Japan", "Jordan", "other"},
        {"Kazakhstan", "Kenya", "Kuwait", "other"},
        {"Latvia", "Lebanon", "Libya", "Lithuania", "other"},
        {"Macao", "Macedonia", "Malaysia", "Mauritius", "Mexico", "Morocco", "other"},
        {"Namibia", "Nepal", "Netherlands", "New Zealand", "Nigeria", "Norway", "other"},
        {"Oman", "other"},
        {"Pakistan", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "other"},
        {"Qatar", "other"},
        {"Romania", "Russia", "other"},
        {"Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa", "Spain", "Sri Lanka", "Sweden", "Switzerland", "Syria", "other"},
        {"Taiwan", "Tanzania", "Thailand", "Turkey", "other"},
        {"Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "other"},
        {"Venezuela", "Vietnam", "other"},
        {"other"},
        {"other"},
        {"Yemen", "other"},
        {"Zambia", "Zimbabwe", "other"}
    };
    
    /**
     * Index into alphabetList and countryList; the left and right keys wrap it within 0..25.
     */
    int selectedLetterGroup = 0;
    /**
     * Index into the current countryList row; it is set back to 0 whenever the letter changes, so
     * it never points past the end of a shorter row.
     */
    int selectedCountryInGroup = 0;
    
    /**
     * Twelve lines drawn 15 px apart; this count sets the About scroll limit in paint.
     */
    public String[] aboutLines = {
        "Did you know",
        "that Fugu is a",
        "fatal delicacy?",
        "Now experience",
        "the same heart",
        "pounding but yet",
        "deliciously",
        "prepared menu of",
        "games @",
        "www.gamestudio.example",
        "What r u waiting",
        "for ? Get Hooked!"
    };

    /**
     * Drawn with a fixed scrollOffset of 0, since scrollOffset is reset on entry and only the
     * About branch changes it.
     */
    public String[] instructionLines = {
        "Use LEFT/4 -",
        "RIGHT/6 - UP/2 -",
        "DOWN/8 to dribble",
        "the ball. Press",
        "JOYSTICK/5 to pass",
        "the ball. Press 3 to",
        "shoot at the goal."
    };

    /**
     * Text for the "wannacompete" screen, drawn 15 px apart from y = 15 plus scrollOffset.
     */
    public String[] competeLines = {
        "Submit your score",
        "to compete with",
        "gamers all round the",
        "globe. ( This feature",
        "will depend on",
        "carrier networks",
        "and handset",
        "compatibility . )"
    };
    /**
     * Text for the "HOF" screen, drawn 15 px apart from y = 40 plus scrollOffset.
     */
    public String[] globalScoreLines = {
        "Retrieval of", 
        "Global Scorecard", 
        "will depend on ", 
        "carrier networks", 
        "and handset", 
        "compatibility ."
    };

    /**
     * Creates and initialises the menu screen.
     *
     * @param ref reference to the main game class
     */
    MenuScreen(PlanetSoccer_M2 ref) {
        
        game = ref;
        // The size is fixed instead of read from the Canvas, and every layout number in paint (bar
        // at y = 192, labels at y = 136, bottom strip at 208) assumes 176 by 208.
        displayWidth = 176;
        displayHeight = 208;
        
        Random reset = new Random();
    }

    /**
     * Worker thread used to load assets asynchronously.
     */
    public final void run() {

        // One try block wraps every load, so if one image fails, the ones after it are left unset.
        // The thread still ends, so the loading screen still moves on.
        try {
            // Arrows used only by the About screen to show that more text lies above or below.
            arrowUp = Image.createImage("/arrup.png");
            arrowDown = Image.createImage("/arrdown.png");
            btnCont = Image.createImage("/intro/menu_btn.png");
            // Background drawn by every menu and text screen except "setcountry".
            menuBackground = Image.createImage("/intro/menu.png");
            
            System.out.println("images loaded");
                       
            //loads the images for the Gameplay................................    
            game.gameCanvas.imgAdvertise = Image.createImage("/advertise.png");
            // Gameplay images are put straight into fields of game.gameCanvas, so they are ready
            // before the player can reach the game from the menu.
            game.gameCanvas.imgAdvertiseSide = Image.createImage("/advertiseside.png");
            game.gameCanvas.imgAdvertiseSide2 = Image.createImage("/advertiseside_f.png");
            game.gameCanvas.imgCrowd = Image.createImage("/crowd.png");
            game.gameCanvas.imgNet = Image.createImage("/net.png");
            game.gameCanvas.imgNet2 = Image.createImage("/net_f.png");
            game.gameCanvas.imgFlag = Image.createImage("/flag/unit.png");
            
        }
        catch (Exception e) {
            // The failure is only printed; the loading screen waits only for the thread to end,
            // not for the images to exist.
            System.out.println("Exception caught " + e);
        }
    }

    /**
     * Draws every menu state with background and animation handling.
     *
     * @param g graphics context supplied by the system
     */
    public final void paint(Graphics g) {

        // The whole screen is cleared to white each frame before the state branch draws on it.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, displayWidth, displayHeight);

        // Counts paint calls; the About screen uses it modulo 8 to blink its arrows.
        animCounter++; //increment the loop counter
        
        //draws the Loading Screen when the game is initialized......................    	
        if (currentScreen.equals("loading")) {
            
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, displayWidth, displayHeight);
            
            // HCENTER | VCENTER anchors the logo's centre at the screen centre (88, 104).
            g.drawImage(game.logoImage, displayWidth / 2, displayHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            
            if (progressBarPos == 0) {
               // resources are loaded by a separate thread started on the first frame
               (loader = new Thread(this)).start();

            }

            g.setColor(0, 0, 0);
            // The black track is 100 px wide from x = 39; the red fill drawn over it is
            // progressBarPos px wide, so width 100 means full.
            g.fillRect(39, 192, 100, 4);
            g.setColor(255, 0, 0);
            g.fillRect(39, 192, progressBarPos, 4);

            // Grows 5 px per frame; because it is no longer 0 after the first frame, the loader
            // thread is started only once.
            progressBarPos += 5;

            // The switch waits for 21 frames, 0, 5, ..., 100, the last one drawing the full
            // 100-pixel bar, and for run() to finish.
            if (progressBarPos >= 105 && !loader.isAlive()) {
                currentScreen = "intro";
            }
        } 
        
        //draws the Intro Screen..........................................................    	
        else if (currentScreen.equals("intro")) {
            
            // Releases the logo once the intro is reached; the loading branch is the only one that
            // draws it.
            game.logoImage = null;
                            
            progressBarPos++;
            
            // start() is called again on every intro frame while the game canvas reports running;
            // any exception it throws is printed and the frame still draws.
            if(game.gameCanvas.running==true) {
                try {
            
                    game.introPlayer.start();
                }
                catch (Exception ex) {
                    System.out.println("exception caught");
                }
            }
            
            // Anchor 20 is TOP | LEFT, so the image's top-left corner sits at (0, 0); the menu
            // screens use the same anchor.
            g.drawImage(game.introBackground, 0, 0, 20);
          
                        
        }   
        
        else if (currentScreen.equals("submenu")) {
            
            int centerX = 0;
            int centerY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            // Face 0, style 0, size 8 are the system face, plain style and small size.
            g.setFont(Font.getFont(0, 0, 8));
            
            for (int i = 0; i < subMenuItems.length; i++) {
            
                if (i == menuSelection) {
                
                    // Rows are 20 px apart starting at y = 50, so the four items sit at 50, 70, 90
                    // and 110; only the row equal to menuSelection uses accentStyle.
                    TextDraw.drawText(g, subMenuItems[i], displayWidth / 2, 45 + i * 20 + 5, 20, 0, TextDraw.accentStyle);     
                    
                    // The clip is set back to the full screen after each text draw, so the next
                    // draw starts with the whole screen visible.
                    g.setClip(0, 0, displayWidth, displayHeight);
                } 
                else {
                
                    TextDraw.drawText(g, subMenuItems[i], displayWidth / 2, 45 + i * 20 + 5, 20, 0, TextDraw.normalStyle);
                    
                    g.setClip(0, 0, displayWidth, displayHeight);
                }
            
                g.setColor(0, 0, 0);
            
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
       
        } 
        
        //draws the Main Menu...........................................................    	
        else if (currentScreen.equals("menu")) {
            
            int centerX = 0;
            int centerY = 0;
            
            // Each main-menu frame drops the intro background and stops the intro player, so the
            // intro music ends as soon as the menu shows.
            game.introBackground = null;
            
            try {
            
                game.introPlayer.stop();
            }
            catch (Exception ex) {
                System.out.println("Exception in Playing Intro Sound " + ex);
            }
            
            g.drawImage(menuBackground, 0, 0, 20);
            
            // tickBuffer is set to 1 only when item 0 is chosen, so the label stays "Start Game"
            // until the first game begins; after that, phase 0 gives "Continue" and phase 1 gives
            // "Play Again".
            if(game.gameCanvas.tickBuffer==1 && game.gameCanvas.phase==0) {    
                
                mainMenuItems[0]= "Continue"; 
            }
            else if(game.gameCanvas.tickBuffer==1 && game.gameCanvas.phase==1) {
                
                mainMenuItems[0] = "Play Again";  
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
            
            for (int i = 0; i < mainMenuItems.length; i++) {
            
                g.setFont(Font.getFont(0, 0, 8));
                if (i == menuSelection) {
                
                    // Rows are 18 px apart starting at y = 25, so the six items run from 25 to
                    // 115.
                    TextDraw.drawText(g, mainMenuItems[i], displayWidth / 2, 20 + i * 18 + 5, 20, 0, TextDraw.accentStyle);
                    
                    g.setClip(0, 0, displayWidth, displayHeight);
                    
                }
                else {
                
                    TextDraw.drawText(g, mainMenuItems[i], displayWidth / 2, 20 + i * 18 + 5, 20, 0, TextDraw.normalStyle);
                    g.setClip(0, 0, displayWidth, displayHeight);
                }
            
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
       
        } 
        
        //draws the instructions..........................................    
        else if (currentScreen.equals("instruction")) {
            
            int centerX = displayWidth / 2;
            int centerY = 0;
            int startY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            TextDraw.drawText(g, "Instructions", displayWidth / 2, 10, 20, 0, TextDraw.accentStyle);
            for (int i = 0; i < instructionLines.length; i++) {
                // Lines are 15 px apart from y = 30; scrollOffset is 0 here, so the text does not
                // move even though the up and down keys set scrollDirection.
                TextDraw.drawText(g, instructionLines[i], centerX, 25 + i * 15 + scrollOffset + 5, 20, 0, TextDraw.normalStyle);
            
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
            // Style 1 is bold, so the Back label stands out from the plain text above it.
            g.setFont(Font.getFont(0, 1, 8));
            // The label starts at x = 146, near the right edge, and at y = 136.
            TextDraw.drawText(g, "Back(#)", displayWidth - 30, 136, 20, 0, TextDraw.normalStyle);
            g.setClip(0, 0, displayWidth, displayHeight);
            
        } 
        
        //draws the high score......................................................    	
        else if (currentScreen.equals("topscore")) {
            
            int centerX = 0;
            int centerY = 0;
            int startY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            TextDraw.drawText(g, "Top Score", displayWidth / 2, 20, 20, 0, TextDraw.accentStyle);
            // The score arrays are reloaded into SaveData's shared arrays on every paint of this
            // screen, not once on entry.
            SaveData.loadScores(SaveData.slotNames, SaveData.slotScores);
            // The loop stops one short of the array length, so the last saved slot is never shown;
            // names are drawn at x = 60 and scores at x = 120, 15 px apart from y = 50.
            for (int i = 0; i < SaveData.slotScores.length - 1; i++) {
            
                TextDraw.drawText(g, ("" + SaveData.slotNames[i]), 60, 50 + i * 15, 20, 0, TextDraw.normalStyle);
            
                TextDraw.drawText(g, ("" + SaveData.slotScores[i]), 120, 50 + i * 15, 20, 0, TextDraw.normalStyle);
                g.setClip(0, 0, displayWidth, displayHeight);
            
            }
            
            TextDraw.drawText(g, "Back(#)", displayWidth - 30, 136, 20, 0, TextDraw.normalStyle);
            g.setClip(0, 0, displayWidth, displayHeight);
            
        } 
        
        //draws the score submission prompt.........................................    	
        else if (currentScreen.equals("wannacompete")) {
            
            int centerX = displayWidth / 2;
            int centerY = 0;
            int startY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            for (int i = 0; i < competeLines.length; i++) {
                // The prompt's answers are keys: * (or the left soft key) opens the compete
                // screen, and # returns to the main menu.
                TextDraw.drawText(g, competeLines[i], centerX, 10 + i * 15 + scrollOffset + 5, 20, 0, TextDraw.normalStyle);
            
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
            TextDraw.drawText(g, "Yes(*)", 15, 136, 0, 0, TextDraw.normalStyle);
            
            TextDraw.drawText(g, "No(#)", displayWidth - 35, 136, 0, 0, TextDraw.normalStyle);
            
            g.setClip(0, 0, displayWidth, displayHeight);
            
        } 
        
        //draws the About screen with scrollable text...................................
        else if (currentScreen.equals("about")) {
            
            int centerX = displayWidth / 2;
            int centerY = 0;
            int startY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            // Everything drawn until the matching translate is shifted up 20 px, so the visible
            // band checked below (y between 55 and 138) lies between 35 and 118 on screen.
            g.translate(0, -20);
            TextDraw.drawText(g, "About", displayWidth / 2, 35, 20, 0, TextDraw.accentStyle);
            for (int i = 0; i < aboutLines.length; i++) {
                // only lines inside the visible band are drawn
                if (65 + i * 15 + scrollOffset < displayHeight - 70 && 65 + i * 15 + scrollOffset > 55) {
                    TextDraw.drawText(g, aboutLines[i], centerX, 65 + i * 15 + scrollOffset + 5, 20, 0, TextDraw.normalStyle);
                }
            }
            
            g.setClip(0, 0, displayWidth, displayHeight);
            
            // scroll while a direction key is held, if the text is taller than the band
            if (65 + aboutLines.length * 15 > displayHeight - 65) {
                // The text is 65 + 12 × 15 = 245 tall against a limit of 208 - 65 = 143, so
                // scrolling is on. Up adds 5 only while the offset is negative, so it stops at 0.
                if (scrollDirection == 1) {
                    if (scrollOffset < 0) {
                        scrollOffset += 5;
                    }
                } else if (scrollDirection == 2 && 65 + aboutLines.length * 15 + scrollOffset > displayHeight - 65) {
                    // Down subtracts 5 only while 245 + offset > 143; at -100 the test gives 145,
                    // so the offset becomes -105, where 140 fails and scrolling stops.
                    scrollOffset -= 5;
                }
            }
            
            // blinking arrows show where more text is
            if (65 + aboutLines.length * 15 > displayHeight - 65) {
                // Anchor 17 is HCENTER | TOP. The arrow is skipped on one frame in eight, which
                // makes it blink, and it shows only when the text has been scrolled down.
                if (scrollOffset < 0 && animCounter % 8 != 0) {
                    g.drawImage(arrowUp, displayWidth / 2, 55, 17);
                }
                if (65 + aboutLines.length * 15 + scrollOffset > displayHeight - 65 && animCounter % 8 != 0) {
                    // Anchor 33 is HCENTER | BOTTOM, so the arrow's bottom rests 50 px above the
                    // screen's bottom, shifted up by the translate.
                    g.drawImage(arrowDown, displayWidth / 2, displayHeight - 50, 33);
                }
            }
            
            // Undoes the -20 shift, so the Back label lands at the same screen position as on the
            // other screens.
            g.translate(0, 20);
            TextDraw.drawText(g, "Back(#)", displayWidth - 30, 136, 20, 0, TextDraw.normalStyle);
            g.setClip(0, 0, displayWidth, displayHeight);
            
        } else if (currentScreen.equals("HOF")) {
            
            int centerX = displayWidth / 2;
            int centerY = 0;
            int startY = 0;
            
            g.drawImage(menuBackground, 0, 0, 20);
            
            TextDraw.drawText(g, "GlobalScore", displayWidth / 2, 15, 20, 0, TextDraw.accentStyle);
            for (int i = 0; i < globalScoreLines.length; i++) {
            
                TextDraw.drawText(g, globalScoreLines[i], centerX, 35 + i * 15 + scrollOffset + 5, 20, 0, TextDraw.normalStyle);
            
            }
            
            // * or the left soft key on this screen opens a new HighScoreScreen; # returns to the
            // main menu.
            TextDraw.drawText(g, "Continue(*)", 15, 136, 0, 0, TextDraw.normalStyle);
            
            TextDraw.drawText(g, "Back(#)", displayWidth - 25, 136, 20, 0, TextDraw.normalStyle);
            g.setClip(0, 0, displayWidth, displayHeight);
            
        } 
        
        //draws the Country Selection Screen..........................
        else if (currentScreen.equals("setcountry")) {
            
            // Green background
            g.setColor(0, 100, 0);
            // Fills with dark green and draws no menu background, unlike the other screens.
            g.fillRect(0, 0, displayWidth, displayHeight);
            
            TextDraw.drawText(g, "select your country", displayWidth / 2, 10, 20, 0, TextDraw.normalStyle);
            // The two brace characters frame the letter strip at its left and right ends.
            TextDraw.drawText(g, "{", 10, 30, 20, 0, TextDraw.normalStyle);
            TextDraw.drawText(g, "}", displayWidth - 9, 30, 20, 0, TextDraw.normalStyle);
            
            // The strip shows 15 letters 10 px apart from x = 18. For groups 0 to 14 it shows a to
            // o with the chosen letter highlighted. After that it slides so the chosen letter sits
            // in the last slot: for group 20 ("u"), slot i shows letter i + 6, so g to u, with u
            // highlighted.
            for (int i = 0; i < 15; i++) {
            
                if (selectedLetterGroup < 15) {
                    if (i == selectedLetterGroup) {
                        TextDraw.drawText(g, alphabetList[i], 18 + i * 10, 30, 20, 0, TextDraw.selectedStyle);
                    } else {
                        TextDraw.drawText(g, alphabetList[i], 18 + i * 10, 30, 20, 0, TextDraw.normalStyle);
                    }
                } else {
                    if (i == 14) {
                        TextDraw.drawText(g, alphabetList[i + (selectedLetterGroup - 14)], 18 + i * 10, 30, 20, 0, TextDraw.selectedStyle);
                    } else {
                        TextDraw.drawText(g, alphabetList[i + (selectedLetterGroup - 14)], 18 + i * 10, 30, 20, 0, TextDraw.normalStyle);
                    }
                }
            }
            
            // The chosen letter's countries are listed 10 px apart from y = 50; the longest row,
            // S, has 12 entries, so its last one ends up at y = 160.
            for (int i = 0; i < countryList[selectedLetterGroup].length; i++) {
            
                if (i == selectedCountryInGroup) {    
                    
                    TextDraw.drawText(g, countryList[selectedLetterGroup][i], displayWidth / 2, 50 + i * 10, 20, 0, TextDraw.selectedStyle);
                    
                } else {
                    TextDraw.drawText(g, countryList[selectedLetterGroup][i], displayWidth / 2, 50 + i * 10, 20, 0, TextDraw.normalStyle);
                }
            }  
            
        }
        
        // The clip is widened to 220 px tall before a black 20 px strip is filled from y = 208,
        // below the menu area.
        g.setClip(0, 0, 176, 220);
        g.setColor(0, 0, 0);
        g.fillRect(0, 208, 176, 20);
    }

    /**
     * Handles key presses while navigating menus.
     *
     * @param key numeric code of the pressed key
     */
    public final void keyPressed(int key) {
        
        // Keys are handled first by game action, which many devices also give to 2, 4, 5, 6 and 8.
        // The default branch repeats the same handling for raw key codes that map to no game
        // action; the codes 50, 52, 53, 54 and 56 equal KEY_NUM2, KEY_NUM4, KEY_NUM5, KEY_NUM6 and
        // KEY_NUM8.
        int action = this.getGameAction(key);
        
        switch (action) {
        
            case Canvas.UP: // up  Navigate
             {
                
                if (this.currentScreen.equals("menu")) {
                
                    menuSelection--;
                    if (menuSelection < 0) {
                        menuSelection = mainMenuItems.length - 1;
                    }
                } else if (this.currentScreen.equals("submenu")) {
                    menuSelection--;
                    if (menuSelection < 0) {
                        menuSelection = subMenuItems.length - 1;
                    }
                } else if (this.currentScreen.equals("setcountry")) {
                    
                    // Wraps from the first row to the last: in the D row {"Denmark", "other"}, up
                    // from index 0 goes to 1.
                    selectedCountryInGroup = selectedCountryInGroup <= 0 ? countryList[selectedLetterGroup].length - 1 : selectedCountryInGroup - 1;
                }
                
                // Only the About branch of paint reads scrollDirection, so on the other three
                // screens this value has no visible effect.
                if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                
                    scrollDirection = 1;
                }
                break;
            }
            
            case Canvas.LEFT: // left navigate letters left
             {
                
                if (this.currentScreen.equals("setcountry")) {
                
                    // Wraps from "a" (0) to 0 + 25, which is "z".
                    selectedLetterGroup = selectedLetterGroup <= 0 ? selectedLetterGroup + 25 : selectedLetterGroup - 1;
                }
                // Runs on every left press, whatever the screen, so the country index is always in
                // range for the newly chosen row.
                selectedCountryInGroup = 0;
                break;
            }
            
            case Canvas.RIGHT: // right
             {
                
                if (this.currentScreen.equals("setcountry")) {
                    
                    // Wraps from "z" (25) back to "a" (0).
                    selectedLetterGroup = selectedLetterGroup >= 25 ? 0 : selectedLetterGroup + 1;
                }
                selectedCountryInGroup = 0;
                break;
            }
            
            case Canvas.DOWN: // down
             {
                
                if (this.currentScreen.equals("menu")) {
                
                    menuSelection++;
                    if (menuSelection > mainMenuItems.length - 1) {
                        menuSelection = 0;
                    }
                } else if (this.currentScreen.equals("submenu")) {
                    menuSelection++;
                    if (menuSelection > subMenuItems.length - 1) {
                        menuSelection = 0;
                    }
                } else if (this.currentScreen.equals("setcountry")) {
                    
                    // Wraps from the last row entry back to the first.
                    selectedCountryInGroup = selectedCountryInGroup >= countryList[selectedLetterGroup].length - 1 ? 0 : selectedCountryInGroup + 1;
                }
                
                if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                
                    scrollDirection = 2;
                }
                break;
            }
            
            case Canvas.FIRE: // fire  select
             {
                
                if (this.currentScreen.equals("intro")) {
                
                    currentScreen = "menu";
                } else if (this.currentScreen.equals("menu")) {
                
                    if (menuSelection == 0) {                        
                        
                        // Marks that a game has started, which changes the first menu label from
                        // "Start Game" to "Continue" or "Play Again" on later visits.
                        game.gameCanvas.tickBuffer = 1;
                        
                        // Phase 1 makes item 0 read "Play Again", so choosing it clears the game
                        // and match state and sets phase 0 before the canvas is shown; in phase 0
                        // the current game resumes as it was.
                        if(game.gameCanvas.phase==1) {
                            
                            game.gameCanvas.resetGameState();
                            game.gameCanvas.resetMatch();
                            game.gameCanvas.phase = 0;
                        }
                        
                        game.display.setCurrent(game.gameCanvas);
                    }
                     else if (menuSelection == 1) {
                        
                        // Text screens start unscrolled; the About screen depends on this because
                        // its limits assume the offset starts at 0.
                        scrollOffset = 0;
                        currentScreen = "instruction";
                        
                    } else if (menuSelection == 2) {
                        
                        // Top Score leaves scrollOffset as it was; its branch in paint does not
                        // use it.
                        currentScreen = "topscore";  //The Top Score Screen
                        
                    } else if (menuSelection == 3) {
                        
                        scrollOffset = 0;
                        currentScreen = "HOF";  //The Global Score Screen
                        
                    } else if (menuSelection == 4) {
                        
                        scrollOffset = 0;
                        currentScreen = "about";
                        
                    } else if (menuSelection == 5) {
                        
                        exitGame();
                    }
                } else if (this.currentScreen.equals("submenu")) {
                    
                    // Resume (0) only shows the game canvas again; New Game (1) resets the game
                    // and match and sets phase 0 first, whatever the current phase.
                    if (menuSelection == 0) {
                        
                        game.display.setCurrent(game.gameCanvas);
                    } else if (menuSelection == 1) {
                        
                        game.gameCanvas.resetGameState();
                        game.gameCanvas.resetMatch();
                        game.gameCanvas.phase = 0;
                        game.display.setCurrent(game.gameCanvas);
                        
                    } else if (menuSelection == 2) {
                        currentScreen = "menu";
            
                        // Sets the highlight back to the first main-menu row, so the submenu index
                        // does not carry over.
                        menuSelection = 0;
                    } else if (menuSelection == 3) {
                        exitGame();
                    }
                    
                } else if (this.currentScreen.equals("setcountry")) {
                    
                    // The stored name may be "other". A new GameSetupScreen is built and started
                    // each time before it becomes the current display.
                    game.selectedCountry = countryList[selectedLetterGroup][selectedCountryInGroup];
                    game.settingsScreen = new GameSetupScreen(game);
                    game.settingsScreen.start();
                    game.display.setCurrent(game.settingsScreen);
                
                } 
                break;
            }
            
            default:
                // -6, -21 and 21 are taken as the left soft key, and -7, -22 and 22 as the right
                // one. These codes are checked only when getGameAction gave none of the five
                // handled actions.
                if (key == -6 || key == Canvas.KEY_STAR || key == -21 || key == 21) {
                
                // * or left soft key
                    if (this.currentScreen.equals("HOF")) { //The Global Score Screen
                    
                    // The HighScoreScreen instance is stored in game.rulesScreen, and a new one is
                    // built on each press.
                    game.rulesScreen = new HighScoreScreen(game);
                        game.display.setCurrent(game.rulesScreen);
                    } else if (this.currentScreen.equals("wannacompete")) {
                    
                    // The CompeteScreen instance is stored in game.optionsScreen, and a new one is
                    // built on each press.
                    game.optionsScreen = new CompeteScreen(game);
                        game.display.setCurrent(game.optionsScreen);
                        
                    } 
                } else if (key == -7 || key == Canvas.KEY_POUND || key == -22 || key == 22) // # or right soft key
                 {
                    
                    // # or the right soft key goes to the main menu from any screen but "loading" and
                    // leaves menuSelection unchanged.
                    if (!currentScreen.equals("loading"))
                        currentScreen = "menu";
                    
                } else if (key == Canvas.KEY_NUM2 || key == 50) // 2
                 {            
                    
                    // UP
                    if (this.currentScreen.equals("menu")) {
                    
                        // Same as the UP case above, for devices where 2 does not map to the UP
                        // game action.
                        menuSelection--;
                        if (menuSelection < 0) {
                            menuSelection = mainMenuItems.length - 1;
                        }
                    } else if (this.currentScreen.equals("submenu")) {
                     menuSelection--;
                        if (menuSelection < 0) {
                            menuSelection = subMenuItems.length - 1;
                        }
                    } else if (this.currentScreen.equals("setcountry")) {
                    
                    selectedCountryInGroup = selectedCountryInGroup <= 0 ? countryList[selectedLetterGroup].length - 1 : selectedCountryInGroup - 1;
                    }
                    
                    if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                    
                    scrollDirection = 1;
                    }
                    
                } else if (key == Canvas.KEY_NUM4 || key == 52) // 4 - Left navigate Letter group Left
                 {            
                    
                    if (this.currentScreen.equals("setcountry")) {
                    
                        // Same wrap as the LEFT case: from "a" to "z". The country index is reset
                        // on any screen.
                        selectedLetterGroup = selectedLetterGroup <= 0 ? selectedLetterGroup + 25 : selectedLetterGroup - 1;
                    }
                    selectedCountryInGroup = 0;
                    
                } else if (key == Canvas.KEY_NUM5 || key == 53) // JOY
                 {
                
                    // Repeats the FIRE handling key for key, so any change to menu actions must be
                    // made in both places.
                    if (this.currentScreen.equals("intro")) {
                        
                        currentScreen = "menu";
                    } else if (this.currentScreen.equals("menu")) {
                    
                        if (menuSelection == 0) {                        
                            
                            game.gameCanvas.tickBuffer = 1;
                            
                            if(game.gameCanvas.phase==1) {
                                
                                game.gameCanvas.resetGameState();
                                game.gameCanvas.resetMatch();
                                game.gameCanvas.phase = 0;
                            }
                            
                            game.display.setCurrent(game.gameCanvas);
                        } else if (menuSelection == 1) //The Instructions Option
                         {
                            
                            scrollOffset = 0;
                            currentScreen = "instruction";
                            
                        } else if (menuSelection == 2) {
                            
                            currentScreen = "topscore";  //The Top Score Screen
                            
                        } else if (menuSelection == 3) {
                            
                            scrollOffset = 0;
                            currentScreen = "HOF";  //The Global Score Screen
                            
                        } else if (menuSelection == 4) {
                            
                            scrollOffset = 0;
                            currentScreen = "about";
                            
                        } else if (menuSelection == 5) {
                            
                            exitGame();
                        }
                    } 
                    else if (this.currentScreen.equals("submenu")) {
                    
                        if (menuSelection == 0) {
                            game.display.setCurrent(game.gameCanvas);
                        } else if (menuSelection == 1) {
                            
                            game.gameCanvas.resetGameState();
                            game.gameCanvas.resetMatch();
                            game.gameCanvas.phase = 0;
                            game.display.setCurrent(game.gameCanvas);
                            
                        } else if (menuSelection == 2) {
                            currentScreen = "menu";
            
                            menuSelection = 0;
                        } else if (menuSelection == 3) {
                            exitGame();
                        }
                    
                    } else if (this.currentScreen.equals("setcountry")) 
                    {
                        
                        game.selectedCountry = countryList[selectedLetterGroup][selectedCountryInGroup];
                        game.settingsScreen = new GameSetupScreen(game);
                        game.settingsScreen.start();
                        game.display.setCurrent(game.settingsScreen);
                    
                    } 
                } else if (key == Canvas.KEY_NUM6 || key == 54) // 6 - Right 
                 {            
                    
                    if (this.currentScreen.equals("setcountry")) {                    
                    
                    // Same wrap as the RIGHT case: from "z" to "a".
                    selectedLetterGroup = selectedLetterGroup >= 25 ? 0 : selectedLetterGroup + 1;
                    }
                    selectedCountryInGroup = 0;
                    
                } else if (key == Canvas.KEY_NUM8 || key == 56) // 8
                 {            
                    
                    // DOWN
                    if (this.currentScreen.equals("menu")) {
                    
                    // Same as the DOWN case above, for devices where 8 does not map to the DOWN
                    // game action.
                    menuSelection++;
                        if (menuSelection > mainMenuItems.length - 1) {
                        menuSelection = 0;
                    }
                    } else if (this.currentScreen.equals("submenu")) {
                    menuSelection++;
                    if (menuSelection > subMenuItems.length - 1) {
                        menuSelection = 0;
                    }
                    } else if (this.currentScreen.equals("setcountry")) {
                    
                        selectedCountryInGroup = selectedCountryInGroup >= countryList[selectedLetterGroup].length - 1 ? 0 : selectedCountryInGroup + 1;
                    }
                    
                    if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                    
                        scrollDirection = 2;
                    }
                    
                } 
                
                break;
        }
    }

    /**
     * Stops scrolling when directional keys are released.
     *
     * @param key numeric code of the released key
     */
    public final void keyReleased(int key) {
        
        // Releasing up, down, 2 or 8 on one of the scrolling screens clears scrollDirection to 0,
        // so About scrolling runs only while the key is held.
        int action = this.getGameAction(key);
        
        switch (action) {
        
            case Canvas.UP:
                if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                
                scrollDirection = 0;
                }
                break;
            
            case Canvas.DOWN: // down
                if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                
                scrollDirection = 0;
                }
                break;
                
            default:
                // Raw code 50 is the 2 key; 56 below is the 8 key. These are checked only when the
                // key maps to no UP or DOWN game action.
                if (key == 50 || key == 50) //The 2 Button
                {
                    if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                    
                        scrollDirection = 0;
                    }
                } 
                else if (key == 56 || key == 56) //The 8 Button
                 {
                    if (this.currentScreen.equals("instruction") || this.currentScreen.equals("about") || this.currentScreen.equals("setcountry") || this.currentScreen.equals("wannacompete")) {
                    
                        scrollDirection = 0;
                    }
                } 
                break;
        }
    }

    /**
     * Closes the application when exit is chosen.
     */
    final void exitGame() {
            
        // notifyDestroyed tells the platform the MIDlet has ended, without calling destroyApp, so
        // nothing is saved or released here.
        game.notifyDestroyed();
    }
}
