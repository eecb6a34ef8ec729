/*
 * Draws a menu-driven canvas and moves it through a set of screens named by a string: a loading
 * screen, an intro, a main menu, a pause submenu, text pages, a top-score table and a country
 * picker. On the first loading paint the canvas starts itself as a thread whose run() loads every
 * sprite into the midlet's game object, and paint holds the loading screen until that thread has
 * ended. keyPressed maps game actions, soft keys and numeric keys onto the shared selected index
 * or the country cursor, and onto state changes or Display switches to the game, match, scorecard
 * and compete screens. paint and keyPressed share state, selected, countryIndex and countryItem;
 * keyReleased only inspects state.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas is also the Runnable for its own loader thread, so run() executes on a separate
 * thread while paint keeps drawing the progress bar.
 */
public final class MainCanvas extends Canvas implements Runnable {

    /**
     * Owning midlet; it gives access to the game object that receives the loaded images, the
     * Display used for screen switches, the loading and intro images and the intro sound.
     */
    PlanetSoccer_S3     midlet;

    /*********** general ****************/
    int                 screenWidth,
                        screenHeight;

    /**
     * Current screen; paint and keyPressed compare it with equals against "loading", "intro",
     * "menu", "submenu", "instruction", "topscore", "wannacompete", "about", "HOF" and
     * "setcountry". Any other value paints only the white background.
     */
    String              state       = "loading";

    /**
     * selected is the highlighted row, shared by the main menu and the submenu, and keyPressed
     * wraps it within whichever of those lists is current. loadProgress is the width in pixels of
     * the red loading bar. scrollY is a vertical offset added to the instruction rows and set to 0
     * when a text page opens from the menu.
     */
    int                 selected    = 0,
                        loadProgress= 0,
                        scrollY;

    /**
     * Incremented once per paint call.
     */
    int                 frames      = 0;

    /**
     * Thread running run(); paint tests isAlive() on it to know when loading has finished, so it
     * must be started before that test, which the first loading paint does.
     */
    Thread              loader;

    /**
     * Loaded by run(); every menu-style state draws menuBackground as its full-screen backdrop, so
     * those states rely on loading having reached this image.
     */
    Image               menuButton,
                        menuBackground;


    /********** menus *******************/
    String              mainMenuItems[]= {
                            "START GAME",
                            "INSTRUCTIONS",
                            "SOUND(ON)",
                            "TOP SCORE",
                            "GLOBAL SCORECARD",
                            "ABOUT SAMPLEPLAY",
                            "EXIT"
                        };

    /**
     * Pause submenu entries; keyPressed acts on the index, so 0 resumes the game, 1 resets the
     * match and shows it, 2 returns to the main menu and 3 exits. Reordering these strings without
     * changing those branches would mislabel the actions.
     */
    String              subMenuItems[] = {
                            "CONTINUE",
                            "NEW GAME",
                            "MENU",
                            "EXIT"
                        };





    /********** set country ********************/
    String              alphabet[]     = {
                            "a",
                            "b",
                            "c",
                            "d",
                            "e",
                            "f",
                            "g",
                            "h",
                            "i",
                            "j",
                            "k",
                            "l",
                            "m",
                            "n",
                            "o",
                            "p",
                            "q",
                            "r",
                            "s",
                            "t",
                            "u",
                            "v",
                            "w",
                            "x",
                            "y",
                            "z"
                        };

    /**
     * Country names grouped by initial letter: row k holds the countries starting with
     * alphabet[k], so the 26 rows line up with the 26 letters and countryIndex selects both. Every
     * row ends with "other", so no row is empty and countryItem 0 is valid in every row; the rows
     * for w and x hold only "other". Rows range from 1 to 12 entries, which is why moving between
     * letters resets countryItem.
     */
    String              countries[][]  = {
                            {
                                "Algeria",
                                "Argentina",
                                "Armenia",
                                "Australia",
                                "Austria",
                                "Azerbaijan",
                                "other"
                            },
                            {
                                "Bahrain",
                                "Bangladesh",
                                "Belgium",
                                "Bolivia",
                                "Bosnia",
                                "Botswana",
                                "Brazil",
                                "Brunei",
                                "Bulgaria",
                                "other"
                            },
                            {
                                "Cambodia",
                                "Canada",
                                "Chile",
                                "China",
                                "Colombia",
                                "Croatia",
                                "Cuba",
                                "Cyprus",
                                "Czech Republic",
                                "other"
                            },
                            {
                                "Denmark",
                                "other"
                            },
                            {
                                "Ecuador",
                                "Egypt",
                                "Estonia",
                                "Ethiopia",
                                "other"
                            },
                            {
                                "Finland",
                                "France",
                                "other"
                            },
                            {
                                "Germany",
                                "Ghana",
                                "Greece",
                                "other"
                            },
                            {
                                "Hong Kong",
                                "Hungary",
                                "other"
                            },
                            {
                                "India",
                                "Indonesia",
                                "Iran",
                                "Ireland",
                                "Israel",
                                "Italy",
                                "other"
                            },
                            {
                                "Jamaica",
                                "Japan",
                                "Jordan",
                                "other"
                            },
                            {
                                "Kazakhstan",
                                "Kenya",
                                "Kuwait",
                                "other"
                            },
                            {
                                "Latvia",
                                "Lebanon",
                                "Libya",
                                "Lithuania",
                                "other"
                            },
                            {
                                "Macao",
                                "Macedonia",
                                "Malaysia",
                                "Mauritius",
                                "Mexico",
                                "Morocco",
                                "other"
                            },
                            {
                                "Namibia",
                                "Nepal",
                                "Netherlands",
                                "New Zealand",
                                "Nigeria",
                                "Norway",
                                "other"
                             },
                             {
                                "Oman",
                                "other"
                            },
                            {
                                "Pakistan",
                                "Paraguay",
                                "Peru",
                                "Philippines",
                                "Poland",
                                "Portugal",
                                "other"
                            },
                            {
                                "Qatar",
                                "other"
                            },
                            {
                                "Romania",
                                "Russia",
                                "other"
                            },
                            {
                                "Saudi Arabia",
                                "Serbia",
                                "Singapore",
                                "Slovakia",
                                "Slovenia",
                                "South Africa",
                                "Spain",
                                "Sri Lanka",
                                "Sweden",
                                "Switzerland",
                                "Syria",
                                "other"
                            },
                            {
                                "Taiwan",
                                "Tanzania",
                                "Thailand",
                                "Turkey",
                                "other"
                            },
                            {
                                "Uganda",
                                "Ukraine",
                                "United Arab Emirates",
                                "United Kingdom",
                                "United States",
                                "Uruguay",
                                "other"
                            },
                            {
                                "Venezuela",
                                "Vietnam",
                                "other"
                            },
                            {
                                "other"
                            },
                            {
                                "other"
                            },
                            {
                                "Yemen",
                                "other"
                            },
                            {
                                "Zambia",
                                "Zimbabwe",
                                "other"
                            }
                        };



    /**
     * countryIndex is the selected letter and row of countries, 0 to 25, wrapped by the left and
     * right keys; countryItem is the highlighted entry within that row.
     */
    int                 countryIndex,
                        countryItem;



    /**
     * Text of the about page, drawn one string per row, 18 px apart from y 50.
     */
    public String       aboutLines[]   = {
                            "Did you know that Fugu",
                            "is a fatal delicacy? Now",
                            "experience the same",
                            "heart pounding but yet",
                            "deliciously prepared",
                            "menu of games @",
                            "www.sampleplay.example",
                            "What r u waiting",
                            "for ? Get Hooked!"
                        };

    /**
     * Instruction page rows, drawn 19 px apart from y 60 plus scrollY.
     */
    public String       instructionLines[] = {
                            "Use LEFT/4 -",
                            "RIGHT/6 - UP/2 -",
                            "DOWN/8 to dribble",
                            "the ball. Press",
                            "JOYSTICK/5 to pass",
                            "the ball. Press 3 to",
                            "shoot at the goal."
                        };

    /**
     * Rows of the "HOF" page, 21 px apart starting at y 70.
     */
    public String       globalScoreLines[] = {
                            "Retrieval of",
                            "Global Scorecard",
                            "will depend on ",
                            "carrier networks",
                            "and handset",
                            "compatibility ."
                        };

    /**
     * Rows of the "wannacompete" page, 18 px apart from y 45, above the YES and NO labels that map
     * to the left and right soft-key groups in keyPressed.
     */
    public String       competeLines[]     = {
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
     * Stores the midlet and caches the canvas size; images are not loaded here but by run() once
     * the loading screen is first painted.
     */
    MainCanvas(PlanetSoccer_S3 midlet) {
        this.midlet        = midlet;

        screenWidth        = getWidth();
        screenHeight       = getHeight();
        new Random();
    }

    /**
     * Loads all sprites in one pass and stores them in fields of midlet.game. Any exception, such
     * as a missing resource, is caught by the single handler at the end, so the fields after the
     * failing image are not assigned here. The thread still ends, and paint then leaves the
     * loading screen as it would after a full load.
     */
    public final void run() {

        try {
            Image.createImage("/arrup.png");
            Image.createImage("/arrdown.png");


            // These two are the canvas's own images; everything from the tile images on goes into
            // the game object.
            menuButton         = Image.createImage("/intro/menu_btn.png");
            menuBackground     = Image.createImage("/intro/menu.png");

            System.out.println("images loaded");


            midlet.game.tileImage  = Image.createImage("/tile.png"            );
            midlet.game.tileImageAlt=Image.createImage("/tile1.png"           );

            // Four rows of seven frames for each of four player views. i and j are single digits,
            // so i=2, j=5 loads "/player/front25.png" and "/player/right25_f.png", 112 images in
            // all.
            for(int i=0; i <4;i++) {
                for(int j=0; j <7; j++) {
                    midlet.game.playerFront[i][j] = Image.createImage("/player/front"+i+""+j+".png"          );
                    midlet.game.playerBack [i][j] = Image.createImage("/player/back" +i+""+j+".png"          );
                    midlet.game.playerRight[i][j] = Image.createImage("/player/right"+i+""+j+".png"          );

                    midlet.game.playerRightFlat[i][j] = Image.createImage("/player/right"+i+""+j+"_f.png"          );
                }
            }

            // Four ball frames, ball0 to ball3.
            for(int i=0; i <4; i++) {
                midlet.game.ballImages[i]  = Image.createImage("/player/ball"+i+".png"         );
            }



            // Goalie poses come in pairs, a plain image and one with the _f suffix stored in a
            // field ending in Front; the next block repeats the same twelve poses with the r
            // prefix.
            midlet.game.goalieStand        = Image.createImage("/golie/goliestand.png"        );
            midlet.game.goalieStandFront   = Image.createImage("/golie/goliestand_f.png"        );
            midlet.game.goalieJumpUp1      = Image.createImage("/golie/goliejumpup1.png"        );
            midlet.game.goalieJumpUp1Front       = Image.createImage("/golie/goliejumpup1_f.png"        );
            midlet.game.goalieJumpUp2      = Image.createImage("/golie/goliejumpup2.png"        );
            midlet.game.goalieJumpUp2Front       = Image.createImage("/golie/goliejumpup2_f.png"        );
            midlet.game.goalieJumpDown1    = Image.createImage("/golie/goliejumpdown1.png"        );
            midlet.game.goalieJumpDown1Front = Image.createImage("/golie/goliejumpdown1_f.png"        );
            midlet.game.goalieJumpDown2    = Image.createImage("/golie/goliejumpdown2.png"        );
            midlet.game.goalieJumpDown2Front = Image.createImage("/golie/goliejumpdown2_f.png"        );
            midlet.game.goalieJumpSt        = Image.createImage("/golie/goliejumpst.png"        );
            midlet.game.goalieJumpStFront   = Image.createImage("/golie/goliejumpst_f.png"        );


            midlet.game.rGoalieStand        = Image.createImage("/golie/rgoliestand.png"        );
            midlet.game.rGoalieStandFront   = Image.createImage("/golie/rgoliestand_f.png"        );
            midlet.game.rGoalieJumpUp1      = Image.createImage("/golie/rgoliejumpup1.png"        );
            midlet.game.rGoalieJumpUp1Front       = Image.createImage("/golie/rgoliejumpup1_f.png"        );
            midlet.game.rGoalieJumpUp2      = Image.createImage("/golie/rgoliejumpup2.png"        );
            midlet.game.rGoalieJumpUp2Front       = Image.createImage("/golie/rgoliejumpup2_f.png"        );
            midlet.game.rGoalieJumpDown1    = Image.createImage("/golie/rgoliejumpdown1.png"        );
            midlet.game.rGoalieJumpDown1Front = Image.createImage("/golie/rgoliejumpdown1_f.png"        );
            midlet.game.rGoalieJumpDown2    = Image.createImage("/golie/rgoliejumpdown2.png"        );
            midlet.game.rGoalieJumpDown2Front = Image.createImage("/golie/rgoliejumpdown2_f.png"        );
            midlet.game.rGoalieJumpSt        = Image.createImage("/golie/rgoliejumpst.png"        );
            midlet.game.rGoalieJumpStFront   = Image.createImage("/golie/rgoliejumpst_f.png"        );


            // Three frames for each of six shot directions, each with an _f variant, so this loop
            // loads 36 images; i=1 loads "/golie/rushoot1.png" and "/golie/rushoot1_f.png" among
            // others.
            for(int i=0; i < 3; i++) {
                midlet.game.rdShoot[i]           = Image.createImage("/golie/rdshoot" +i+".png"        );
                midlet.game.rdShootFront[i]      = Image.createImage("/golie/rdshoot" +i+"_f.png"        );


                midlet.game.rShoot[i]           = Image.createImage("/golie/rshoot" +i+".png"        );
                midlet.game.rShootFront[i]      = Image.createImage("/golie/rshoot" +i+"_f.png"        );

                midlet.game.ruShoot[i]           = Image.createImage("/golie/rushoot" +i+".png"        );
                midlet.game.ruShootFront[i]      = Image.createImage("/golie/rushoot" +i+"_f.png"        );


                midlet.game.rrdShoot[i]           = Image.createImage("/golie/rrdshoot" +i+".png"        );
                midlet.game.rrdShootFront[i]      = Image.createImage("/golie/rrdshoot" +i+"_f.png"        );


                midlet.game.rrShoot[i]           = Image.createImage("/golie/rrshoot" +i+".png"        );
                midlet.game.rrShootFront[i]      = Image.createImage("/golie/rrshoot" +i+"_f.png"        );

                midlet.game.rrushoot[i]           = Image.createImage("/golie/rrushoot" +i+".png"        );
                midlet.game.rrushootFront[i]      = Image.createImage("/golie/rrushoot" +i+"_f.png"        );
            }


            // Stadium decoration, the net, and the plates and banners the game draws over play.
            midlet.game.advertise          = Image.createImage("/advertise.png"               );
            midlet.game.advertiseSide      = Image.createImage("/advertiseside.png"           );
            midlet.game.advertiseSideFront = Image.createImage("/advertiseside_f.png"           );
            midlet.game.crowd              = Image.createImage("/crowd.png"                   );
            midlet.game.net                = Image.createImage("/net.png"                   );
            midlet.game.netFront           = Image.createImage("/net_f.png"                   );

            midlet.game.glText1            = Image.createImage("/element/gltext1.png"         );
            midlet.game.glText2            = Image.createImage("/element/gltext2.png"         );
            midlet.game.plate1             = Image.createImage("/element/plate1.png"          );

            midlet.game.greatSave          = Image.createImage("/element/greatsave.png"       );
            midlet.game.offMark            = Image.createImage("/element/offmark.png"         );

            Image.createImage("/element/plate.png"           );
            midlet.game.win                = Image.createImage("/element/win.png"             );
            midlet.game.lose               = Image.createImage("/element/lose.png"            );

            midlet.game.goldenGoal         = Image.createImage("/element/goldengl.png"        );
            Image.createImage("/element/ggplate.png"         );

            Image.createImage("/element/championship1.png"   );
            midlet.game.championship2      = Image.createImage("/element/championship2.png"   );

            // Four frames for each of four flag sets c0 to c3; i is appended after the set number,
            // so set c2 frame 3 is "/flag/c23.png".
            for(int i=0; i < 4; i++) {
                midlet.game.flagC0[i]= Image.createImage("/flag/c0" +i+".png"         );
                midlet.game.flagC1[i]= Image.createImage("/flag/c1" +i+".png"         );
                midlet.game.flagC2[i]= Image.createImage("/flag/c2" +i+".png"         );
                midlet.game.flagC3[i]= Image.createImage("/flag/c3" +i+".png"         );
            }

            midlet.game.flagYou            = Image.createImage("/flag/you.png"                );
            midlet.game.flagOpp            = Image.createImage("/flag/opp.png"                );

            midlet.game.selJersey          = Image.createImage("/flag/seljersey.png"          );
            midlet.game.selTeam            = Image.createImage("/flag/selteam.png"            );
            Image.createImage("/flag/selteambar.png"         );
            midlet.game.arrLeft            = Image.createImage("/flag/arrleft.png"            );
            midlet.game.arrRight           = Image.createImage("/flag/arrright.png"           );
            midlet.game.unit                 = Image.createImage("/flag/unit.png"                 );



            // Digit images indexed by their value, n0 to n9, so numbers[d] holds the image for
            // digit d.
            for(int i=0; i < 10; i++){
                midlet.game.numbers[i]           = Image.createImage("/num/n" +i+".png"           );
            }

            midlet.game.dash               = Image.createImage("/num/dash.png"                );
            midlet.game.dot                = Image.createImage("/num/dot.png"                );

        } catch(Exception e1) {
            // Only prints the exception; loading is not retried.
            System.out.println("Exception caught gsg"+e1);
        }
    }


	/**
	 * Clears to white, then draws the screen for the current state, mostly as TextRenderer text at
	 * fixed pixel positions. Some branches also change fields on each call: loading advances the
	 * bar and may switch state, intro drops the loading image, and menu drops the intro image and
	 * stops the intro sound, so these run once per paint.
	 */
	public final void paint(Graphics g) {
        // The white fill covers the whole canvas; the country picker paints green over it.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        frames++;


		if(state.equals("loading")) {

            // Centred on the screen, using the midlet's loading image until the intro state drops
            // it.
            g.drawImage(midlet.loadingImage, screenWidth /  2, screenHeight /  2, Graphics.HCENTER|Graphics.VCENTER);

            // the first loading frame starts the image loader thread
            if(loadProgress == 0) {
                // The canvas itself is the Runnable. loadProgress is raised to 5 later in this
                // same call, so the thread is created only once.
                loader = new Thread(this);
                loader.start();
            }

            g.setColor(0, 0, 0);
            // Black track at y 240, inset 50 px from each side.
            g.fillRect(50, 240, screenWidth - 100, 4);

            g.setColor(255, 0, 0);
            // Red fill as wide as loadProgress; on the last step it reaches screenWidth - 95, 5 px
            // past the end of the track.
            g.fillRect(50, 240, loadProgress, 4);

            // Grows by a fixed 5 px per paint, not by how many images have loaded.
            loadProgress += 5;

            // The track is screenWidth - 100 wide, and the state changes one step past full. On a
            // 240 px screen the track is 140 px and the switch comes on the 29th paint, when
            // loadProgress reaches 145, at the earliest: the switch also waits for run() to finish.
            if(loadProgress >= screenWidth - 95 && !loader.isAlive()) {
                state   ="intro";
            }

		} else if(state.equals("intro")) {

            // Drops the midlet's reference to the loading image once the intro shows, so the
            // loading state must not be painted again after this.
            midlet.loadingImage = null;

            loadProgress += 1;

            // Starts the intro sound on each intro paint while sound is enabled; any exception
            // from the player is printed, and the intro image is still drawn.
            if(midlet.game.soundOn){
                    try{
                        midlet.introSound.start();
                    } catch(Exception e) {
                        System.out.println("exception caught");
                    }
            }
            // Drawn from the top-left corner, not centred like the loading image.
            g.drawImage(midlet.introImage, 0, 0, Graphics.TOP|Graphics.LEFT);

		} else if(state.equals("submenu")) {
            int     transY = 0,
                                    alpha  = 0;

            // Submenu rows start at y 65 and are 24 px apart, so "MENU" at index 2 sits at y 113;
            // only the selected row uses the SELECTED style.
            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);

            g.setFont(Font.getFont( 0, 0,  0));

            for(int i=0; i < subMenuItems.length; i++) {
                if(i == selected) {

                    TextRenderer.draw(g, subMenuItems[i], screenWidth / 2,  60 + i*24    + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
                    // Resets the clip to the whole screen after each row, so the next row is drawn
                    // without whatever clip the previous draw left.
                    g.setClip(0, 0, screenWidth, screenHeight);

                } else {
                    TextRenderer.draw(g, subMenuItems[i], screenWidth / 2, 60 + i*24 + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
            }

            g.setClip(0, 0, screenWidth, screenHeight);



        } else if(state.equals("menu"))  {
            int     transY = 0,
                                    alpha  = 0;

            // Each menu paint drops the midlet's intro image and stops the intro sound; a failure
            // to stop is printed, and the menu is still drawn.
            midlet.introImage = null;

            try{
                midlet.introSound.stop();
            }catch(Exception e) {
                System.out.println("Exception in Playing Intro Sound "+e);
            }

            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);

            g.setFont(Font.getFont( 0, 0,  0));

            // Relabels the first entry to "CONTINUE" for a started match with result 0, and to
            // "PLAY AGAIN" for result 1. The label only changes what is shown, since keyPressed
            // decides by result and resets the match when it is 1. Nothing here sets it back to
            // "START GAME".
            if(midlet.game.gameStarted == 1 && midlet.game.result == 0) {
                mainMenuItems[0] = "CONTINUE";
            } else if(midlet.game.gameStarted == 1 && midlet.game.result == 1){
                mainMenuItems[0] = "PLAY AGAIN";
            }

            g.setClip(0, 0, screenWidth, screenHeight);

            // Main menu rows are 22 px apart from y 45, so "EXIT" at index 6 is at y 177.
            for(int i=0; i < mainMenuItems.length; i++) {
                if(i == selected) {
                    TextRenderer.draw(g, mainMenuItems[i], screenWidth / 2,  40 + i*22    + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
                    g.setClip(0, 0, screenWidth, screenHeight);

                } else {
                    TextRenderer.draw(g, mainMenuItems[i], screenWidth / 2, 40 + i*22 + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
            }

            g.setClip(0, 0, screenWidth, screenHeight);

        } else if(state.equals("instruction")) {
            int     transY = 0,
                                    alpha  = 0,
                                    scrollYY = 0;



            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);
            g.setFont(Font.getFont( 0, Font.STYLE_BOLD,  0));
            g.setColor(255, 0, 0);

            TextRenderer.draw(g, "INSTRUCTIONS", screenWidth / 2, 30, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
            g.setClip(0, 0, screenWidth, screenHeight);


            // scrollY shifts all instruction rows together; it is set to 0 whenever this page
            // opens from the menu.
            for(int i=0; i < instructionLines.length; i++) {
                TextRenderer.draw(g, instructionLines[i], (screenWidth  / 2),  55 + i*19 + scrollY + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                g.setClip(0, 0, screenWidth, screenHeight);
            }


            // Right-edge "Back" label; the '#' and right soft-key group in keyPressed returns to
            // the menu from here.
            TextRenderer.draw(g, "Back", screenWidth-30, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);

            g.setClip(0, 0, screenWidth, screenHeight);



		} else if(state.equals("topscore")) {
            int     transY = 0,
                    alpha  = 0,
                    scrollYY = 0;


            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);

            TextRenderer.draw(g, "TOP SCORE", screenWidth / 2,  40, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
            g.setClip(0, 0, screenWidth, screenHeight);


            // Sorts the shared score arrays on every paint before listing them, and the listing
            // relies on names[i] staying paired with scores[i]. The loop stops one short of the
            // array length, so with n slots only the first n - 1 pairs are drawn, names at x 80
            // and scores at x 160, 21 px apart from y 65.
            ScoreTable.sort(ScoreTable.names, ScoreTable.scores);
            for(int i=0; i < ScoreTable.scores.length - 1; i++) {
                TextRenderer.draw(g, ""+ScoreTable.names[i], 80, ( i*21  + 65), Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                TextRenderer.draw(g, ""+ScoreTable.scores[i], 160, (i*21 +65), Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            TextRenderer.draw(g, "Back", screenWidth-30, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
            g.setClip(0, 0, screenWidth, screenHeight);

		} else if(state.equals("wannacompete")) {
            int     transY = 0,
                    alpha  = 0,
                    scrollYY = 0;

            g.drawImage(midlet.mainCanvas.menuBackground, 0, 0, g.TOP|g.LEFT);
            g.setFont(Font.getFont( 0, Font.STYLE_BOLD,  0));

            for(int i=0; i < competeLines.length; i++) {
                TextRenderer.draw(g, competeLines[i], (screenWidth  / 2),  40 + i*18 + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // YES sits over the left soft key, whose key group opens the compete screen in this
            // state; NO sits over the right one, which returns to the menu.
            TextRenderer.draw(g, "YES", 45, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
            TextRenderer.draw(g, "NO", screenWidth-20, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
            g.setClip(0, 0, screenWidth, screenHeight);


        } else if(state.equals("about")) {
            int     transY = 0,
                    alpha  = 0,
                    scrollYY = 0;

            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);


            TextRenderer.draw(g, "ABOUT", screenWidth / 2, 30, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
            g.setClip(0, 0, screenWidth, screenHeight);

            // Nine rows, 18 px apart from y 50, so the last row is at y 194, above the Back label
            // at 210.
            for(int i=0; i < aboutLines.length; i++) {
                TextRenderer.draw(g, aboutLines[i], (screenWidth  / 2),  45 + i*18    + 5, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            TextRenderer.draw(g, "Back", screenWidth-30, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
            g.setClip(0, 0, screenWidth, screenHeight);

        } else if(state.equals("HOF")) {
            int     transY = 0,
                    alpha  = 0,
                    scrollYY = 0;

            g.drawImage(menuBackground, 0, 0, g.TOP|g.LEFT);

            TextRenderer.draw(g, "GLOBALSCORE", screenWidth / 2, 40, Graphics.TOP|Graphics.LEFT, TextRenderer.SELECTED);
            g.setClip(0, 0, screenWidth, screenHeight);

            for(int i=0; i < globalScoreLines.length; i++) {
                TextRenderer.draw(g, globalScoreLines[i], (screenWidth  / 2),  65 + i*21    + 5,  Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // "Continue" at the left maps to the left soft-key group, which opens the scorecard
            // screen from this state; "Back" at the right returns to the menu.
            TextRenderer.draw(g, "Continue", 45, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);
            TextRenderer.draw(g, "Back", screenWidth-30, 210, Graphics.TOP|Graphics.LEFT, TextRenderer.NORMAL);

            g.setClip(0, 0, screenWidth, screenHeight);
        } else if(state.equals("setcountry")) {
            // Country picker on a dark green fill: a header, a strip of letters between the brace
            // characters, and the rows of the current letter below.
            g.setColor(0, 100, 0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            TextRenderer.draw(g, "select your country", screenWidth / 2, 10,Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);
            TextRenderer.draw(g, "{", 10, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);
            TextRenderer.draw(g, "}", screenWidth-9, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);

            // 15 letters fit on screen; past the 15th the strip scrolls so the current letter stays last
            for(int i=0; i < 15; i++) {
                // With countryIndex below 15, the strip shows a to o and highlights the letter in
                // its own slot. From 15 on, slot i shows alphabet[i + countryIndex - 14], so for
                // countryIndex 20 the strip runs from g to u, with u in the last slot at x 158; at
                // 25 it runs from l to z.
                if(countryIndex < 15) {
                    if(i == countryIndex) {
                        TextRenderer.draw(g, alphabet[i], 18+ i*10, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);
                    } else {
                        TextRenderer.draw(g, alphabet[i], 18+ i*10, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.DIM);

                    }

                } else {
                    if(i == 14) {
                        TextRenderer.draw(g, alphabet[i+(countryIndex - 14)], 18+ i*10, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);
                    } else{
                        TextRenderer.draw(g, alphabet[i+(countryIndex - 14)], 18+ i*10, 30, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.DIM);
                    }
                }
            }

            // Lists every entry of the selected row 10 px apart from y 50; the longest row, 12
            // entries, ends at y 160. Only countryItem is highlighted.
            for(int i=0; i < countries[countryIndex].length; i++) {
                if(i == countryItem) {
                    TextRenderer.draw(g, countries[countryIndex][i], screenWidth /2, 50 + i*10, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.HIGHLIGHT);
                } else {
                    TextRenderer.draw(g, countries[countryIndex][i], screenWidth /2, 50 + i*10, Graphics.TOP|Graphics.LEFT, 0, TextRenderer.DIM);
                }
            }
        }
    }

    /**
     * Maps the key first through getGameAction, so navigation works with the arrow keys and with
     * whichever numeric keys the handset maps to actions. Keys with no game action fall to the raw
     * key-code switch, which repeats the same handling for 2, 4, 5, 6 and 8 and adds the soft-key
     * groups. Nothing follows the outer switch, so break and return both end the method.
     */
    public final void keyPressed(int keyCode) {
        switch(getGameAction(keyCode)) {

            case Canvas.UP: {
                if(state.equals("menu")) {
                        // Moves the menu highlight up, wrapping from the first row to the last,
                        // index 6.
                        --selected;
                        if(selected < 0) {
                            selected = mainMenuItems.length - 1;
                        }
                } else if(state.equals("submenu")) {
                        --selected;
                        if(selected < 0) {
                            selected = subMenuItems.length - 1;
                        }
                } else if(state.equals("setcountry")) {
                        // Moves up within the current row and wraps from 0 to its last entry; in
                        // the d row, which has two entries, up from 0 lands on "other" at 1.
                        countryItem = countryItem <= 0?countries[countryIndex].length-1:countryItem-1;
                }

                if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) break;
                return;
            }

            case Canvas.LEFT: {

                if(state.equals("setcountry")) {
                    // Left steps back one letter and wraps from a to z: at 0 the expression gives
                    // 0 + 25.
                    countryIndex = countryIndex <= 0?countryIndex+25:countryIndex-1;
                }
                // Runs in every state, not only in the picker, and keeps countryItem inside the
                // new row: going from s, whose row has 12 entries, to t, which has 5, item 10
                // would be past the end.
                countryItem = 0;

                return;
            }

           case Canvas.RIGHT: {
               if(state.equals("setcountry")) {
                    // Right wraps from z, index 25, back to a.
                    countryIndex = countryIndex >= 25?0:countryIndex+1;
               }
               countryItem = 0;

               return;

           }

           case Canvas.DOWN: {

                // Down wraps from the last row back to 0 in each list.
                if(state.equals("menu")) {
                    ++selected;
                    if(selected > mainMenuItems.length - 1) {
                        selected = 0;
                    }
                } else if(state.equals("submenu")) {
                    ++selected;
                    if(selected > subMenuItems.length-1) {
                        selected = 0;
                    }
                } else if(state.equals("setcountry")) {
                        countryItem = countryItem >= countries[countryIndex].length-1?0:countryItem+1;
                }

                if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) break;
                return;
            }


           // Confirms in the intro, menu, submenu and picker states. The break after each state
           // change matters, because without it the later checks would act on the new state in the
           // same key press: intro would switch to menu and then act on selected at once.
           case Canvas.FIRE: {
				if(state.equals("intro")) {
					state	= "menu";
					break;
				}

                if(state.equals("menu")) {
                    // Start, continue or play again: marks the game as started and, when the last
                    // match has result 1, resets and clears it and sets result back to 0 before
                    // showing the game.
                    if(selected == 0){
						midlet.game.gameStarted = 1;

						if(midlet.game.result == 1){
                            midlet.game.resetMatch();
                            midlet.game.clearMatch();
                            midlet.game.result = 0;
                        }

                        // Switches the Display to the game object; this canvas keeps state as
                        // "menu", so coming back to it shows the menu again.
                        midlet.display.setCurrent(midlet.game);
						break;

					} else if(selected == 1){
						scrollY 	= 0;
						state		= "instruction";
						break;
					} else if(selected == 2) {
						// Toggles the label between its two texts and sets soundOn to match; the
						// check reads the label text, so the label and soundOn must change
						// together.
						if(mainMenuItems[selected].equals("SOUND(ON)") ) {
							mainMenuItems[selected] = "SOUND(OFF)";
							midlet.game.soundOn = false;
							break;
						} else if(mainMenuItems[selected].equals("SOUND(OFF)") ) {
							mainMenuItems[selected] = "SOUND(ON)";
							midlet.game.soundOn = true;

							break;
						}


					} else if(selected == 3) {
						state		= "topscore";

						break;
					} else if(selected == 4) {
						scrollY 	= 0;
						state		= "HOF";

						break;
					} else if(selected == 5) {
						scrollY 	= 0;
						state		= "about";

						break;
					} else if(selected == 6) {
						exitGame();

						break;
					}
				}

                // Submenu actions by index. NEW GAME resets and clears the match and sets result
                // to 0 before showing the game; MENU also moves the highlight to the first main
                // menu row.
                if(state.equals("submenu")) {
                    if(selected == 0) {
                        midlet.display.setCurrent(midlet.game);
						break;

                    } else if(selected == 1){
                        midlet.game.resetMatch();
                        midlet.game.clearMatch();
                        midlet.game.result = 0;
                        midlet.display.setCurrent(midlet.game);
						break;
					} else if(selected == 2) {
                        state = "menu";
                        selected = 0;
                        break;
                    } else if(selected == 3) {
                        exitGame();
						break;
                    }
                }

                if(state.equals("setcountry")) {
                    // Stores the chosen name, then creates and starts a new MatchScreen before
                    // making it current, so a new screen is built on every confirm.
                    midlet.selectedCountry = countries[countryIndex][countryItem];
                    midlet.matchScreen = new MatchScreen(midlet);
                    midlet.matchScreen.start();

                    midlet.display.setCurrent(midlet.matchScreen);
                }

                break;
			}

           default:
                // raw key codes: soft keys of various handsets and the numeric keypad
                switch(keyCode) {
                   // The '*' key joins the left soft-key codes in one group. It acts only in the
                   // HOF and wannacompete states, building a new screen each time and making it
                   // current.
                   case -6:
                   case '*':
                   case -21:
                   case 21: {
                        if(state.equals("HOF")) {
                            midlet.scorecardScreen = new ScorecardScreen(midlet);
                            midlet.display.setCurrent(midlet.scorecardScreen);
                            return;
                        }

                        if(state.equals("wannacompete")) {
                            midlet.competeScreen = new CompeteScreen(midlet);
                            midlet.display.setCurrent(midlet.competeScreen);
                            return;
                        }
                        break;
                    }

                   case -7:
                   case '#':
                   case -22:
                   case 22: {
                        // This group returns to the menu in every state but "loading", matching the
                        // "Back" and "NO" labels drawn at the right edge. selected is left as it was.
                        if(!state.equals("loading"))
                            state = "menu";
                        return;
                    }

                    // '5' only reaches here when getGameAction returns no action for it; where '5'
                    // maps to FIRE, the FIRE case above handles it. The body repeats the FIRE
                    // handling step for step, so a change to one must be copied to the other.
                    case '5': {
                        if(state.equals("intro")) {
                            state   = "menu";
                            break;
                        }

                        if(state.equals("menu")) {
                            if(selected == 0){
                                midlet.game.gameStarted = 1;

                                if(midlet.game.result == 1){
                                    midlet.game.resetMatch();
                                    midlet.game.clearMatch();
                                    midlet.game.result = 0;
                                }

                                midlet.display.setCurrent(midlet.game);
                                break;

                            } else if(selected == 1){
                                scrollY     = 0;
                                state       = "instruction";
                                break;
                            } else if(selected == 2) {
                                if(mainMenuItems[selected].equals("SOUND(ON)") ) {
                                    mainMenuItems[selected] = "SOUND(OFF)";
                                    midlet.game.soundOn = false;
                                    break;
                                } else if(mainMenuItems[selected].equals("SOUND(OFF)") ) {
                                    mainMenuItems[selected] = "SOUND(ON)";
                                    midlet.game.soundOn = true;

                                    break;
                                }


                            } else if(selected == 3) {
                                state       = "topscore";

                                break;
                            } else if(selected == 4) {
                                scrollY     = 0;
                                state       = "HOF";

                                break;
                            } else if(selected == 5) {
                                scrollY     = 0;
                                state       = "about";

                                break;
                            } else if(selected == 6) {
                                exitGame();

                                break;
                            }
                        }

                        if(state.equals("submenu")) {
                            if(selected == 0) {
                                midlet.display.setCurrent(midlet.game);
                                break;

                            } else if(selected == 1){
                                midlet.game.resetMatch();
                                midlet.game.clearMatch();
                                midlet.game.result = 0;
                                midlet.display.setCurrent(midlet.game);
                                break;
                            } else if(selected == 2) {
                                state = "menu";
                                selected = 0;
                                break;
                            } else if(selected == 3) {
                                exitGame();
                                break;
                            }
                        }

                        if(state.equals("setcountry")) {
                            midlet.selectedCountry = countries[countryIndex][countryItem];
                            midlet.matchScreen = new MatchScreen(midlet);
                            midlet.matchScreen.start();

                            midlet.display.setCurrent(midlet.matchScreen);
                        }
                        break;
                   }



                   // Numeric copies of UP, DOWN, RIGHT and LEFT for keys without a game action;
                   // they must stay in step with the action cases above.
                   case '2': {
                        if(state.equals("menu")) {
                            --selected;
                            if(selected < 0) {
                                selected = mainMenuItems.length - 1;
                            }
                        } else if(state.equals("submenu")) {
                            --selected;
                            if(selected < 0) {
                                selected = subMenuItems.length - 1;
                            }
                        } else if(state.equals("setcountry")) {
                            countryItem = countryItem <= 0?countries[countryIndex].length-1:countryItem-1;
                        }

                        if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) break;
                        return;
                    }

                    case '8': {
                        if(state.equals("menu")) {
                            ++selected;
                            if(selected > mainMenuItems.length - 1) {
                                selected = 0;
                            }
                        } else if(state.equals("submenu")) {
                            ++selected;
                            if(selected > subMenuItems.length-1) {
                                selected = 0;
                            }
                        } else if(state.equals("setcountry")) {
                                countryItem = countryItem >= countries[countryIndex].length-1?0:countryItem+1;
                        }

                        if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) break;
                        return;
                    }
                    case '6': {
                        if(state.equals("setcountry")) {
                            countryIndex = countryIndex >= 25?0:countryIndex+1;
                        }
                        countryItem = 0;

                        return;
                    }

                    case '4': {
                        if(state.equals("setcountry")) {
                            // Same wrap as LEFT: from a, index 0, to z, index 25.
                            countryIndex = countryIndex <= 0?countryIndex+25:countryIndex-1;
                        }
                        countryItem = 0;

                        return;
                    }

                }
            }
    }

    /**
     * Switches on the raw key code, comparing it with the game-action constants and the key
     * characters. No case ends with break, so control falls from a matched case through each later
     * check; a check returns when the state is one of the four text or picker states, and
     * otherwise control reaches the end of the switch.
     */
    public final void keyReleased(int keyCode) {
        switch(keyCode) {
   				case Canvas.LEFT: {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry")  || state.equals("wannacompete") ) return;
				}

                case Canvas.UP: {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete")  ) return;
				}

   				case Canvas.RIGHT: {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) return;
                }

				case Canvas.DOWN: {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry")  || state.equals("wannacompete") ) return;
                }

                case '#':
                case '3': {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) return;
                }
                case '*':
                case '2': {

						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry")  || state.equals("wannacompete")  ) return;
				}

				case '8': {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) return;
				}

                case  '6': {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry")  || state.equals("wannacompete") ) return;

				}
				case  '4': {
						if(state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete") ) return;
				}

        }
    }


    /**
     * Calls notifyDestroyed directly, which tells the platform the MIDlet is done without calling
     * destroyApp first.
     */
    final void exitGame() {
        midlet.notifyDestroyed();
    }
}
