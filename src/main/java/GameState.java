/*
 * A single canvas runs both the pre-match menu screens and the match itself. paint() is the game
 * loop: each call advances the frame counter, the match clock, the opponent's random pass and shot
 * chances and the goal keeper animations. It then lets each Player and PlayerSprite update and
 * draw itself, and finishes with the score bar and result banners. keyPressed changes the same
 * shared flags: it moves the active player, passes, shoots, and advances rounds, matches and menu
 * screens. resetRound restores positions and per-round flags for a kick-off or goal kick, chosen
 * by gameMode. showNotify loads images and hideNotify releases them, while goal keeper kick frames
 * are loaded on demand inside paint.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that holds all match state; the players, opponents and ball get this instance in
 * their constructors and are driven from paint().
 */
public class GameState extends Canvas implements HelpTexts{

	/**
	 * Owning midlet, used to reach the display, the menu canvas (background, arrows, menu state)
	 * and the score entry form.
	 */
	PlanetSoccer_SE1 midlet;	
	/**
	 * The user's three outfield players; activePlayer indexes the one that the direction keys
	 * steer.
	 */
	Player players[]=new Player[3];
	/**
	 * The three opponent players; activeDefender indexes the one whose ball possession triggers
	 * passes and shots.
	 */
	PlayerSprite aiPlayers[]=new PlayerSprite[3];
	Walker ball;//shows the ball

	/** width and height of screen */
	int screenW,screenH;
	/**
	 * Toggled by the pause keys; while true, paint draws only the PAUSED bar, so the clock, frame
	 * counter and all movement stop.
	 */
	boolean paused=false;
	boolean isIntro=true;
	/**
	 * Number of matches won in the tournament, set just before showResults and compared against
	 * the five stored high scores.
	 */
	int wonMatches=0;
	int matchStarted=0;
	//set once the results screen has been requested
	int finished=0;
	/**
	 * Tournament stage from 1 to 3; the next-match screen names 1, 2 and 3 quarter final, semi
	 * final and final, and a win at 3 ends the tournament.
	 */
	int matchNumber;
	/**
	 * Shared source for team picks, goal kick direction and the opponent's shot chance.
	 */
	Random random;
	//frame counter of the match screen
	int frameCounter;
	//frame counter of the menu screens
	int time;
	//offset of the pitch on screen
	int fieldX,fieldY;
	//the active player of the user's team
	int activePlayer;
	//the opponent player that is followed for passes and shots
	int activeDefender;
	//set when a direction key moved the active player
	boolean move;
	int roundTicks;
	/**
	 * penalty is set for both user and opponent shots and blocks any new shot until resetRound.
	 * penaltyTaken marks a user shot and aiShot an opponent shot; together they pick which keeper
	 * dives in paint. passActive blocks another pass and the automatic active-player switch while
	 * a pass is under way. cutSceneFlag switches the keeper drawing to the dive animation.
	 */
	boolean playerHasBall,defenderHasBall,penalty,penaltyTaken,aiShot,passActive,passTaken,aiPassTaken,cutSceneFlag;
	/** 
	 * The state of the cut scene. Controls the speed of the animation
	 */
	int cutSceneTicks;
	/**
	 *	direction of the keeper's dive: 1 = up, 2 = stay, 3 = down, 4 = none
	 */
	int diveDirection;
	/** result of the last shot: 1 = goal, 2 = save */
	int shotResult;
	//direction the user's team attacks: 1 = left (first half), 2 = right (second half)
	int attackDirection;
	/**
	 * Once true, the round is over: the clock stops, direction keys are ignored, banners are
	 * drawn, and the next FIRE press decides what follows.
	 */
	boolean playPhaseComplete;
	/**
	 * The clock runs only while this is true; FIRE sets it at a kick-off, and the end of the
	 * keeper's kick animation sets it after a goal kick.
	 */
	boolean ballInPlay;
	/* play mode 
	 * 0->play mode
	 * 1-> shoot on left goal mode
	 * 2-> shoot on right goal mode
	 * */
	int gameMode;
	/**
	 * Random value from 1 to 3 that picks the kick frames: 1 uses the u frames, 2 the plain frames
	 * and 3 the d frames.
	 */
	int goalKickDirection;
	//frame of the goal keeper kick animation
	int shootFrame;
	/**
	 * Set when the keeper kick reaches its last frame, so paint stops drawing the kick and falls
	 * back to the standing or diving keepers.
	 */
	boolean shootAnimDone;
	//are the goal keepers moving
	boolean leftKeeperMoving;
	boolean rightKeeperMoving;
	//vertical offset of the moving goal keeper
	int keeperOffsetY;
	/**
	 * When true after a shot, the play-complete branch scrolls the off-mark message instead of a
	 * goal or save banner.
	 */
	boolean shotMissed;
	/** score values of the game*/
	int userScore;
	int opponentScore;
	/** Game clock to hold the time of the game */
	int gameTime;//holds time
	/**
	 * Advances every second frame and rolls from 10 back to 1 while adding a minute. The first
	 * minute therefore takes 20 frames (0 to 10) and each later one 18 frames (1 to 10), so half
	 * time at 45 comes after about 20+44*18 = 812 frames in play.
	 */
	int gameTimeTenths;
	/**
	 * Swaps ends: the keeper images switch goals, the shot zone check flips, and resetRound sets
	 * attackDirection to 2.
	 */
	boolean secondHalf;
	boolean matchEnded;
	/**
	 * Set when the score is level at 90; it disables both half-time checks, so play goes on until
	 * a goal sets goldenGoalScored.
	 */
	boolean extraTime;
	boolean goldenGoalScored;
	//position of the goal banner
	int goalBannerX;
	/**
	 * Starts at -40 and slides down 4 pixels per frame, so the GOAL banner is fully shown after 10
	 * frames.
	 */
	int goalBannerY;
	int messageFrame;
	/**
	 * Counts GOAL flashes (one per 8-frame cycle); after 3 the text stays on, and in extra time
	 * the match ends only once 3 is reached.
	 */
	int goalBlinks;
	//position of the scrolling shot messages
	int messageX;
	/**
	 * The shot banner starts at -30 (above the screen) and moves down 3 pixels per frame to 0
	 * before its text starts scrolling.
	 */
	int messageY;
	/**
	 * Counts the GREAT SAVE flashes; after 3 the text scrolls off to the left.
	 */
	int saveBlinks;
	//position and blinking of the result banners
	int resultBannerY;
	int resultBlinks;
	int championBannerY;
	int championBlinks;
	/**
	 * 0 none, 1 user won, 2 user lost, 3 draw at full time leading into extra time; both the
	 * result banners and the FIRE handling branch on it.
	 */
	int matchResult;
	/**
	 * Chooses which kick-off layout resetRound uses; startMatch and the move to the next match set
	 * it, and resetRound clears it, so later kick-offs in the same match use the other layout.
	 */
	boolean matchSetup;
	/**
	 * Set by the first FIRE press after a final result to show the stats screen; the next press
	 * calls showResults.
	 */
	boolean showStats;
	/**
	 * False while the pre-match screens are shown, true during the match; it selects the branch of
	 * paint and of the key handling.
	 */
	boolean onPitch;
	//pre-match screen that is shown: 0 intro text, 1 teams, 2 kits, 3 next match
	int preMatchScreen;
	/** Teams of the match as indices into teams */
	int teamRow,teamCol,opponentRow,opponentCol;
	/**
	 * On the kit screen, 0 animates the user's kit and 1 the opponent's; the other kit is drawn
	 * facing front.
	 */
	int selectedSide;
	/**
	 * Cycles 0 to 3, advancing every 4 menu frames; frame 2 draws no image for the animated kit.
	 */
	int selectAnimFrame;
	/**
	 * First index into the player image arrays, so it must be 0 or 1.
	 */
	int teamKit;
	int opponentKit;
	//scroll offset of the intro text
	int introScroll;
	//scroll direction of the intro text
	int introScrollDirection;
	/**
	 * Team names on a 4x4 grid, indexed [row][col] by teamRow/teamCol and opponentRow/opponentCol.
	 */
	String teams[][]={{"italy","sweden","poland","france"},{"england","brazil","argentina","portugal"},{"germany","spain","costarica","japan"},{"croatia","ukraine","australia","USA"}};
	/**
	 * Ten lines at 15 pixels each, which is taller than the intro window, so paint lets the user
	 * scroll them.
	 */
	String introText[]={"Experience the","thrills of ","soccer as a new","season kicks","off! Select","your favorite","team and battle","through the","finals to become","the CHAMPION !"};

	/** holds the graphics frames. They are animated to handle the movement sideaways and front */
	Image front[][]=new Image[2][7];

	/** holds the back images of players*/
	Image back[][]=new Image[2][7];

	/** holds the right images ie side images*/
	Image right[][]=new Image[2][7];

	/** holds the flipped right images of the player*/
	Image rightF[][]=new Image[2][7];
	/** Goal Keeper images, the F ones are flipped*/
	Image goalKeeperStand,goalKeeperStandF,goalKeeperDodgeUp,goalKeeperDodgeUp2,goalKeeperDodgeUpF,goalKeeperDodgeUp2F,gkDodgeDown,gkDodgeDown2,gkDodgeDownF,gkDodgeDown2F,gkDodgeStart,gkDodgeStartF;
	/**
	 * The goalKeeper and gkDodge images are always drawn for the keeper the user shoots at, in
	 * either half. This gkR and gkDR set is drawn for the keeper the opponent shoots at; the F
	 * forms are used at the right goal.
	 */
	Image gkRStand,gkRStandF,gkDRUp1,gkDRUp2,gkDRUp1F,gkDRUp2F,gkDRDn1,gkDRDn2,gkDRDn1F,gkDRDn2F,gkDRStart,gkDRStartF;
	/** Goal keeper shooting images*/
	Image rdShoot[]=new Image[3],rdShootF[]=new Image[3],rShoot[]=new Image[3],rShootF[]=new Image[3],ruShoot[]=new Image[3],ruShootF[]=new Image[3];
	/**
	 * Three kick frames per direction. The r sets are kicks by the keeper the user shoots at, and
	 * the rr sets by the other keeper; in either group the F forms are used at the right goal.
	 * paint keeps only one array loaded at a time.
	 */
	Image rrdShoot[]=new Image[3],rrdShootF[]=new Image[3],rrShoot[]=new Image[3],rrShootF[]=new Image[3],rruShoot[]=new Image[3],rruShootF[]=new Image[3];
	/** holds the frames of the ball*/
	Image ballframes[]=new Image[4];
	/** The net image*/
	Image net,netFront;
	Image background,background2;
	Image pauseBackGround;
	Image footerImage;

	/**
	 * Places the players, opponents and ball in the same spots as the matchSetup kick-off layout
	 * in resetRound, and starts on the 128x128 game area. It then draws a random user team and a
	 * different random opponent.
	 */
	GameState(PlanetSoccer_SE1 ps)
	{
		players[0]= new Player(2,196,184,this);players[1]= new Player(1,279,208,this);players[2]= new Player(1,325,260,this);
		aiPlayers[0]=new PlayerSprite(2,226,210,this);aiPlayers[1]=new PlayerSprite(2,179,288,this);aiPlayers[2]=new PlayerSprite(1,325,184,this);
		ball=new Walker(this,264,208);
		// Font images must be loaded before any BitmapFont.drawText call in paint.
		BitmapFont.loadFontImages();
		random=new Random();
		midlet=ps;
		screenW=128;
		screenH=128;
		matchNumber=1;
		fieldX=-176;fieldY=-104;
		activePlayer=1;activeDefender=1;
		attackDirection=1;
		goalBannerX=0;goalBannerY=-40;messageFrame=0;goalBlinks=0;
		messageX=120;messageY=-30;saveBlinks=0;
		resultBannerY=-30;resultBlinks=0;
		championBannerY=-30;championBlinks=0;
		matchResult=0;
		// nextInt() % 4 ranges from -3 to 3, so Math.abs gives 0 to 3; for example, -7 % 4 = -3
		// becomes 3.
		teamRow=Math.abs(random.nextInt() % 4);
		teamCol=Math.abs(random.nextInt() % 4);
		pickDifferentTeams();
		teamKit=0;
		opponentKit=1;
	}

	/**
	 * Runs each time the canvas is shown. Player, ball and net images are loaded only when null,
	 * since hideNotify clears them. The keeper stand and dive images are loaded on every show. An
	 * exception stops the remaining loads and is only printed, so the images after the failing one
	 * stay as they were.
	 */
	public void showNotify()
	{
		try
		{
			for (int i = 0; i < front.length ; i++) {
				for (int j = 0; j < front[i].length; j++) {
					if(front[i][j]==null){front[i][j]=Image.createImage("/player/front"+i+j+".png");}
					if(back[i][j]==null){back[i][j]=Image.createImage("/player/back"+i+j+".png");}
					if(right[i][j]==null){right[i][j]=Image.createImage("/player/right"+i+j+".png");}
					if(rightF[i][j]==null){rightF[i][j]=Image.createImage("/player/right_f"+i+j+".png");}
				}
			}

			for(int i=0;i<4;i++){if(ballframes[i]==null){ballframes[i]=Image.createImage("/player/ball"+i+".png");}}
			if(net==null){net=Image.createImage("/net.png");}if(netFront==null){netFront=Image.createImage("/net_f.png");}

			goalKeeperStand=Image.createImage("/golie/goliestand.png");
			goalKeeperStandF=Image.createImage("/golie/goliestand_f.png");
			goalKeeperDodgeUp=Image.createImage("/golie/goliejumpup1.png");
			goalKeeperDodgeUpF=Image.createImage("/golie/goliejumpup1_f.png");
			goalKeeperDodgeUp2=Image.createImage("/golie/goliejumpup2.png");
			goalKeeperDodgeUp2F=Image.createImage("/golie/goliejumpup2_f.png");
			gkDodgeDown=Image.createImage("/golie/goliejumpdown1.png");
			gkDodgeDownF=Image.createImage("/golie/goliejumpdown1_f.png");
			gkDodgeDown2=Image.createImage("/golie/goliejumpdown2.png");
			gkDodgeDown2F=Image.createImage("/golie/goliejumpdown2_f.png");
			gkDodgeStart=Image.createImage("/golie/goliejumpst.png");
			gkDodgeStartF=Image.createImage("/golie/goliejumpst_f.png");
			gkRStand=Image.createImage("/golie/rgoliestand.png");
			gkRStandF=Image.createImage("/golie/rgoliestand_f.png");
			gkDRUp1=Image.createImage("/golie/rgoliejumpup1.png");
			gkDRUp1F=Image.createImage("/golie/rgoliejumpup1_f.png");
			gkDRUp2=Image.createImage("/golie/rgoliejumpup2.png");
			gkDRUp2F=Image.createImage("/golie/rgoliejumpup2_f.png");
			gkDRDn1=Image.createImage("/golie/rgoliejumpdown1.png");
			gkDRDn1F=Image.createImage("/golie/rgoliejumpdown1_f.png");
			gkDRDn2=Image.createImage("/golie/rgoliejumpdown2.png");
			gkDRDn2F=Image.createImage("/golie/rgoliejumpdown2_f.png");
			gkDRStart=Image.createImage("/golie/rgoliejumpst.png");
			gkDRStartF=Image.createImage("/golie/rgoliejumpst_f.png");
		}
		catch (Exception ex)
		{
			System.out.println("error in shownotify"+ex);
		}
	}

	/**
	 * Releases the images while the canvas is hidden, so that showNotify reloads them when it is
	 * shown again.
	 */
	public void hideNotify()
	{
		for (int i = 0; i < front.length ; i++) {
			for (int j = 0; j < front[i].length; j++) {

				front[i][j]=null;back[i][j]=null;right[i][j]=null;rightF[i][j]=null;
			}
		}
		for(int i=0;i<4;i++)ballframes[i]=null;

		net=null;netFront=null;

		// Also drops any keeper kick frames that paint loaded on demand; paint reloads them the
		// next time a goal kick is drawn.
		for (int i = 0;i < 3; i++) {
			rdShoot[i]=null;rdShootF[i]=null;
			rShoot[i]=null;rShootF[i]=null;
			ruShoot[i]=null;ruShootF[i]=null;
			rrdShoot[i]=null;rrdShootF[i]=null;
			rrShoot[i]=null;rrShootF[i]=null;
			rruShoot[i]=null;rruShootF[i]=null;
		}

		goalKeeperStand=null;goalKeeperDodgeUp=null;goalKeeperDodgeUp2=null;gkDodgeDown=null;gkDodgeDown2=null;gkDodgeStart=null;
		gkRStand=null;gkDRUp1=null;gkDRUp2=null;gkDRDn1=null;gkDRDn2=null;gkDRStart=null;

	}

	public void paint(Graphics g)
	{
		// Draws the footer (a red line at y 128 and a black strip below it), then clips to the
		// 128x128 game area so nothing drawn later covers it.
		g.setColor(255,0,0);
		g.fillRect(0,128,128,1);
		g.setColor(0,0,0);
		g.fillRect(0,129,128,34);
		g.setClip(0,0,128,128);

		// Match branch: only runs when not paused and on the pitch; the other branches draw the
		// menu screens or the pause bar.
		if (!paused&&onPitch)// if game is not paused
		{

			// Shifts all pitch drawing 24 left and 40 up; fieldX and fieldY then scroll the pitch
			// inside that view. The shift is undone before the score bar and restored after it.
			g.translate(-24,-40);

			// Every timer in the match (clock, pass chance, blinking, animation steps) is derived
			// from this counter, so the game speed follows the paint rate.
			frameCounter++;

			//the match clock runs only while the ball is in play
			if (!playPhaseComplete&&ballInPlay)
			{
				if (frameCounter % 2 == 0) gameTimeTenths++;
				if (gameTimeTenths >= 10)
				{
					gameTimeTenths=1;gameTime++;
				}
			}
			//end of the first half
			if (gameTime >= 45&&!secondHalf&&!extraTime)
			{
				gameMode=0;
				ballInPlay=false;
				secondHalf=true;
				playPhaseComplete=true;
			}
			//end of the second half
			else if (gameTime >= 90&&secondHalf&&!extraTime)
			{
				gameMode=0;
				ballInPlay=false;
				playPhaseComplete=true;
				matchEnded=true;

				if (userScore > opponentScore)
				{
					matchResult=1;
				}
				else if (userScore < opponentScore)
				{
					matchResult=2;
				}
				else if (userScore == opponentScore)
				{
					matchResult=3;
					extraTime=true;
				}
			}
			//a goal in extra time ends the match
			else if (extraTime&&shotResult==1)
			{
				goldenGoalScored=true;
				if (goalBlinks >= 3)
				{
					gameMode=0;
					matchEnded=true;
					if (userScore > opponentScore)
					{
						matchResult=1;
					}
					else if (userScore < opponentScore)
					{
						matchResult=2;
					}
				}
			}

			//can the opponent make a pass?
			if (frameCounter %50==0 &&aiPlayers[activeDefender].hasBall&&!aiShot&&!leftKeeperMoving&&!rightKeeperMoving)
			{
				passActive=true;aiPassTaken=true;
				aiPlayers[activeDefender].hasBall=false;
				defenderHasBall=false;
				aiPlayers[0].timer=10;
				aiPlayers[1].timer=10;
				aiPlayers[2].timer=10;
			}

			//can the opponent shoot at goal?
			if (aiPlayers[activeDefender].hasBall&&!penalty&&!aiShot&&!leftKeeperMoving&&!rightKeeperMoving)
			{
				int chance=0;
				if (aiPlayers[activeDefender].x > 584+fieldX && !secondHalf)
				{
					chance=Math.abs(random.nextInt() % 35);
				}
				else if (aiPlayers[activeDefender].x < 200 && secondHalf)
				{
					chance=Math.abs(random.nextInt() % 35);
				}
				if (chance == 15)
				{
					penalty=true;
					aiShot=true;
					aiPlayers[activeDefender].hasBall=false;
					defenderHasBall=false;
					aiPlayers[0].timer=10;
					aiPlayers[1].timer=10;
					aiPlayers[2].timer=10;
				}
			}

			// Grass is 8 rows by 12 columns of 44x52 tiles, which makes a 528x416 pitch with
			// stripes alternating by column.
			for (int i = 0; i < 8; i++){
				for (int j = 0; j < 12; j++) {
					if (j % 2 == 0){
						g.setColor(101,141,31);g.fillRect(fieldX+j * 44, fieldY+i * 52,44,52);
					}
					else{
						g.setColor(90,129,21);g.fillRect(fieldX+j * 44, fieldY+i * 52,44,52);
					}
				}
			}
			// Touchlines form a trapezoid, narrower at the top (85 to 443) than at the bottom (11
			// to 516), with the halfway line at x 264.
			g.setColor(255,255,255);
			g.drawLine(85+fieldX,50+fieldY+20,443+fieldX,50+fieldY+20);
			g.drawLine(11+fieldX,407+fieldY-40,516+fieldX,407+fieldY-40);
			g.drawLine(85+fieldX,50+fieldY+20,11+fieldX,407+fieldY-40);
			g.drawLine(264+fieldX,50+fieldY+20,264+fieldX,407+fieldY-40);
			g.drawLine(443+fieldX,50+fieldY+20,516+fieldX,407+fieldY-40);

			// Penalty boxes, then goal areas, then the centre circle and the two arcs at the edge
			// of each box.
			g.drawLine(69+fieldX+3,126+fieldY,135+fieldX,126+fieldY);
			g.drawLine(135+fieldX,126+fieldY,109+fieldX,288+fieldY);
			g.drawLine(36+fieldX-4,288+fieldY,109+fieldX,288+fieldY);

			g.drawLine(59+fieldX,175+fieldY,90+fieldX,175+fieldY);
			g.drawLine(90+fieldX,175+fieldY,75+fieldX,248+fieldY);
			g.drawLine(44+fieldX,248+fieldY,75+fieldX,248+fieldY);

			g.drawLine(393+fieldX,126+fieldY,460+fieldX-3,126+fieldY);
			g.drawLine(393+fieldX,126+fieldY,410+fieldX,288+fieldY);
			g.drawLine(410+fieldX,288+fieldY,492+fieldX+3,288+fieldY);

			g.drawLine(439+fieldX,175+fieldY,470+fieldX,175+fieldY);
			g.drawLine(439+fieldX,175+fieldY,453+fieldX,248+fieldY);
			g.drawLine(453+fieldX,248+fieldY,484+fieldX,248+fieldY);

			g.drawArc(210+fieldX,166+fieldY,110,90,0,360);
			g.drawArc(33+fieldX,172+fieldY,110,69,304,100);
			g.drawArc(381+fieldX,172+fieldY,110,69,135,98);

			// The ball is drawn before the nets so that the nets cover it when it is inside a
			// goal.
			ball.paint(g);

			g.drawImage(net,-26+fieldX,131+fieldY,Graphics.LEFT | Graphics.TOP);
			g.drawImage(netFront,469+fieldX,131+fieldY,Graphics.LEFT | Graphics.TOP);

			//goal keeper kicks the ball from the left goal
			if (!shootAnimDone&& gameMode == 1 && !ballInPlay)
			{
				g.drawImage(ballframes[0], fieldX+ball.x, fieldY+ball.y, Graphics.HCENTER | Graphics.VCENTER);
				if (!secondHalf)
				{
					if (goalKickDirection == 1)
					{
						try
						{
							// Each pass nulls every other kick array and loads the needed one only
							// if it is null, so a single set of three frames stays in memory. Load
							// errors are ignored.
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (ruShoot[p] == null)ruShoot[p]=Image.createImage("/golie/rushoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(ruShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 2)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rShoot[p] == null)rShoot[p]=Image.createImage("/golie/rshoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 3)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rdShoot[p] == null)rdShoot[p]=Image.createImage("/golie/rdshoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rdShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
				}
				else if (secondHalf)
				{
					if (goalKickDirection == 1)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShootF[p]=null;
								if (rruShoot[p] == null)rruShoot[p]=Image.createImage("/golie/rrushoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rruShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 2)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rrShoot[p] == null)rrShoot[p]=Image.createImage("/golie/rrshoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rrShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 3)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rrdShoot[p] == null)rrdShoot[p]=Image.createImage("/golie/rrdshoot"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rrdShoot[shootFrame],fieldX+52+20,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
				}

				// The kick starts only after frame 25 (resetRound zeroes frameCounter). For
				// example, frame 30 gives shootFrame 1 and frame 35 gives 2. At frame 36 the else
				// branch marks the animation done and puts the ball in play.
				if (frameCounter > 25 && frameCounter %5 == 0 && shootFrame<2)
				{
					shootFrame++;
				}
				else if (shootFrame == 2)
				{
					shootAnimDone=true;ballInPlay=true;
				}
			}
			//goal keeper kicks the ball from the right goal
			else if (!shootAnimDone&& gameMode == 2 && !ballInPlay)
			{
				g.drawImage(ballframes[0], fieldX+ball.x, fieldY+ball.y, Graphics.HCENTER | Graphics.VCENTER);
				if (!secondHalf)
				{
					if (goalKickDirection == 1)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;
								if (rruShootF[p] == null) rruShootF[p]=Image.createImage("/golie/rrushoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rruShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 2)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rrShootF[p] == null) rrShootF[p]=Image.createImage("/golie/rrshoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rrShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 3)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rrdShootF[p] == null) rrdShootF[p]=Image.createImage("/golie/rrdshoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rrdShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
				}
				else if (secondHalf)
				{
					if (goalKickDirection == 1)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (ruShootF[p] == null)ruShootF[p]=Image.createImage("/golie/rushoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(ruShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 2)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rdShootF[p]=null;rShoot[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rShootF[p] == null)rShootF[p]=Image.createImage("/golie/rshoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (goalKickDirection == 3)
					{
						try
						{
							for (int p = 0; p < 3; p++)
							{
								rdShoot[p]=null;rShoot[p]=null;rShootF[p]=null;ruShoot[p]=null;ruShootF[p]=null;
								rrdShoot[p]=null;rrdShootF[p]=null;rrShoot[p]=null;rrShootF[p]=null;rruShoot[p]=null;rruShootF[p]=null;
								if (rdShootF[p] == null) rdShootF[p]=Image.createImage("/golie/rdshoot_f"+p+".png");
							}
						}
						catch (Exception ex)
						{}
						g.drawImage(rdShootF[shootFrame],fieldX-72+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
					}
				}

				if (frameCounter > 25 && frameCounter %5 == 0 && shootFrame<2)
				{
					shootFrame++;
				}
				else if (shootFrame == 2)
				{
					shootAnimDone=true;ballInPlay=true;
				}
			}
			//goal keepers standing or moving in their goals
			else if (!cutSceneFlag)
			{
				if (!secondHalf)
				{
					if (!leftKeeperMoving && !rightKeeperMoving)
					{
						if (frameCounter % 10 < 5 && !playPhaseComplete)
							g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
						else g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);

						if (frameCounter % 10 < 5 && !playPhaseComplete)
							g.drawImage(gkRStandF,fieldX-62+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
						else g.drawImage(gkRStandF,fieldX-62+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (leftKeeperMoving || rightKeeperMoving)
					{
						// A moving keeper is drawn shifted by keeperOffsetY: an up frame when the
						// offset is negative, a down frame when positive, and standing at 0.
						if (leftKeeperMoving)
						{
							if (keeperOffsetY < 0)
								g.drawImage(goalKeeperDodgeUp2,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY > 0)
								g.drawImage(gkDodgeDown2,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY == 0)
								g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
						}
						if (rightKeeperMoving)
						{
							if (keeperOffsetY < 0)
								g.drawImage(gkDRUp2F,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY > 0)
								g.drawImage(gkDRDn2F,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY == 0)
								g.drawImage(gkRStandF,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
				}
				else if (secondHalf)
				{
					if (!leftKeeperMoving && !rightKeeperMoving)
					{
						if (frameCounter % 10 < 5 && !playPhaseComplete)
							g.drawImage(goalKeeperStandF,fieldX-62+528,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
						else g.drawImage(goalKeeperStandF,fieldX-62+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);

						if (frameCounter % 10 < 5 && !playPhaseComplete)
							g.drawImage(gkRStand,fieldX+52+10,fieldY+208+16,Graphics.HCENTER | Graphics.BOTTOM);
						else g.drawImage(gkRStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
					}
					else if (leftKeeperMoving || rightKeeperMoving)
					{
						if (leftKeeperMoving)
						{
							if (keeperOffsetY < 0)
								g.drawImage(gkDRUp2,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY > 0)
								g.drawImage(gkDRDn2,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY == 0)
								g.drawImage(gkRStand,fieldX+52+10,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
						}
						if (rightKeeperMoving)
						{
							if (keeperOffsetY < 0)
								g.drawImage(goalKeeperDodgeUp2F,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY > 0)
								g.drawImage(gkDodgeDown2F,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
							else if (keeperOffsetY == 0)
								g.drawImage(goalKeeperStandF,fieldX-62+528,fieldY+208+16+keeperOffsetY,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
				}
			}
			//goal keeper dives for a shot
			else if (cutSceneFlag)
			{

				cutSceneTicks++;
				// A user shot makes the keeper the user shoots at dive (left goal in the first
				// half, right goal in the second); an opponent shot makes the other keeper dive.
				if (penaltyTaken)
				{
					if (!secondHalf)
					{
						if (diveDirection==1)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(goalKeeperDodgeUp,fieldX+52+10+5,fieldY+208+19-29,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperDodgeUp2,fieldX+52+10+13,fieldY+208+19-20,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==2)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDodgeStart,fieldX+52+10-7,fieldY+208+19-14,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==3)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDodgeDown,fieldX+52+10+3,fieldY+208+19+10,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDodgeDown2,fieldX+52+10-1,fieldY+208+19+36,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==4)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
					else if (secondHalf)
					{
						if (diveDirection==1)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(goalKeeperDodgeUpF,fieldX-77+528,fieldY+208+19-29,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperDodgeUp2F,fieldX-85+528,fieldY+208+19-20,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==2)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDodgeStartF,fieldX-65+528,fieldY+208+19-14,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==3)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDodgeDownF,fieldX-75+528,fieldY+208+19+10,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDodgeDown2F,fieldX-71+528,fieldY+208+19+36,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==4)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(goalKeeperStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(goalKeeperStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
				}
				else if (aiShot)
				{
					if (!secondHalf)
					{
						if (diveDirection==1)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRUp1F,fieldX-77+528,fieldY+208+19-29,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDRUp2F,fieldX-85+528,fieldY+208+19-20,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==2)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRStartF,fieldX-65+528,fieldY+208+19-14,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkRStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==3)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRDn1F,fieldX-75+528,fieldY+208+19+10,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDRDn2F,fieldX-71+528,fieldY+208+19+36,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==4)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkRStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkRStandF,fieldX-72+528,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
					else if (secondHalf)
					{
						if (diveDirection==1)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRUp1,fieldX+52+10+5,fieldY+208+19-29,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDRUp2,fieldX+52+10+13,fieldY+208+19-20,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==2)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRStart,fieldX+52+10-7,fieldY+208+19-14,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkRStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==3)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkDRDn1,fieldX+52+10+3,fieldY+208+19+10,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkDRDn2,fieldX+52+10-1,fieldY+208+19+36,Graphics.HCENTER | Graphics.BOTTOM);
						}
						else if (diveDirection==4)
						{
							if (cutSceneTicks <= 6)
								g.drawImage(gkRStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
							else
								g.drawImage(gkRStand,fieldX+52+10,fieldY+208+19,Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
				}

				if (cutSceneTicks > 15)
				{
					playPhaseComplete=true;
				}
			}

			// User players update before opponents. Possession only sets the flags here; passes,
			// shots and resetRound clear them.
			for (int i = 0; i < 3; i++)
			{
				players[i].updateAndDraw(i,g);
				if (players[i].hasBall)
				{
					playerHasBall=true;
				}
			}
			for (int i = 0; i < 3; i++)
			{
				aiPlayers[i].updateAndDraw(i,g);
				if (aiPlayers[i].hasBall)
				{
					defenderHasBall=true;
				}
			}

			//the player closest to the ball steps up
			if (!playerHasBall&&!passActive&&(Math.abs(players[activePlayer].x - ball.x) > 80
					||Math.abs(players[activePlayer].y - ball.y) > 95))
			{
				if (Math.abs(players[0].x - ball.x) < 80&&Math.abs(players[0].y - ball.y) < 95){activePlayer=0;}
				else if (Math.abs(players[1].x - ball.x) < 80&&Math.abs(players[1].y - ball.y) < 95){activePlayer=1;}
				else if (Math.abs(players[2].x - ball.x) < 80&&Math.abs(players[2].y - ball.y) < 95){activePlayer=2;}
			}

			// Score bar in screen coordinates: the scores and the minutes:tenths clock, with a
			// frame around the clock.
			g.translate(24,40);
			g.setColor(0,0,0);
			g.fillRoundRect(0,0,128,15,5,5);
			BitmapFont.drawText(g, "You",15,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, ""+userScore,36,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, "-",47,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, ""+opponentScore,57,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, "Opp",75,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, ""+gameTime,104,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, ":",116,4,20,0, BitmapFont.whiteFont);
			BitmapFont.drawText(g, ""+gameTimeTenths,121,4,20,0, BitmapFont.whiteFont);

			g.setClip(0,0,screenW,screenH);
			g.setColor(255,255,255);
			g.drawRect(89,0,36,14);
			// Shift again for the pitch; banners inside the next block undo it to draw in screen
			// coordinates.
			g.translate(-24,-40);
			if (playPhaseComplete)
			{
				g.translate(24,40);
				// The GOAL banner needs a goal, no miss and a nonzero gameMode. It slides in,
				// flashes during the first half of each 8-frame cycle until 3 flashes are counted,
				// then stays on.
				if (shotResult==1&&!shotMissed&&gameMode!=0)
				{
					if (goalBannerY < 0)
					{
						goalBannerY+=4;
					}
					g.setColor(0,0,0);
					g.fillRoundRect(goalBannerX,goalBannerY,128,40,5,5);
					g.setColor(0,90,95);
					g.fillRoundRect(goalBannerX + 2,goalBannerY + 2,124,36,5,5);
					if (goalBannerY >= 0)
					{
						if (frameCounter%8 <4 && goalBlinks < 3)
						{
							if (frameCounter%8==0)
							{
								goalBlinks++;
							}
							g.setColor(255,255,0);
							g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE));
							g.drawString("GOAL",64,8,Graphics.TOP|Graphics.HCENTER);
						}
						if (goalBlinks >= 3)
						{
							g.setColor(255,255,0);
							g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE));
							g.drawString("GOAL",64,8,Graphics.TOP|Graphics.HCENTER);
						}
					}
				}
				else if (shotResult!=2&&shotResult!=0||shotMissed||gameMode==0)
				{
					// Off-mark message: the box slides down 3 per frame, then the text scrolls
					// left 3 per frame from x 120. At -125 (about 82 frames later) the text stops
					// and the box slides back up.
					if (shotMissed)
					{
						if (messageY < 0 && messageX > -125)
						{
							messageY+=3;
						}
						else if (messageX <= -125)
						{
							messageY-=3;
						}
						g.setColor(0,0,0);
						g.fillRect(0,messageY,128,30);
						g.setColor(0,90,95);
						g.fillRect(1,messageY + 1,126,28);
						if (messageY >= 0)
						{
							messageX-=3;
							g.setColor(255,255,0);
							g.drawString("SHOT WAS OFF MARK",messageX,10,Graphics.TOP|Graphics.LEFT);
						}
					}
				}
				//the goal keeper saved the shot
				else
				{
					if (messageY < 0 && messageX > -120)
					{
						messageY+=3;
					}
					else if (messageX <= -120)
					{
						messageY-=3;
					}
					g.setColor(0,0,0);
					g.fillRect(0,messageY,128,30);
					g.setColor(0,90,95);
					g.fillRect(1,messageY + 1,126,28);
					if (messageY >= 0)
					{
						if (messageX > 35)
						{
							messageX-=4;
							g.setColor(255,255,0);
							g.drawString("GREAT SAVE",messageX,10,Graphics.TOP|Graphics.LEFT);
						}
						else if (messageX <= 35&&frameCounter%8 <4 &&saveBlinks < 3)
						{
							if (frameCounter%8==0)
							{
								saveBlinks++;
							}
							g.setColor(255,255,0);
							g.drawString("GREAT SAVE",messageX,10,Graphics.TOP|Graphics.LEFT);
						}
						else if (saveBlinks >= 3)
						{
							messageX-=4;
							g.setColor(255,255,0);
							g.drawString("GREAT SAVE",messageX,10,Graphics.TOP|Graphics.LEFT);
						}
					}
				}
				// Half-time and full-time panels only appear with gameMode 0 in the second half,
				// which is the state the clock checks leave at 45 and 90 minutes.
				if (secondHalf && gameMode==0)
				{
					if (!matchEnded)
					{
						g.setColor(255,255,255);
						g.fillRoundRect(10,44,108,50,10,10);
						g.setColor(132,166,68);
						g.fillRoundRect(12,46,104,46,10,10);
						BitmapFont.drawText(g, "You",28,74,20,0, BitmapFont.whiteFont);
						BitmapFont.drawText(g, ""+userScore,53,74,20,0, BitmapFont.whiteFont);
						BitmapFont.drawText(g, "-",65,74,20,0, BitmapFont.whiteFont);
						BitmapFont.drawText(g, ""+opponentScore,76,74,20,0, BitmapFont.whiteFont);
						BitmapFont.drawText(g, "Opp",98,74,20,0, BitmapFont.whiteFont);
						BitmapFont.drawText(g, "End 1st Half",64,54,20,0, BitmapFont.whiteFont);
						g.setClip(0,0,screenW,screenH);
					}
					else if (matchEnded)
					{
						// A win before the final shows YOU WIN. A win in the final shows the
						// championship banner, then the stats, where every match counts as won.
						if (matchResult==1)
						{
							if (matchNumber!=3)
							{
								if (resultBannerY < 0)
								{
									resultBannerY+=4;
								}
								g.setColor(0,0,0);
								g.fillRoundRect(0,resultBannerY,128,30,5,5);
								g.setColor(0,90,95);
								g.fillRoundRect(2,resultBannerY + 2,124,26,5,5);
								if (resultBannerY >= 0)
								{
									if (frameCounter%8 <4 && resultBlinks < 3)
									{
										if (frameCounter%8==0)
										{
											resultBlinks++;
										}
										g.setColor(255,255,0);
										g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
										g.drawString("YOU WIN",64,8,Graphics.TOP|Graphics.HCENTER);
									}
									else if (resultBlinks >= 3)
									{
										g.setColor(255,255,0);
										g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
										g.drawString("YOU WIN",64,8,Graphics.TOP|Graphics.HCENTER);
									}
								}
							}
							else if (matchNumber==3)
							{
								if (!showStats)
								{
									if (championBannerY < 0)
									{
										championBannerY+=4;
									}
									g.setColor(0,0,0);
									g.fillRoundRect(0,championBannerY,128,30,5,5);
									g.setColor(0,90,95);
									g.fillRoundRect(2,championBannerY + 2,124,26,5,5);
									if (championBannerY >= 0)
									{
										if (frameCounter%8 <4 && championBlinks < 3)
										{
											if (frameCounter%8==0)
											{
												championBlinks++;
											}
											g.setColor(255,255,0);
											g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
											g.drawString("YOU WON THE",64,5,Graphics.TOP|Graphics.HCENTER);
											g.drawString("CHAMPIONSHIP",64,18,Graphics.TOP|Graphics.HCENTER);
										}
										else if (championBlinks >= 3)
										{
											g.setColor(255,255,0);
											g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
											g.drawString("YOU WON THE",64,5,Graphics.TOP|Graphics.HCENTER);
											g.drawString("CHAMPIONSHIP",64,18,Graphics.TOP|Graphics.HCENTER);
										}
									}
								}
								else if (showStats)
								{
									midlet.menuCanvas.drawBackground(g);
									BitmapFont.drawText(g, "Total Matches  "+matchNumber,10,35,0,0, BitmapFont.whiteFont);
									BitmapFont.drawText(g, "Won    "+matchNumber,10,55,0,0, BitmapFont.whiteFont);
									BitmapFont.drawText(g, "Lost    0",10,75,0,0, BitmapFont.whiteFont);
									g.setClip(0,0,screenW,screenH);
								}
							}
						}
						else if (matchResult==2)
						{
							if (!showStats)
							{
								if (resultBannerY < 0)
								{
									resultBannerY+=4;
								}
								g.setColor(0,0,0);
								g.fillRoundRect(0,resultBannerY,128,30,5,5);
								g.setColor(0,90,95);
								g.fillRoundRect(2,resultBannerY + 2,124,26,5,5);
								if (resultBannerY >= 0)
								{
									if (frameCounter%8 <4 && resultBlinks < 3)
									{
										if (frameCounter%8==0)
										{
											resultBlinks++;
										}
										g.setColor(255,255,0);
										g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
										g.drawString("YOU LOSE",64,8,Graphics.TOP|Graphics.HCENTER);
									}
									else if (resultBlinks >= 3)
									{
										g.setColor(255,255,0);
										g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
										g.drawString("YOU LOSE",64,8,Graphics.TOP|Graphics.HCENTER);
									}
								}
							}
							else if (showStats)
							{
								midlet.menuCanvas.drawBackground(g);
								BitmapFont.drawText(g, "Total Matches  "+matchNumber,10,35,0,0, BitmapFont.whiteFont);
								BitmapFont.drawText(g, "Won    "+(matchNumber-1),10,55,0,0, BitmapFont.whiteFont);
								BitmapFont.drawText(g, "Lost    1",10,75,0,0, BitmapFont.whiteFont);
								g.setClip(0,0,screenW,screenH);
							}
						}
						else if (matchResult==3 && !showStats)
						{
							if (championBannerY < 0)
							{
								championBannerY+=4;
							}
							g.setColor(0,0,0);
							g.fillRoundRect(0,championBannerY,128,30,5,5);
							g.setColor(0,90,95);
							g.fillRoundRect(2,championBannerY + 2,124,26,5,5);
							if (championBannerY >= 0)
							{
								if (frameCounter%8 <4 && championBlinks < 3)
								{
									if (frameCounter%8==0)
									{
										championBlinks++;
									}
									g.setColor(255,255,0);
									g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
									g.drawString("GOLDEN GOAL",64,8,Graphics.TOP|Graphics.HCENTER);
								}
								else if (championBlinks >= 3)
								{
									g.setColor(255,255,0);
									g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
									g.drawString("GOLDEN GOAL",64,8,Graphics.TOP|Graphics.HCENTER);
								}
							}
						}
					}
				}
				g.translate(-24,-40);
			}
		}
		else if (!paused&& !onPitch)
		{
			time++;
			//intro text
			if (preMatchScreen==0)
			{
				int centerX=screenW/2;
				int top=40;
				int lineHeight=15;
				midlet.menuCanvas.drawBackground(g);
				for (int line = 0; line < introText.length; line++)
				{
					if (top+line*lineHeight+introScroll < screenH-35 && top+line*lineHeight+introScroll > top-20)
					{
						BitmapFont.drawText(g, introText[line],centerX,top+line*lineHeight+introScroll+5,20,0, BitmapFont.whiteFont);
					}
				}
				g.setClip(0,0,screenW,screenH);
				if (top+introText.length*lineHeight > screenH-top)
				{
					if (introScrollDirection==1)
					{
						if (introScroll < 0)
						{
							introScroll+=5;
						}
					}
					else if (introScrollDirection==2 && top+introText.length*lineHeight+introScroll > screenH-top)
					{
						introScroll-=5;
					}
				}
				// Scroll arrows appear only when more text lies in that direction, and they
				// disappear one frame in every 8 to blink.
				if (top+introText.length*lineHeight > screenH-top)
				{
					if (introScroll < 0 && time%8!=0)
					{
						g.drawImage(midlet.menuCanvas.arrowUp,screenW/2,top-25,Graphics.HCENTER|Graphics.TOP);
					}
					if (top+introText.length*lineHeight+introScroll > screenH-top && time%8!=0)
					{
						g.drawImage(midlet.menuCanvas.arrowDown,screenW/2,screenH-10,Graphics.HCENTER|Graphics.BOTTOM);
					}
				}
			}
			//team selection grid
			else if (preMatchScreen==1)
			{
				int left=24;
				int top=58;
				g.setColor(255,255,255);
				g.fillRect(left+teamCol*36-2,top+teamRow*24-2,22,16);
				g.setColor(0,0,255);
				g.fillRect(left+opponentCol*36-2,top+opponentRow*24-2,22,16);
				BitmapFont.drawText(g, teams[teamRow][teamCol],40,26,20,0, BitmapFont.whiteFont);
				BitmapFont.drawText(g, teams[opponentRow][opponentCol],143,26,20,0, BitmapFont.whiteFont);
				g.setClip(0,0,screenW,screenH);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.setColor(255,255,255);
				g.drawString("Vs.",screenW/2,25,Graphics.TOP|Graphics.HCENTER);
			}
			//kit selection
			else if (preMatchScreen==2)
			{
				if (selectedSide==0)
				{
					if (time%4==0)
					{
						selectAnimFrame++;
					}
					if (selectAnimFrame > 3)
					{
						selectAnimFrame=0;
					}
					if (selectAnimFrame==0)
					{
						g.drawImage(right[teamKit][0],46,47,Graphics.TOP|Graphics.LEFT);
					}
					else if (selectAnimFrame==1)
					{
						g.drawImage(front[teamKit][0],46,47,Graphics.TOP|Graphics.LEFT);
					}
					else if (selectAnimFrame==3)
					{
						g.drawImage(back[teamKit][0],46,47,Graphics.TOP|Graphics.LEFT);
					}
				}
				else
				{
					g.drawImage(front[teamKit][0],46,47,Graphics.TOP|Graphics.LEFT);
				}
				if (selectedSide==1)
				{
					if (time%4==0)
					{
						selectAnimFrame++;
					}
					if (selectAnimFrame > 3)
					{
						selectAnimFrame=0;
					}
					if (selectAnimFrame==0)
					{
						g.drawImage(right[opponentKit][0],46,106,Graphics.TOP|Graphics.LEFT);
					}
					else if (selectAnimFrame==1)
					{
						g.drawImage(front[opponentKit][0],46,106,Graphics.TOP|Graphics.LEFT);
					}
					else if (selectAnimFrame==3)
					{
						g.drawImage(back[opponentKit][0],46,106,Graphics.TOP|Graphics.LEFT);
					}
				}
				else
				{
					g.drawImage(front[opponentKit][0],46,106,Graphics.TOP|Graphics.LEFT);
				}
				BitmapFont.drawText(g, teams[teamRow][teamCol],40,26,20,0, BitmapFont.whiteFont);
				BitmapFont.drawText(g, teams[opponentRow][opponentCol],143,26,20,0, BitmapFont.whiteFont);
				g.setClip(0,0,screenW,screenH);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.setColor(255,255,255);
				g.drawString("Vs.",screenW/2,25,Graphics.TOP|Graphics.HCENTER);
			}
			//the next match
			else if (preMatchScreen==3)
			{
				midlet.menuCanvas.drawBackground(g);
				if (matchNumber==1)
				{
					BitmapFont.drawText(g, "Quarter Final",screenW/2,20,20,0, BitmapFont.whiteFont);
				}
				if (matchNumber==2)
				{
					BitmapFont.drawText(g, "Semi Final",screenW/2,20,20,0, BitmapFont.whiteFont);
				}
				if (matchNumber==3)
				{
					BitmapFont.drawText(g, "Final",screenW/2,20,20,0, BitmapFont.whiteFont);
				}
				BitmapFont.drawText(g, teams[teamRow][teamCol],screenW/2,50,20,0, BitmapFont.whiteFont);
				BitmapFont.drawText(g, "Vs.",screenW/2,70,20,0, BitmapFont.whiteFont);
				BitmapFont.drawText(g, teams[opponentRow][opponentCol],screenW/2,90,20,0, BitmapFont.whiteFont);
				g.setClip(0,0,screenW,screenH);
			}
		}
		else
		{
			g.setColor(120,0,0);
			g.fillRect(0,64,128,15);
			BitmapFont.drawText(g, "PAUSED",64,68,20,0, BitmapFont.whiteFont);
			g.setClip(0,0,128,128);
		}
		// Widens the clip below the game area to redraw the footer after all other drawing, then
		// clips back to 128x128.
		g.translate(24,40);
		g.setClip(0,0,128,170);
		g.setColor(255,0,0);
		g.fillRect(0,128,128,1);
		g.setColor(0,0,0);
		g.fillRect(0,129,128,34);
		g.setClip(0,0,128,128);

	}

	/**
	 * Prepares the next round. It clears every per-round flag, counter and banner position, sets
	 * attackDirection from the half, and places all players, the ball and the pitch offset for a
	 * kick-off (gameMode 0) or a goal kick (1 left, 2 right). It then picks a new kick direction
	 * and resets each player's animation and possession fields.
	 */
	public void resetRound()
	{
		frameCounter=0;
		ballInPlay=false;
		roundTicks=0;
		playerHasBall=false;
		defenderHasBall=false;
		penalty=false;
		penaltyTaken=false;
		aiShot=false;
		passActive=false;
		passTaken=false;
		aiPassTaken=false;
		cutSceneFlag=false;
		cutSceneTicks=0;
		diveDirection=0;
		shotResult=0;
		playPhaseComplete=false;
		shootFrame=0;
		leftKeeperMoving=false;
		rightKeeperMoving=false;
		keeperOffsetY=0;
		shootAnimDone=false;
		shotMissed=false;
		goalBannerX=0;
		goalBannerY=-40;
		messageFrame=0;
		goalBlinks=0;
		messageX=120;
		messageY=-30;
		saveBlinks=0;
		resultBannerY=-30;
		resultBlinks=0;
		championBannerY=-30;
		championBlinks=0;
		matchResult=0;

		if (!secondHalf)
		{
			attackDirection=1;
		}
		else if (secondHalf)
		{
			attackDirection=2;
		}
		//kick off
		if (gameMode==0)
		{
			if (!matchSetup)
			{
				players[0].state=2;players[1].state=2;players[2].state=1;
				players[0].x=196;players[1].x=249;players[2].x=325;
				players[0].y=184;players[1].y=208;players[2].y=260;

				aiPlayers[0].dir=1;aiPlayers[1].dir=2;aiPlayers[2].dir=1;
				aiPlayers[0].x=302;aiPlayers[1].x=325;aiPlayers[2].x=179;
				aiPlayers[0].y=210;aiPlayers[1].y=184;aiPlayers[2].y=288;
				fieldX=-176;fieldY=-104;

				activePlayer=1;activeDefender=1;

				ball.x=264;ball.y=208;
			}
			else if (matchSetup)
			{
				players[0].state=2;players[1].state=1;players[2].state=1;
				players[0].x=196;players[1].x=279;players[2].x=325;
				players[0].y=184;players[1].y=208;players[2].y=260;

				aiPlayers[0].dir=2;aiPlayers[1].dir=2;aiPlayers[2].dir=1;
				aiPlayers[0].x=226;aiPlayers[1].x=179;aiPlayers[2].x=325;
				aiPlayers[0].y=210;aiPlayers[1].y=288;aiPlayers[2].y=184;
				fieldX=-176;fieldY=-104;

				activePlayer=1;activeDefender=1;

				ball.x=264;ball.y=208;
			}
		}
		//goal kick from the left goal
		else if (gameMode==1)
		{
			fieldX=0;fieldY=-104;
			if (!secondHalf)
			{
				players[0].state=4;players[1].state=1;players[2].state=3;
				players[0].x=300;players[1].x=279;players[2].x=300;
				players[0].y=154;players[1].y=248;players[2].y=358;

				aiPlayers[0].dir=4;aiPlayers[1].dir=1;aiPlayers[2].dir=3;
				aiPlayers[0].x=264;aiPlayers[1].x=226;aiPlayers[2].x=264;
				aiPlayers[0].y=124;aiPlayers[1].y=210;aiPlayers[2].y=338;
			}
			else if (secondHalf)
			{
				players[0].state=4;players[1].state=1;players[2].state=3;
				players[0].x=264;players[1].x=226;players[2].x=264;
				players[0].y=124;players[1].y=210;players[2].y=338;

				aiPlayers[0].dir=4;aiPlayers[1].dir=1;aiPlayers[2].dir=3;
				aiPlayers[0].x=300;aiPlayers[1].x=279;aiPlayers[2].x=300;
				aiPlayers[0].y=154;aiPlayers[1].y=248;aiPlayers[2].y=358;
			}

			activePlayer=1;activeDefender=0;

			ball.x=90;ball.y=208;
		}
		//goal kick from the right goal
		else if (gameMode==2)
		{
			fieldX=-352;fieldY=-104;
			if (!secondHalf)
			{
				players[0].state=4;players[1].state=4;players[2].state=3;
				players[0].x=300;players[1].x=279;players[2].x=300;
				players[0].y=154;players[1].y=248;players[2].y=358;

				aiPlayers[0].dir=4;aiPlayers[1].dir=2;aiPlayers[2].dir=3;
				aiPlayers[0].x=234;aiPlayers[1].x=226;aiPlayers[2].x=214;
				aiPlayers[0].y=124;aiPlayers[1].y=210;aiPlayers[2].y=338;
			}
			else if (secondHalf)
			{
				players[0].state=4;players[1].state=4;players[2].state=3;
				players[0].x=234;players[1].x=226;players[2].x=214;
				players[0].y=124;players[1].y=210;players[2].y=338;

				aiPlayers[0].dir=4;aiPlayers[1].dir=2;aiPlayers[2].dir=3;
				aiPlayers[0].x=300;aiPlayers[1].x=279;aiPlayers[2].x=300;
				aiPlayers[0].y=154;aiPlayers[1].y=248;aiPlayers[2].y=358;
			}

			activePlayer=1;activeDefender=0;

			ball.x=438;ball.y=208;
		}
		// Math.abs of a remainder by 3 gives 0 to 2, so the direction is 1 to 3.
		goalKickDirection=Math.abs(random.nextInt() % 3)+1;//start with a random shot for the goal keeper

		players[0].animFrame=0;players[1].animFrame=0;players[2].animFrame=0;
		players[0].timer=10;
		players[1].timer=10;players[2].timer=10;
		players[0].stepCounter=0;
		players[1].stepCounter=0;players[2].stepCounter=0;
		players[0].hasBall=false;
		players[1].hasBall=false;players[2].hasBall=false;
		players[0].targeted=false;players[1].targeted=false;players[2].targeted=false;
		aiPlayers[0].anim=0;
		aiPlayers[1].anim=0;aiPlayers[2].anim=0;
		aiPlayers[0].timer=10;
		aiPlayers[1].timer=10;aiPlayers[2].timer=10;
		aiPlayers[0].moveRandomCounter=0;
		aiPlayers[1].moveRandomCounter=0;aiPlayers[2].moveRandomCounter=0;
		aiPlayers[0].moveCounter=0;
		aiPlayers[1].moveCounter=0;aiPlayers[2].moveCounter=0;
		aiPlayers[0].hasBall=false;
		aiPlayers[1].hasBall=false;aiPlayers[2].hasBall=false;
		aiPlayers[0].targeted=false;aiPlayers[1].targeted=false;aiPlayers[2].targeted=false;

		ball.phase=0;ball.moveCount=0;ball.stepX=0;ball.stepY=0;ball.moving=false;

		// Clearing matchSetup makes later kick-offs in this match use the other layout.
		matchSetup=false;
		showStats=false;
		introScroll=0;
	}

	/**
	 * 	Begins a new match
	 */

	public void startMatch()
	{
		matchSetup=true;
		secondHalf=false;
		gameTime=0;
		matchEnded=false;
		extraTime=false;
		goldenGoalScored=false;
		gameMode=0;userScore=0;opponentScore=0;matchNumber=1;
		preMatchScreen=0;onPitch=false;
		teamRow=0;teamCol=0;opponentRow=2;opponentCol=2;
	}

	//picks an opponent different from the user's team
	void pickDifferentTeams(){
		opponentRow=Math.abs(random.nextInt() % 4);
		opponentCol=Math.abs(random.nextInt() % 4);
		if (teamRow == opponentRow && teamCol == opponentCol){
			pickDifferentTeams();
		}
	}

	/**
	 * Marks the results as requested and loads the five saved scores. If wonMatches is no greater
	 * than every saved score, it returns to the menu in the wannacompete state; otherwise it opens
	 * a new score entry form. Example: with 2 wins and saved scores 3,2,5,4,2 the menu is shown,
	 * but a saved 1 would open the form.
	 */
	public void showResults(){
		finished=1;
		//Reading 5 ScoreEntries
		SaveData.loadScores(SaveData.playerNames,SaveData.playerScores);
		if (wonMatches <= SaveData.playerScores[0] && wonMatches <= SaveData.playerScores[1] && wonMatches <= SaveData.playerScores[2] && wonMatches <= SaveData.playerScores[3] && wonMatches <= SaveData.playerScores[4]){	
			midlet.menuCanvas.scroll=0;
			midlet.menuCanvas.state="wannacompete";
			midlet.display.setCurrent(midlet.menuCanvas);
		}
		else {
			midlet.scoreEntryForm=new ScoreEntryForm( midlet );
			midlet.display.setCurrent(midlet.scoreEntryForm);
		}        
	}

	/**
	 * Releasing any key stops the intro text from scrolling.
	 */
	public void keyReleased(int keyCode){
		introScrollDirection=0;
	}

	/**
	 * Standard game actions are handled first. Raw key codes that map to no handled action fall to
	 * default, where the number keys repeat the same moves, FIRE and the shot.
	 */
	public void keyPressed( int keyCode )
	{
		switch (getGameAction(keyCode))
		{
		// Player state encodes direction as the keys set it: 1 left, 2 right, 3 up, 4 down; move
		// records that a direction key was pressed.
		case Canvas.UP://up arrow
			if (onPitch && !playPhaseComplete)
			{
				move=true;
				players[activePlayer].state=3;
			}
			else if (!onPitch && preMatchScreen==0)
			{
				introScrollDirection=1;
			}
			break;
		case Canvas.LEFT://key is left
			if (onPitch && !playPhaseComplete)
			{
				move=true;
				players[activePlayer].state=1;
			}
			break;
		case Canvas.RIGHT://key is right
			if (onPitch && !playPhaseComplete)
			{
				move=true;
				players[activePlayer].state=2;
			}
			break;
		case Canvas.DOWN://down arrow
			if (onPitch && !playPhaseComplete)
			{
				move=true;
				players[activePlayer].state=4;
			}
			else if (!onPitch && preMatchScreen==0)
			{
				introScrollDirection=2;
			}
			break;
		// FIRE on the pitch does one of these: starts a kick-off, passes when the active player
		// has the ball, or otherwise cycles control 0, 1, 2, 0. After a round it starts the next
		// round or next match, shows stats, shows results, or starts extra time. Off the pitch it
		// steps from the intro to the next-match screen and then onto the pitch.
		case Canvas.FIRE:
			if (onPitch)
			{
				if (!ballInPlay&&gameMode==0&&!playPhaseComplete)
				{
					ballInPlay=true;
				}
				else if (ballInPlay&&!playPhaseComplete)
				{
					//pass the ball or switch to the next player
					if (players[activePlayer].hasBall&&!passActive&&!leftKeeperMoving&&!rightKeeperMoving)
					{
						passActive=true;
						passTaken=true;
						players[activePlayer].hasBall=false;
						playerHasBall=false;
						players[0].timer=10;
						players[1].timer=10;players[2].timer=10;
					}
					else if (!players[activePlayer].hasBall&&!leftKeeperMoving&&!rightKeeperMoving){
						if (activePlayer == 0)
							activePlayer=1;
						else if (activePlayer == 1)
							activePlayer=2;
						else if (activePlayer == 2)
							activePlayer=0;
					}
				}
				else if (playPhaseComplete)
				{
					if (!matchEnded&&!goldenGoalScored)
					{
						// Ordinary end of a round, such as after a goal, save or half time: the
						// next kick-off or goal kick begins.
						resetRound();
					}
					else if (matchEnded)
					{
						if (matchResult==1)
						{
							if (matchNumber!=3)
							{
								//on to the next match
								matchNumber++;
								matchSetup=true;
								secondHalf=false;
								gameTime=0;
								matchEnded=false;
								goldenGoalScored=false;
								extraTime=false;
								gameMode=0;
								userScore=0;
								opponentScore=0;
								onPitch=false;
								preMatchScreen=3;
								pickDifferentTeams();
								resetRound();
							}
							else if (matchNumber==3)
							{
								if (!showStats)
								{
									showStats=true;
								}
								else if (showStats)
								{
									wonMatches=matchNumber;
									showResults();
								}
							}
						}
						else if (matchResult==2)
						{
							if (!showStats)
							{
								showStats=true;
							}
							else if (showStats)
							{
								wonMatches=matchNumber-1;
								showResults();
							}
						}
						else if (matchResult==3)
						{
							gameMode=0;
							matchEnded=false;
							matchResult=0;
							resetRound();
						}
					}
				}
			}
			else
			{
				if (preMatchScreen==0)
				{
					preMatchScreen=3;
				}
				else if (preMatchScreen==3)
				{
					onPitch=true;
				}
			}
			break;
		case KEY_NUM3:
			if (players[activePlayer].hasBall&&!penalty&&!leftKeeperMoving&&!rightKeeperMoving)
			{
				penalty=true;
				penaltyTaken=true;
				players[activePlayer].hasBall=false;
				playerHasBall=false;
				players[0].timer=10;
				players[1].timer=10;players[2].timer=10;
			}
			break;
		default:
			// These key codes or star return to the menu canvas in its submenu state.
			if (keyCode==-6||keyCode==KEY_STAR||keyCode==-21||keyCode==21)
			{
				midlet.menuCanvas.selection=0;
				midlet.menuCanvas.state="submenu";
				midlet.display.setCurrent(midlet.menuCanvas);
			}
			else if (keyCode==-7||keyCode==KEY_POUND||keyCode==-22||keyCode==22)
			{
				if (paused)
				{
					paused=false;
				}
				else if (!paused)
				{
					paused=true;
				}
			}
			else if (keyCode==KEY_NUM3)
			{
				if (players[activePlayer].hasBall&&!penalty&&!leftKeeperMoving&&!rightKeeperMoving)
				{
					penalty=true;
					penaltyTaken=true;
					players[activePlayer].hasBall=false;
					playerHasBall=false;
					players[0].timer=10;
					players[1].timer=10;players[2].timer=10;
				}
			}
			else if (keyCode==KEY_NUM2)
			{
				if (onPitch && !playPhaseComplete)
				{
					move=true;
					players[activePlayer].state=3;
				}
				else if (!onPitch && preMatchScreen==0)
				{
					introScrollDirection=1;
				}
			}
			else if (keyCode==KEY_NUM8)
			{
				if (onPitch && !playPhaseComplete)
				{
					move=true;
					players[activePlayer].state=4;
				}
				else if (!onPitch && preMatchScreen==0)
				{
					introScrollDirection=2;
				}
			}
			else if (keyCode==KEY_NUM4)
			{
				if (onPitch && !playPhaseComplete)
				{
					move=true;
					players[activePlayer].state=1;
				}
			}
			else if (keyCode==KEY_NUM6)
			{
				if (onPitch && !playPhaseComplete)
				{
					move=true;
					players[activePlayer].state=2;
				}
			}
			else if (keyCode==KEY_NUM5)
			{
				if (onPitch)
				{
					if (!ballInPlay&&gameMode==0&&!playPhaseComplete)
					{
						ballInPlay=true;
					}
					else if (ballInPlay&&!playPhaseComplete)
					{
						if (players[activePlayer].hasBall&&!passActive&&!leftKeeperMoving&&!rightKeeperMoving)
						{
							passActive=true;
							passTaken=true;
							players[activePlayer].hasBall=false;
							playerHasBall=false;
							players[0].timer=10;
							players[1].timer=10;players[2].timer=10;
						}
						else if (!players[activePlayer].hasBall&&!leftKeeperMoving&&!rightKeeperMoving){
							if (activePlayer == 0)
								activePlayer=1;
							else if (activePlayer == 1)
								activePlayer=2;
							else if (activePlayer == 2)
								activePlayer=0;
						}
					}
					else if (playPhaseComplete)
					{
						if (!matchEnded&&!goldenGoalScored)
						{
							resetRound();
						}
						else if (matchEnded)
						{
							if (matchResult==1)
							{
								if (matchNumber!=3)
								{
									matchNumber++;
									matchSetup=true;
									secondHalf=false;
									gameTime=0;
									matchEnded=false;
									goldenGoalScored=false;
									extraTime=false;
									gameMode=0;
									userScore=0;
									opponentScore=0;
									onPitch=false;
									preMatchScreen=3;
									pickDifferentTeams();
									resetRound();
								}
								else if (matchNumber==3)
								{
									if (!showStats)
									{
										showStats=true;
									}
									else if (showStats)
									{
										wonMatches=matchNumber;
										showResults();
									}
								}
							}
							else if (matchResult==2)
							{
								if (!showStats)
								{
									showStats=true;
								}
								else if (showStats)
								{
									wonMatches=matchNumber-1;
									showResults();
								}
							}
							else if (matchResult==3)
							{
								gameMode=0;
								matchEnded=false;
								matchResult=0;
								resetRound();
							}
						}
					}
				}
				else
				{
					if (preMatchScreen==0)
					{
						preMatchScreen=3;
					}
					else if (preMatchScreen==3)
					{
						onPitch=true;
					}
				}
			}
			break;
		}
	}
}
