/*
 * Runs a soccer tournament on a MIDP canvas. paint both advances and draws each frame: in a match
 * it updates the clock, the half and result state and the opposing side's timed pass and random
 * shot, then draws the pitch and players. Outside a match it draws the menu pages. keyPressed
 * steers the active player, passes, shoots, steps the menus and, when play is halted, restarts it,
 * advances a round or calls finishMatch. resetMatch places players, ball and camera for the
 * restart kind in pitchSection, while resetGameState returns the whole tournament to its start.
 * Sprites load in showNotify and are released in hideNotify, and overlay images load on demand
 * inside paint.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game state lives in package-visible fields. The Athlete, PlayerSprite and BallController objects
 * are built with a reference to this canvas, so any field here may also be read or written from
 * those classes.
 */
public final class GameCanvas extends Canvas {

    /**
     * Parent MIDlet. paint borrows menuCanvas.background and menuCanvas.headerImage from it for
     * the menu and result screens, and keyPressed and finishMatch switch screens through its
     * display.
     */
    PlanetSoccer_M2 midlet;
    /**
     * The three players steered by the keypad. activeDefender picks the one that the direction,
     * pass and shot keys act on, and paint may hand control to whichever player is near a loose
     * ball.
     */
    Athlete[] defenders = new Athlete[3];
    /**
     * The three opposing players. While the one at activeKeeper holds the ball, paint's timers
     * make it pass every 50 frames or shoot at random near goal.
     */
    PlayerSprite[] keepers = new PlayerSprite[3];
    /**
     * paint reads ball.offsetX and ball.offsetY as pitch coordinates, before adding
     * fieldOffsetX/Y. It uses them both to draw the goal-kick ball and to decide which defender is
     * close enough to take control.
     */
    BallController ball;
    /**
     * Fixed at 176 by 208 in the constructor, not read from the canvas. Centring, the half-time
     * panel and every clip reset use these values.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Toggled by the pause keys in keyPressed. While it is true, paint skips the match and the
     * menus and draws only the Continue label, so frameTick and idleTick stop advancing.
     */
    boolean paused = false;
    boolean running = true;
    /**
     * Number of matches won in the tournament, set just before finishMatch: matchNumber after
     * winning the final, matchNumber - 1 after a loss.
     */
    int matchResult = 0;
    int tickBuffer = 0;
    int phase = 0;
    /**
     * Tournament round, 1 to 3. The intro page names the rounds Quarter Final, Semi Final and
     * Final, and a win advances the round only while it is below 3.
     */
    int matchNumber;
    Random random;
    /**
     * In-match frame counter, cleared by resetMatch at each restart. The clock, the 50-frame
     * opposing pass, the goalie bob, the goal-kick frame steps and the title wipe and blink all
     * test it against small periods.
     */
    int frameTick;
    /**
     * Menu frame counter. The jersey page reads it to turn the selected player preview every
     * fourth frame.
     */
    int idleTick;
    /**
     * Screen position of the pitch origin: each pitch drawing adds fieldOffsetX/Y to a world
     * coordinate. The tiles cover 528 by 416, so resetMatch uses -176 to centre on the halfway
     * line and 0 for the left goal. It uses -352 for the right goal, where world x 528 lands on
     * screen x 176.
     */
    int fieldOffsetX;
    int fieldOffsetY;
    /**
     * Index 0-2 of the defender the keys control. It starts at 1, and resetMatch sets it back to 1
     * on every restart.
     */
    int activeDefender;
    /**
     * Index 0-2 of the opposing player that paint lets pass or shoot. It is 1 at a centre kickoff
     * and 0 after resetMatch places a goal kick.
     */
    int activeKeeper;
    /**
     * Within this class, it becomes true once any defender reports hasBall during paint. It is
     * cleared only by a pass, a shot or resetMatch, and while it is true paint hands control to no
     * other defender. keeperHasBall is the opposing counterpart.
     */
    boolean defenderHasBall;
    boolean keeperHasBall;
    /**
     * Shared by both sides. Within this class it is cleared only by resetMatch, so after either
     * side shoots, neither can shoot again until the next restart. playerShot and opponentShot
     * record which side shot and pick the goalie sprite set for the save pose.
     */
    boolean shotTaken;
    boolean playerShot;
    boolean opponentShot;
    /**
     * Pass counterpart of shotTaken, with the same reset rule in this class. While it is true,
     * paint also stops handing control to a defender near the ball.
     */
    boolean passTaken;
    boolean playerPassed;
    boolean opponentPassed;
    /**
     * While true, paint replaces the standing goalies with the pose chosen by celebrationKind
     * (1-4) and counts celebrationTick. After 16 ticks it raises interruption.
     */
    boolean goalieJumping;
    int celebrationTick;
    int celebrationKind;
    /**
     * Chooses paint's overlay during an interruption. 1 shows the gltext title, while 0 or 2 shows
     * the greatsave plate, unless plateHold is set or pitchSection is 0. In golden-goal time, 1
     * plus a finished title blink ends the match.
     */
    int shotState;
    int currentHalf;
    /**
     * Play is halted and waits for FIRE or key 5. The clock stops, the direction keys are ignored,
     * the goalie bob freezes and paint draws the overlays; keyPressed then restarts play, advances
     * the tournament or finishes it.
     */
    boolean interruption;
    /**
     * True while play runs, and the clock advances only while this is true and interruption is
     * false. The first FIRE at a centre kickoff sets it, a goal kick sets it when the goalie's
     * three-frame kick ends, and resetMatch clears it.
     */
    boolean pausePlay;
    /**
     * Where play restarts: 0 is a centre kickoff, 1 a left goal kick, 2 a right goal kick.
     * resetMatch places players, ball and camera from it, and paint plays the goal-kick animation
     * only for 1 and 2.
     */
    int pitchSection;
    /**
     * Which of three kick animations a goal kick plays, drawn at random as 1-3 in each resetMatch.
     * goalieFrame steps 0-2 through it, and goalieDone marks it finished.
     */
    int goalieAnim;
    int goalieFrame;
    boolean goalieDone;
    /**
     * Dive flags tied to the goal where they are drawn: playerDiving animates the left goalie and
     * keeperDive the right one, in both halves. Both share diveOffset, which draws the jump-up
     * frame raised when negative, the jump-down frame lowered when positive, and the standing
     * frame at zero.
     */
    boolean playerDiving;
    boolean keeperDive;
    int diveOffset;
    /**
     * During an interruption, selects the offmark plate instead of the gltext title or the
     * greatsave plate.
     */
    boolean plateHold;
    int scoreHome;
    int scoreAway;
    /**
     * Match clock, drawn as gameMinute followed by ": extraTime". extraTime counts 1-9 and rolls
     * over into the next minute; minute 45 ends the first half and minute 90 the match.
     */
    int gameMinute;
    int extraTime;
    /**
     * Set on the frame minute 45 is reached, not at the following restart. It swaps the goalie
     * sprite set drawn at each end, the goal-kick set loaded, the player positions resetMatch
     * picks, and the region where the opposing side may shoot.
     */
    boolean secondHalf;
    /**
     * Match result is decided, either at 90 minutes or after a golden goal. paint then shows the
     * plate chosen by resultKind.
     */
    boolean halfEnded;
    /**
     * Set only when the score is level at 90 minutes. It starts golden-goal play and stops both
     * minute checks in paint from firing again.
     */
    boolean matchEnded;
    /**
     * Set on a golden-goal interruption with shotState 1. keyPressed restarts only when both this
     * and halfEnded are false, so FIRE does nothing while the title blinks.
     */
    boolean finalWhistle;
    /**
     * Position and progress of the gltext title. titleY slides from -64 to 0, titleSlide (0-5)
     * widens the reveal clip, and titleBlink counts finished blinks up to 3; resetMatch restores
     * the start values.
     */
    int titleX;
    int titleY;
    int titleSlide;
    int titleBlink;
    /**
     * Slide state of the result plates, in pairs: plateY with plateX for offmark and greatsave,
     * plateOffsetY with winX for win and lose, and finalPlateY with finalX for championship and
     * golden goal. Each y starts at -39 and each x at 180 or 190, restored by resetMatch.
     */
    int plateX;
    int plateY;
    int plateOffsetY;
    int winX;
    int finalPlateY;
    int finalX;
    /**
     * Result at 90 minutes or after a golden goal: 1 when scoreHome is higher, 2 when scoreAway is
     * higher, 3 when the scores are level.
     */
    int resultKind;
    /**
     * When true, the next centre kickoff in resetMatch uses the alternate formation. resetMatch
     * clears it, so it shapes only the first kickoff of a match.
     */
    boolean altLineup;
    /**
     * Second stage of a finished tournament. The first FIRE after a loss or a final win sets it,
     * and paint then shows the matches, won and lost table; the next FIRE calls finishMatch.
     */
    boolean finalTableShown;
    /**
     * Selects paint's mode: the match screen when true, the menu page given by menuState when
     * false.
     */
    boolean inGame;
    /**
     * Menu page: 0 help text, 1 team grid, 2 jersey choice, 3 match intro.
     */
    int menuState;
    /**
     * Home team's row and column in teamNames and in flagRow0..3, each 0-3. awayTeamIndex and
     * awayTeamCol do the same for the opponent.
     */
    int homeTeamIndex;
    int homeTeamCol;
    int awayTeamIndex;
    int awayTeamCol;
    /**
     * Jersey page row under the cursor: 0 is home, 1 is the opponent. That row's preview turns.
     */
    int groupSelectRow;
    int animFrame;
    /**
     * Jersey set 0-3 for each side, used as the first index into the player image arrays. The
     * jersey keys skip over the other side's value, which keeps the two different.
     */
    int groupCursorHome;
    int groupCursorAway;
    /**
     * Team names indexed [row][column], matching the 4x4 flag grid and flagRow0..3.
     */
    String[][] teamNames;
    String[] helpLines;
    Image tileImage;
    /**
     * Player sprites indexed [jersey set][frame], 4 by 7 each, loaded in showNotify. The jersey
     * page draws frame 0 in each direction.
     */
    Image[][] playerFrontImages;
    Image[][] playerBackImages;
    Image[][] playerRightImages;
    Image[][] playerRightFlipImages;
    Image goalieStandImage;
    Image goalieStandFlipImage;
    Image goalieJumpUp1Image;
    Image goalieJumpUp1FlipImage;
    Image goalieJumpUp2Image;
    Image goalieJumpUp2FlipImage;
    Image goalieJumpDown1Image;
    Image goalieJumpDown1FlipImage;
    Image goalieJumpDown2Image;
    Image goalieJumpDown2FlipImage;
    Image goalieJumpStImage;
    Image goalieJumpStFlipImage;
    Image rGoalieStandImage;
    Image rGoalieStandFlipImage;
    Image rGoalieJumpUp1Image;
    Image rGoalieJumpUp1FlipImage;
    Image rGoalieJumpUp2Image;
    Image rGoalieJumpUp2FlipImage;
    Image rGoalieJumpDown1Image;
    Image rGoalieJumpDown1FlipImage;
    Image rGoalieJumpDown2Image;
    Image rGoalieJumpDown2FlipImage;
    Image rGoalieJumpStImage;
    Image rGoalieJumpStFlipImage;
    /**
     * Goal-kick animations, three frames per set, none of them loaded in showNotify. On each
     * goal-kick frame, paint loads the one set it needs and nulls the other eleven arrays.
     */
    Image[] goalieRdShootImages;
    Image[] goalieRdShootFlipImages;
    Image[] goalieRShootImages;
    Image[] goalieRShootFlipImages;
    Image[] goalieRuShootImages;
    Image[] goalieRuShootFlipImages;
    Image[] goalieRrdShootImages;
    Image[] goalieRrdShootFlipImages;
    Image[] goalieRrShootImages;
    Image[] goalieRrShootFlipImages;
    Image[] goalieRrushootImages;
    Image[] goalieRrushootFlipImages;
    Image[] ballImages;
    Image sideStandLeft;
    Image sideStandRight;
    Image topBanner;
    Image goalImage;
    Image cornerLeftImage;
    Image cornerRightImage;
    Image glText1Image;
    Image glText2Image;
    Image platePanel;
    Image greatSaveImage;
    Image offMarkImage;
    Image winImage;
    Image loseImage;
    Image goldenGoalImage;
    Image championshipImage;
    /**
     * Flags by team row: flagRowN[col] pairs with teamNames[N][col].
     */
    Image[] flagRow0;
    Image[] flagRow1;
    Image[] flagRow2;
    Image[] flagRow3;
    Image youFlag;
    Image oppFlag;
    Image selectJerseyImage;
    Image selectTeamImage;
    Image arrowLeftImage;
    Image arrowRightImage;
    Image centerBanner;

    /**
     * Loads sprites each time the canvas becomes visible, in a fixed order inside one try block.
     * If any image fails, every image after it stays null and only a console message reports it.
     * hideNotify releases the same images, so the two lists must change together.
     */
    public final void showNotify() {
        try {
            tileImage = Image.createImage("/tile.png");
            for(int set = 0; set < 4; ++set) {
                for(int frame = 0; frame < 7; ++frame) {
                    // File names join the set and frame digits: set 2, frame 5 gives
                    // /player/front25.png. The flipped right-facing frame adds _f before .png.
                    playerFrontImages[set][frame] = Image.createImage((new StringBuffer()).append("/player/front").append(set).append("").append(frame).append(".png").toString());
                    playerBackImages[set][frame] = Image.createImage((new StringBuffer()).append("/player/back").append(set).append("").append(frame).append(".png").toString());
                    playerRightImages[set][frame] = Image.createImage((new StringBuffer()).append("/player/right").append(set).append("").append(frame).append(".png").toString());
                    playerRightFlipImages[set][frame] = Image.createImage((new StringBuffer()).append("/player/right").append(set).append("").append(frame).append("_f.png").toString());
                }
            }

            for(int frame = 0; frame < 4; ++frame) {
                // Ball frames /player/ball0.png through /player/ball3.png.
                ballImages[frame] = Image.createImage((new StringBuffer()).append("/player/ball").append(frame).append(".png").toString());
            }

            // Standing and jump poses for the two goalie sets, goliestand... and rgoliestand...,
            // each with an _f mirrored copy for the other end of the pitch.
            goalieStandImage = Image.createImage("/golie/goliestand.png");
            goalieStandFlipImage = Image.createImage("/golie/goliestand_f.png");
            goalieJumpUp1Image = Image.createImage("/golie/goliejumpup1.png");
            goalieJumpUp1FlipImage = Image.createImage("/golie/goliejumpup1_f.png");
            goalieJumpUp2Image = Image.createImage("/golie/goliejumpup2.png");
            goalieJumpUp2FlipImage = Image.createImage("/golie/goliejumpup2_f.png");
            goalieJumpDown1Image = Image.createImage("/golie/goliejumpdown1.png");
            goalieJumpDown1FlipImage = Image.createImage("/golie/goliejumpdown1_f.png");
            goalieJumpDown2Image = Image.createImage("/golie/goliejumpdown2.png");
            goalieJumpDown2FlipImage = Image.createImage("/golie/goliejumpdown2_f.png");
            goalieJumpStImage = Image.createImage("/golie/goliejumpst.png");
            goalieJumpStFlipImage = Image.createImage("/golie/goliejumpst_f.png");
            rGoalieStandImage = Image.createImage("/golie/rgoliestand.png");
            rGoalieStandFlipImage = Image.createImage("/golie/rgoliestand_f.png");
            rGoalieJumpUp1Image = Image.createImage("/golie/rgoliejumpup1.png");
            rGoalieJumpUp1FlipImage = Image.createImage("/golie/rgoliejumpup1_f.png");
            rGoalieJumpUp2Image = Image.createImage("/golie/rgoliejumpup2.png");
            rGoalieJumpUp2FlipImage = Image.createImage("/golie/rgoliejumpup2_f.png");
            rGoalieJumpDown1Image = Image.createImage("/golie/rgoliejumpdown1.png");
            rGoalieJumpDown1FlipImage = Image.createImage("/golie/rgoliejumpdown1_f.png");
            rGoalieJumpDown2Image = Image.createImage("/golie/rgoliejumpdown2.png");
            rGoalieJumpDown2FlipImage = Image.createImage("/golie/rgoliejumpdown2_f.png");
            rGoalieJumpStImage = Image.createImage("/golie/rgoliejumpst.png");
            rGoalieJumpStFlipImage = Image.createImage("/golie/rgoliejumpst_f.png");

            for(int col = 0; col < 4; ++col) {
                // One flag per team, named by row then column: row 1, column 3 loads
                // /flag/c13.png.
                flagRow0[col] = Image.createImage((new StringBuffer()).append("/flag/c0").append(col).append(".png").toString());
                flagRow1[col] = Image.createImage((new StringBuffer()).append("/flag/c1").append(col).append(".png").toString());
                flagRow2[col] = Image.createImage((new StringBuffer()).append("/flag/c2").append(col).append(".png").toString());
                flagRow3[col] = Image.createImage((new StringBuffer()).append("/flag/c3").append(col).append(".png").toString());
            }

            // Team-select and jersey-select artwork. Key 5 nulls these when it starts a match.
            youFlag = Image.createImage("/flag/you.png");
            oppFlag = Image.createImage("/flag/opp.png");
            selectJerseyImage = Image.createImage("/flag/seljersey.png");
            selectTeamImage = Image.createImage("/flag/selteam.png");
            arrowLeftImage = Image.createImage("/flag/arrleft.png");
            arrowRightImage = Image.createImage("/flag/arrright.png");
        } catch (Exception e) {
            System.out.println((new StringBuffer()).append("error in shownotify").append(e).toString());
        }
    }

    /**
     * Drops every reference that showNotify created, plus the goal-kick sets that paint loads, so
     * the images can be garbage-collected while another screen is shown. showNotify loads them
     * again when the canvas returns.
     */
    public final void hideNotify() {
        tileImage = null;
        for(int set = 0; set < 4; ++set) {
            for(int frame = 0; frame < 7; ++frame) {
                playerFrontImages[set][frame] = null;
                playerBackImages[set][frame] = null;
                playerRightImages[set][frame] = null;
                playerRightFlipImages[set][frame] = null;
            }
        }

        for(int frame = 0; frame < 4; ++frame) {
            ballImages[frame] = null;
        }

        goalieStandImage = null;
        goalieStandFlipImage = null;
        goalieJumpUp1Image = null;
        goalieJumpUp1FlipImage = null;
        goalieJumpUp2Image = null;
        goalieJumpUp2FlipImage = null;
        goalieJumpDown1Image = null;
        goalieJumpDown1FlipImage = null;
        goalieJumpDown2Image = null;
        goalieJumpDown2FlipImage = null;
        goalieJumpStImage = null;
        goalieJumpStFlipImage = null;
        rGoalieStandImage = null;
        rGoalieStandFlipImage = null;
        rGoalieJumpUp1Image = null;
        rGoalieJumpUp1FlipImage = null;
        rGoalieJumpUp2Image = null;
        rGoalieJumpUp2FlipImage = null;
        rGoalieJumpDown1Image = null;
        rGoalieJumpDown1FlipImage = null;
        rGoalieJumpDown2Image = null;
        rGoalieJumpDown2FlipImage = null;
        rGoalieJumpStImage = null;
        rGoalieJumpStFlipImage = null;

        for(int frame = 0; frame < 3; ++frame) {
            goalieRdShootImages[frame] = null;
            goalieRdShootFlipImages[frame] = null;
            goalieRShootImages[frame] = null;
            goalieRShootFlipImages[frame] = null;
            goalieRuShootImages[frame] = null;
            goalieRuShootFlipImages[frame] = null;
            goalieRrdShootImages[frame] = null;
            goalieRrdShootFlipImages[frame] = null;
            goalieRrShootImages[frame] = null;
            goalieRrShootFlipImages[frame] = null;
            goalieRrushootImages[frame] = null;
            goalieRrushootFlipImages[frame] = null;
        }

        for(int col = 0; col < 4; ++col) {
            flagRow0[col] = null;
            flagRow1[col] = null;
            flagRow2[col] = null;
            flagRow3[col] = null;
        }

        youFlag = null;
        oppFlag = null;
        selectJerseyImage = null;
        selectTeamImage = null;
        arrowLeftImage = null;
        arrowRightImage = null;
        System.out.println("HideNotify1");
    }

    /**
     * The array sizes must match the loops in showNotify and hideNotify: 4 sets of 7 player
     * frames, 4 ball frames, 3 frames per goalie shooting set and 4 flags per row. The starting
     * positions here equal the alternate formation in resetMatch, so the first kickoff looks the
     * same whether or not resetMatch has run.
     */
    GameCanvas(PlanetSoccer_M2 midlet) {
        playerFrontImages = new Image[4][7];
        playerBackImages = new Image[4][7];
        playerRightImages = new Image[4][7];
        playerRightFlipImages = new Image[4][7];
        goalieRdShootImages = new Image[3];
        goalieRdShootFlipImages = new Image[3];
        goalieRShootImages = new Image[3];
        goalieRShootFlipImages = new Image[3];
        goalieRuShootImages = new Image[3];
        goalieRuShootFlipImages = new Image[3];
        goalieRrdShootImages = new Image[3];
        goalieRrdShootFlipImages = new Image[3];
        goalieRrShootImages = new Image[3];
        goalieRrShootFlipImages = new Image[3];
        goalieRrushootImages = new Image[3];
        goalieRrushootFlipImages = new Image[3];
        ballImages = new Image[4];
        flagRow0 = new Image[4];
        flagRow1 = new Image[4];
        flagRow2 = new Image[4];
        flagRow3 = new Image[4];
        // Rows and columns match the 4x4 flag grid. The default home (0,0) is italy and the
        // default away (2,2) is costarica.
        teamNames = new String[][]{{"italy", "sweden", "poland", "france"}, {"england", "brazil", "argentina", "portugal"}, {"germany", "spain", "costarica", "japan"}, {"croatia", "ukraine", "australia", "USA"}};
        // Help page text, drawn by paint on menu page 0 with 15-pixel line spacing.
        helpLines = new String[]{"Experience the", "thrills of soccer", "as a new season kicks", "off! Select your", "favorite team and", "battle through the", "finals to become", "the CHAMPION !"};
        defenders[0] = new Athlete(2, 196, 184, this);
        defenders[1] = new Athlete(1, 279, 208, this);
        defenders[2] = new Athlete(1, 325, 260, this);
        keepers[0] = new PlayerSprite(2, 226, 210, this);
        keepers[1] = new PlayerSprite(2, 179, 288, this);
        keepers[2] = new PlayerSprite(1, 325, 184, this);
        // The ball starts at world (264, 208), the same centre spot resetMatch uses for every
        // kickoff.
        ball = new BallController(this, 264, 208);
        // TextDraw is set up once here; paint draws every number and label through TextDraw.draw.
        TextDraw.init();
        random = new Random();
        this.midlet = midlet;
        // Fixed 176x208 play area; paint also blanks the rows from 208 downwards.
        screenWidth = 176;
        screenHeight = 208;
        matchNumber = 1;
        // Camera centred on the halfway line: world x 264 plus -176 is screen x 88, half of 176.
        fieldOffsetX = -176;
        fieldOffsetY = -104;
        activeDefender = 1;
        activeKeeper = 1;
        currentHalf = 1;
        titleX = 11;
        titleY = -64;
        titleSlide = 0;
        titleBlink = 0;
        plateX = 190;
        plateY = -39;
        plateOffsetY = -39;
        winX = 180;
        finalPlateY = -39;
        finalX = 180;
        resultKind = 0;
        homeTeamIndex = 0;
        homeTeamCol = 0;
        // The default opponent (2,2) differs from the default home (0,0), as pickOpponentTeam also
        // requires.
        awayTeamIndex = 2;
        awayTeamCol = 2;
        // Jersey sets start different (0 and 1), and the jersey keys rely on that to keep them
        // apart.
        groupCursorHome = 0;
        groupCursorAway = 1;
    }

    /**
     * Each call both advances and draws one frame. In a match it first updates clock, half, result
     * and the opposing pass and shot, then draws pitch, goalies, players, score bar and overlays
     * in that order, so later items cover earlier ones. Outside a match it draws the current menu
     * page; when paused, only Continue. Every branch ends by blanking the strip below the play
     * area.
     */
    public final void paint(Graphics g) {
        if (!paused && inGame) {
            // frameTick counts during interruptions too, because the overlay animations step on
            // it.
            ++frameTick;
            if (!interruption && pausePlay) {
                // extraTime steps every second frame and rolls over at 10 back to 1, adding a
                // minute. From 1 that is 9 steps, or 18 frames, per minute, and the first minute
                // takes 20 frames, so minute 45 arrives after about 812 running frames.
                if (frameTick % 2 == 0) {
                    ++extraTime;
                }

                if (extraTime >= 10) {
                    extraTime = 1;
                    ++gameMinute;
                }
            }

            // Half time. secondHalf flips at once, and interruption with pitchSection 0 makes
            // paint show the End 1st Half panel. The next FIRE or key 5 calls resetMatch for the
            // second-half kickoff, which sets currentHalf to 2.
            if (gameMinute >= 45 && !secondHalf && !matchEnded) {
                pitchSection = 0;
                pausePlay = false;
                secondHalf = true;
                interruption = true;
            } else if (gameMinute >= 90 && secondHalf && !matchEnded) {
                pitchSection = 0;
                pausePlay = false;
                interruption = true;
                halfEnded = true;
                if (scoreHome > scoreAway) {
                    resultKind = 1;
                } else if (scoreHome < scoreAway) {
                    resultKind = 2;
                } else if (scoreHome == scoreAway) {
                    resultKind = 3;
                    matchEnded = true;
                }
            } else if (matchEnded && shotState == 1) {
                finalWhistle = true;
                if (titleBlink >= 3) {
                    pitchSection = 0;
                    halfEnded = true;
                    if (scoreHome > scoreAway) {
                        resultKind = 1;
                    } else if (scoreHome < scoreAway) {
                        resultKind = 2;
                    }
                }
            }

            // the opposing side passes every 50 frames while holding the ball
            if (frameTick % 50 == 0 && keepers[activeKeeper].hasBall && !opponentShot && !playerDiving && !keeperDive) {
                passTaken = true;
                opponentPassed = true;
                keepers[activeKeeper].hasBall = false;
                keeperHasBall = false;
                // Every opposing player gets cooldown 10 after the release, the same value
                // resetMatch gives them.
                keepers[0].cooldown = 10;
                keepers[1].cooldown = 10;
                keepers[2].cooldown = 10;
            }

            // near the goal the opposing side may take a random shot
            if (keepers[activeKeeper].hasBall && !shotTaken && !opponentShot && !playerDiving && !keeperDive) {
                // In the first half the threshold is 584 plus the camera offset, which is world x
                // 408 with the camera at -176; in the second half it is world x below 200. chance
                // is abs(nextInt() % 35), a value from 0 to 34, so a shot fires on about one frame
                // in 35 while the carrier stays in range.
                int chance = 0;
                if (keepers[activeKeeper].x > 584 + fieldOffsetX && !secondHalf) {
                    chance = Math.abs(random.nextInt() % 35);
                } else if (keepers[activeKeeper].x < 200 && secondHalf) {
                    chance = Math.abs(random.nextInt() % 35);
                }

                if (chance == 15) {
                    shotTaken = true;
                    opponentShot = true;
                    keepers[activeKeeper].hasBall = false;
                    keeperHasBall = false;
                    keepers[0].cooldown = 10;
                    keepers[1].cooldown = 10;
                    keepers[2].cooldown = 10;
                }
            }

            // Twelve by eight tiles of 44x52 cover the 528x416 pitch. Anchor 20 is TOP|LEFT.
            for(int row = 0; row < 8; ++row) {
                for(int col = 0; col < 12; ++col) {
                    if (col % 2 == 0) {
                        g.drawImage(tileImage, fieldOffsetX + col * 44, fieldOffsetY + row * 52, 20);
                    } else {
                        g.drawImage(tileImage, fieldOffsetX + col * 44, fieldOffsetY + row * 52, 20);
                    }
                }
            }

            // Markings in world coordinates: a trapezoid of touch and goal lines from y 50 to y
            // 407, the halfway line at x 264, then the outer and inner boxes at each end.
            g.setColor(255, 255, 255);
            g.drawLine(85 + fieldOffsetX, 50 + fieldOffsetY, 443 + fieldOffsetX, 50 + fieldOffsetY);
            g.drawLine(11 + fieldOffsetX, 407 + fieldOffsetY, 516 + fieldOffsetX, 407 + fieldOffsetY);
            g.drawLine(85 + fieldOffsetX, 50 + fieldOffsetY, 11 + fieldOffsetX, 407 + fieldOffsetY);
            g.drawLine(264 + fieldOffsetX, 50 + fieldOffsetY, 264 + fieldOffsetX, 407 + fieldOffsetY);
            g.drawLine(443 + fieldOffsetX, 50 + fieldOffsetY, 516 + fieldOffsetX, 407 + fieldOffsetY);
            g.drawLine(69 + fieldOffsetX, 126 + fieldOffsetY, 135 + fieldOffsetX, 126 + fieldOffsetY);
            g.drawLine(135 + fieldOffsetX, 126 + fieldOffsetY, 109 + fieldOffsetX, 288 + fieldOffsetY);
            g.drawLine(36 + fieldOffsetX, 288 + fieldOffsetY, 109 + fieldOffsetX, 288 + fieldOffsetY);
            g.drawLine(59 + fieldOffsetX, 175 + fieldOffsetY, 90 + fieldOffsetX, 175 + fieldOffsetY);
            g.drawLine(90 + fieldOffsetX, 175 + fieldOffsetY, 75 + fieldOffsetX, 248 + fieldOffsetY);
            g.drawLine(44 + fieldOffsetX, 248 + fieldOffsetY, 75 + fieldOffsetX, 248 + fieldOffsetY);
            g.drawLine(393 + fieldOffsetX, 126 + fieldOffsetY, 460 + fieldOffsetX, 126 + fieldOffsetY);
            g.drawLine(393 + fieldOffsetX, 126 + fieldOffsetY, 410 + fieldOffsetX, 288 + fieldOffsetY);
            g.drawLine(410 + fieldOffsetX, 288 + fieldOffsetY, 492 + fieldOffsetX, 288 + fieldOffsetY);
            g.drawLine(439 + fieldOffsetX, 175 + fieldOffsetY, 470 + fieldOffsetX, 175 + fieldOffsetY);
            g.drawLine(439 + fieldOffsetX, 175 + fieldOffsetY, 453 + fieldOffsetX, 248 + fieldOffsetY);
            g.drawLine(453 + fieldOffsetX, 248 + fieldOffsetY, 484 + fieldOffsetX, 248 + fieldOffsetY);
            // Centre circle: a 110x90 ellipse whose box starts at (210, 166), so it is centred
            // near (265, 211).
            g.drawArc(210 + fieldOffsetX, 166 + fieldOffsetY, 110, 90, 0, 360);
            // translate is cumulative, so each shift is undone before the next drawing. The left
            // arc moves 5 pixels right and the right arc 5 pixels left, and the net translation is
            // back to zero before the goals are drawn.
            g.translate(5, 0);
            g.drawArc(33 + fieldOffsetX, 172 + fieldOffsetY, 110, 69, 304, 100);
            g.translate(-5, 0);
            g.translate(-5, 0);
            g.drawArc(381 + fieldOffsetX, 172 + fieldOffsetY, 110, 69, 135, 98);
            g.translate(5, 0);
            // Goal, corner and banner images. The three banners at x 0, 176 and 352 span the
            // 528-pixel width.
            g.drawImage(goalImage, 86 + fieldOffsetX, 29 + fieldOffsetY, 20);
            g.drawImage(goalImage, 262 + fieldOffsetX, 29 + fieldOffsetY, 20);
            g.drawImage(cornerLeftImage, 11 + fieldOffsetX, 22 + fieldOffsetY, 20);
            g.drawImage(cornerRightImage, 479 + fieldOffsetX, 22 + fieldOffsetY, 20);
            g.drawImage(topBanner, 0 + fieldOffsetX, -1 + fieldOffsetY, 20);
            g.drawImage(topBanner, 176 + fieldOffsetX, -1 + fieldOffsetY, 20);
            g.drawImage(topBanner, 352 + fieldOffsetX, -1 + fieldOffsetY, 20);
            // The ball is drawn before the stands, the goalies and the players, so all of them
            // cover it.
            ball.paint(g);
            g.drawImage(sideStandLeft, -26 + fieldOffsetX, 131 + fieldOffsetY, 20);
            g.drawImage(sideStandRight, 469 + fieldOffsetX, 131 + fieldOffsetY, 20);
            // Goal-kick sequence. It runs only while play is stopped and goalieDone is false, and
            // it replaces the normal goalie drawing for the frame.
            if (!goalieDone && pitchSection == 1 && !pausePlay) {
                // goal kick from the left goal; only the needed animation set stays loaded
                g.drawImage(ballImages[0], fieldOffsetX + ball.offsetX, fieldOffsetY + ball.offsetY, 3);
                // The art swaps with the half: rushoot, rshoot or rdshoot in the first half and
                // the rr... sets in the second, just as the goalie sprites swap ends at half time.
                if (!secondHalf) {
                    if (goalieAnim == 1) {
                        // Each frame nulls the other eleven arrays and loads the chosen three
                        // frames only while they are null, so the files are read on the first
                        // frame. A failed load prints a message and leaves that frame null.
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRuShootImages[i] == null) {
                                    goalieRuShootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rushoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        // Anchor 33 is BOTTOM|HCENTER. World (72, 224) is 10 pixels right of where
                        // the standing goalie is drawn, and goalieFrame 0-2 picks the frame.
                        g.drawImage(goalieRuShootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 2) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRShootImages[i] == null) {
                                    goalieRShootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rshoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRShootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 3) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRdShootImages[i] == null) {
                                    goalieRdShootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rdshoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRdShootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    }
                } else if (secondHalf) {
                    if (goalieAnim == 1) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRrushootImages[i] == null) {
                                    goalieRrushootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrushoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRrushootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 2) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRrShootImages[i] == null) {
                                    goalieRrShootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrshoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRrShootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 3) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRrdShootImages[i] == null) {
                                    goalieRrdShootImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrdshoot").append(i).append(".png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRrdShootImages[goalieFrame], fieldOffsetX + 52 + 20, fieldOffsetY + 208 + 16, 33);
                    }
                }

                // Frames step every fifth frame once frameTick passes 25. After resetMatch that
                // gives frame 1 at tick 30 and frame 2 at tick 35; on tick 36 the else branch sets
                // goalieDone and pausePlay, which restarts the clock.
                if (frameTick > 25 && frameTick % 5 == 0 && goalieFrame < 2) {
                    ++goalieFrame;
                } else if (goalieFrame == 2) {
                    goalieDone = true;
                    pausePlay = true;
                }
            } else if (!goalieDone && pitchSection == 2 && !pausePlay) {
                // goal kick from the right goal
                g.drawImage(ballImages[0], fieldOffsetX + ball.offsetX, fieldOffsetY + ball.offsetY, 3);
                // At this end the first half uses the rr... flipped sets and the second half the
                // r... flipped sets, the reverse of the left goal.
                if (!secondHalf) {
                    if (goalieAnim == 1) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                if (goalieRrushootFlipImages[i] == null) {
                                    goalieRrushootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrushoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        // World x 456 is 528 minus 72, so the kicker sits as far right of the
                        // halfway line as the left kicker sits left of it; the _f files are the
                        // mirrored frames.
                        g.drawImage(goalieRrushootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 2) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRrShootFlipImages[i] == null) {
                                    goalieRrShootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrshoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRrShootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 3) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRrdShootFlipImages[i] == null) {
                                    goalieRrdShootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rrdshoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRrdShootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    }
                } else if (secondHalf) {
                    if (goalieAnim == 1) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRuShootFlipImages[i] == null) {
                                    goalieRuShootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rushoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRuShootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 2) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRdShootFlipImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRShootFlipImages[i] == null) {
                                    goalieRShootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rshoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRShootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    } else if (goalieAnim == 3) {
                        try {
                            for(int i = 0; i < 3; ++i) {
                                goalieRdShootImages[i] = null;
                                goalieRShootImages[i] = null;
                                goalieRShootFlipImages[i] = null;
                                goalieRuShootImages[i] = null;
                                goalieRuShootFlipImages[i] = null;
                                goalieRrdShootImages[i] = null;
                                goalieRrdShootFlipImages[i] = null;
                                goalieRrShootImages[i] = null;
                                goalieRrShootFlipImages[i] = null;
                                goalieRrushootImages[i] = null;
                                goalieRrushootFlipImages[i] = null;
                                if (goalieRdShootFlipImages[i] == null) {
                                    goalieRdShootFlipImages[i] = Image.createImage((new StringBuffer()).append("/golie/rdshoot").append(i).append("_f.png").toString());
                                }
                            }
                        } catch (Exception e) {
                            System.out.println((new StringBuffer()).append("exception in goaly").append(e).toString());
                        }
                        g.drawImage(goalieRdShootFlipImages[goalieFrame], fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 16, 33);
                    }
                }

                // Same timing as the left goal kick: the kick finishes on tick 36 after a restart.
                if (frameTick > 25 && frameTick % 5 == 0 && goalieFrame < 2) {
                    ++goalieFrame;
                } else if (goalieFrame == 2) {
                    goalieDone = true;
                    pausePlay = true;
                }
            } else if (!goalieJumping) {
                // In the first half the goalie... art stands at the left goal (world x 62) and the
                // flipped rgoalie... art at the right (x 466). The second half swaps the two sets
                // between the ends.
                if (!secondHalf) {
                    if (!playerDiving && !keeperDive) {
                        // Idle bob: y +16 for five frames and +19 for five, a 3-pixel bounce every
                        // 10 frames. During an interruption it holds at +19.
                        if (frameTick % 10 < 5 && !interruption) {
                            g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16, 33);
                        } else {
                            g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                        }

                        if (frameTick % 10 < 5 && !interruption) {
                            g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16, 33);
                        } else {
                            g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 19, 33);
                        }
                    } else if (playerDiving || keeperDive) {
                        // Both dives share diveOffset, so two goalies diving in the same frame are
                        // raised or lowered by the same amount.
                        if (playerDiving) {
                            if (diveOffset < 0) {
                                g.drawImage(goalieJumpUp2Image, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset > 0) {
                                g.drawImage(goalieJumpDown2Image, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset == 0) {
                                g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            }
                        }

                        if (keeperDive) {
                            if (diveOffset < 0) {
                                g.drawImage(rGoalieJumpUp2FlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset > 0) {
                                g.drawImage(rGoalieJumpDown2FlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset == 0) {
                                g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            }
                        }
                    }
                } else if (secondHalf) {
                    if (!playerDiving && !keeperDive) {
                        if (frameTick % 10 < 5 && !interruption) {
                            g.drawImage(goalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16, 33);
                        } else {
                            g.drawImage(goalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 19, 33);
                        }

                        if (frameTick % 10 < 5 && !interruption) {
                            g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16, 33);
                        } else {
                            g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                        }
                    } else if (playerDiving || keeperDive) {
                        if (playerDiving) {
                            if (diveOffset < 0) {
                                g.drawImage(rGoalieJumpUp2Image, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset > 0) {
                                g.drawImage(rGoalieJumpDown2Image, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset == 0) {
                                g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            }
                        }

                        if (keeperDive) {
                            if (diveOffset < 0) {
                                g.drawImage(goalieJumpUp2FlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset > 0) {
                                g.drawImage(goalieJumpDown2FlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            } else if (diveOffset == 0) {
                                g.drawImage(goalieStandFlipImage, fieldOffsetX - 62 + 528, fieldOffsetY + 208 + 16 + diveOffset, 33);
                            }
                        }
                    }
                }
            } else if (goalieJumping) {
                // Save pose after a shot. celebrationTick counts frames from 1: ticks 1-6 show the
                // first pose and later ticks the second.
                ++celebrationTick;
                // playerShot uses the goalie... set, drawn at the left goal in the first half and
                // at the right goal in the second. opponentShot below uses the rgoalie... set at
                // the opposite end.
                if (playerShot) {
                    if (!secondHalf) {
                        // Kind 1 rises (y -29, then -20), kind 2 shows the jumpst pose then
                        // stands, kind 3 drops (y +10, then +36), and kind 4 stays standing; small
                        // x shifts place each pose.
                        if (celebrationKind == 1) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpUp1Image, fieldOffsetX + 52 + 10 + 5, fieldOffsetY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(goalieJumpUp2Image, fieldOffsetX + 52 + 10 + 13, fieldOffsetY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrationKind == 2) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpStImage, fieldOffsetX + 52 + 10 - 7, fieldOffsetY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            }
                        } else if (celebrationKind == 3) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpDown1Image, fieldOffsetX + 52 + 10 + 3, fieldOffsetY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(goalieJumpDown2Image, fieldOffsetX + 52 + 10 - 1, fieldOffsetY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrationKind == 4) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            } else {
                                g.drawImage(goalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            }
                        }
                    } else if (secondHalf) {
                        if (celebrationKind == 1) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpUp1FlipImage, fieldOffsetX - 77 + 528, fieldOffsetY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(goalieJumpUp2FlipImage, fieldOffsetX - 85 + 528, fieldOffsetY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrationKind == 2) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpStFlipImage, fieldOffsetX - 65 + 528, fieldOffsetY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(goalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            }
                        } else if (celebrationKind == 3) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieJumpDown1FlipImage, fieldOffsetX - 75 + 528, fieldOffsetY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(goalieJumpDown2FlipImage, fieldOffsetX - 71 + 528, fieldOffsetY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrationKind == 4) {
                            if (celebrationTick <= 6) {
                                g.drawImage(goalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            } else {
                                g.drawImage(goalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            }
                        }
                    }
                } else if (opponentShot) {
                    if (!secondHalf) {
                        if (celebrationKind == 1) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpUp1FlipImage, fieldOffsetX - 77 + 528, fieldOffsetY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(rGoalieJumpUp2FlipImage, fieldOffsetX - 85 + 528, fieldOffsetY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrationKind == 2) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpStFlipImage, fieldOffsetX - 65 + 528, fieldOffsetY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            }
                        } else if (celebrationKind == 3) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpDown1FlipImage, fieldOffsetX - 75 + 528, fieldOffsetY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(rGoalieJumpDown2FlipImage, fieldOffsetX - 71 + 528, fieldOffsetY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrationKind == 4) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            } else {
                                g.drawImage(rGoalieStandFlipImage, fieldOffsetX - 72 + 528, fieldOffsetY + 208 + 19, 33);
                            }
                        }
                    } else if (secondHalf) {
                        if (celebrationKind == 1) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpUp1Image, fieldOffsetX + 52 + 10 + 5, fieldOffsetY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(rGoalieJumpUp2Image, fieldOffsetX + 52 + 10 + 13, fieldOffsetY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrationKind == 2) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpStImage, fieldOffsetX + 52 + 10 - 7, fieldOffsetY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            }
                        } else if (celebrationKind == 3) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieJumpDown1Image, fieldOffsetX + 52 + 10 + 3, fieldOffsetY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(rGoalieJumpDown2Image, fieldOffsetX + 52 + 10 - 1, fieldOffsetY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrationKind == 4) {
                            if (celebrationTick <= 6) {
                                g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            } else {
                                g.drawImage(rGoalieStandImage, fieldOffsetX + 52 + 10, fieldOffsetY + 208 + 19, 33);
                            }
                        }
                    }
                }

                // Ticks start at 1, so interruption is raised on the 16th frame of the pose.
                if (celebrationTick > 15) {
                    interruption = true;
                }
            }

            // Defenders update and draw first, then the opposing players, so opposing sprites
            // cover defenders where they overlap. These loops only ever set the has-ball flags to
            // true.
            for(int i = 0; i < 3; ++i) {
                defenders[i].updateAndDraw(i, g);
                if (defenders[i].hasBall) {
                    defenderHasBall = true;
                }
            }

            for(int i = 0; i < 3; ++i) {
                keepers[i].updateAndDraw(i, g);
                if (keepers[i].hasBall) {
                    keeperHasBall = true;
                }
            }

            // hand control to a player close to the ball
            if (!defenderHasBall && !passTaken && (Math.abs(defenders[activeDefender].posX - ball.offsetX) > 80 || Math.abs(defenders[activeDefender].posY - ball.offsetY) > 95)) {
                // Candidates are tried in index order, and the first within 80 horizontally and 95
                // vertically wins, not the nearest. With the ball at (264, 208) and the active
                // defender at x 400 (136 away), defender 0 at (196, 184) takes control before
                // defender 1 is checked; if none qualifies, control stays put.
                if (Math.abs(defenders[0].posX - ball.offsetX) < 80 && Math.abs(defenders[0].posY - ball.offsetY) < 95) {
                    activeDefender = 0;
                } else if (Math.abs(defenders[1].posX - ball.offsetX) < 80 && Math.abs(defenders[1].posY - ball.offsetY) < 95) {
                    activeDefender = 1;
                } else if (Math.abs(defenders[2].posX - ball.offsetX) < 80 && Math.abs(defenders[2].posY - ball.offsetY) < 95) {
                    activeDefender = 2;
                }
            }

            // Score bar, anchored TOP|HCENTER at x 88 and drawn after the players so it stays on
            // top.
            g.drawImage(centerBanner, screenWidth / 2, 0, 17);
            // Flag lookup: the row picks the flagRow array and the column picks the element. Row
            // 1, column 2 draws flagRow1[2], the flag for teamNames[1][2].
            if (homeTeamIndex == 0) {
                g.drawImage(flagRow0[homeTeamCol], 12, 3, 20);
            } else if (homeTeamIndex == 1) {
                g.drawImage(flagRow1[homeTeamCol], 12, 3, 20);
            } else if (homeTeamIndex == 2) {
                g.drawImage(flagRow2[homeTeamCol], 12, 3, 20);
            } else if (homeTeamIndex == 3) {
                g.drawImage(flagRow3[homeTeamCol], 12, 3, 20);
            }

            if (awayTeamIndex == 0) {
                g.drawImage(flagRow0[awayTeamCol], 73, 3, 20);
            } else if (awayTeamIndex == 1) {
                g.drawImage(flagRow1[awayTeamCol], 73, 3, 20);
            } else if (awayTeamIndex == 2) {
                g.drawImage(flagRow2[awayTeamCol], 73, 3, 20);
            } else if (awayTeamIndex == 3) {
                g.drawImage(flagRow3[awayTeamCol], 73, 3, 20);
            }

            // The scores are drawn at x 34 and 57, the minute at 138 and ": extraTime" at 153.
            TextDraw.draw(g, (new StringBuffer()).append("").append(scoreHome).toString(), 34, 6, 0, 0, TextDraw.normalColor);
            TextDraw.draw(g, "-", 48, 6, 0, 0, TextDraw.normalColor);
            TextDraw.draw(g, (new StringBuffer()).append("").append(scoreAway).toString(), 57, 6, 0, 0, TextDraw.normalColor);
            TextDraw.draw(g, (new StringBuffer()).append("").append(gameMinute).toString(), 138, 6, 0, 0, TextDraw.normalColor);
            TextDraw.draw(g, (new StringBuffer()).append(": ").append(extraTime).toString(), 153, 6, 0, 0, TextDraw.normalColor);

            // Full-screen clip before the overlays. The title wipe narrows the clip and then
            // restores it.
            g.setClip(0, 0, screenWidth, screenHeight);

            // Overlays drawn while play is halted. Each branch loads its own images and nulls the
            // ones the other branches load, so only one overlay group stays in memory.
            if (interruption) {
                // gltext title: shotState 1, no plateHold, and pitchSection not 0.
                if (shotState == 1 && !plateHold && pitchSection != 0) {
                    try {
                        if (glText1Image == null) {
                            glText1Image = Image.createImage("/element/gltext1.png");
                        }

                        if (glText2Image == null) {
                            glText2Image = Image.createImage("/element/gltext2.png");
                        }

                        platePanel = null;
                        greatSaveImage = null;
                        offMarkImage = null;
                        winImage = null;
                        loseImage = null;
                        goldenGoalImage = null;
                        championshipImage = null;
                    } catch (Exception e) {
                        System.out.println("exception caught");
                    }

                    // The title slides in 4 pixels per frame, reaching 0 from -64 after 16 frames;
                    // only then does the wipe start.
                    if (titleY < 0) {
                        titleY += 4;
                    }

                    g.drawImage(glText1Image, titleX, titleY, 20);
                    if (titleY >= 0) {
                        // Reveal: titleSlide grows every fifth frame up to 5, and the clip from x
                        // 15 widens by 35 pixels per step (35, 70, ... 175), uncovering glText2
                        // from left to right.
                        if (titleSlide < 5 && frameTick % 5 == 0) {
                            ++titleSlide;
                        }

                        g.setClip(15, 0, 35 * titleSlide, 64);
                        if (titleSlide < 5) {
                            g.drawImage(glText2Image, titleX, titleY, 20);
                        }

                        // Blink: after the reveal, glText2 shows for 4 frames out of every 8, and
                        // titleBlink counts one per cycle. From a count of 3 the title stays
                        // visible, and the golden-goal check at the top of paint waits for that
                        // count.
                        if (titleSlide >= 5 && frameTick % 8 < 4 && titleBlink < 3) {
                            if (frameTick % 8 == 0) {
                                ++titleBlink;
                            }
                            g.drawImage(glText2Image, titleX, titleY, 20);
                        }

                        if (titleBlink >= 3) {
                            g.drawImage(glText2Image, titleX, titleY, 20);
                        }
                    }

                    g.setClip(0, 0, screenWidth, screenHeight);
                } else if (shotState != 2 && shotState != 0 || plateHold || pitchSection == 0) {
                    if (plateHold) {
                        try {
                            glText1Image = null;
                            glText2Image = null;
                            if (platePanel == null) {
                                platePanel = Image.createImage("/element/plate1.png");
                            }
                            greatSaveImage = null;
                            if (offMarkImage == null) {
                                offMarkImage = Image.createImage("/element/offmark.png");
                            }
                            winImage = null;
                            loseImage = null;
                            goldenGoalImage = null;
                            championshipImage = null;
                        } catch (Exception e) {
                            System.out.println("exception caught");
                        }

                        // The plate drops 3 pixels per frame from -39, reaching 0 in 13 frames,
                        // then the offmark text slides left 4 pixels per frame from 190. Once the
                        // text passes -120, after about 78 frames, the plate rises back off
                        // screen, and plateX stops moving as soon as plateY is negative again.
                        if (plateY < 0 && plateX > -120) {
                            plateY += 3;
                        } else if (plateX <= -120) {
                            plateY -= 3;
                        }
                        g.drawImage(platePanel, 0, plateY, 20);
                        if (plateY >= 0) {
                            plateX -= 4;
                            g.drawImage(offMarkImage, plateX, 9, 20);
                        }
                    }
                } else {
                    try {
                        glText1Image = null;
                        glText2Image = null;
                        if (platePanel == null) {
                            platePanel = Image.createImage("/element/plate1.png");
                        }
                        if (greatSaveImage == null) {
                            greatSaveImage = Image.createImage("/element/greatsave.png");
                        }
                        offMarkImage = null;
                        winImage = null;
                        loseImage = null;
                        goldenGoalImage = null;
                        championshipImage = null;
                    } catch (Exception e) {
                        System.out.println("exception caught");
                    }

                    // Same motion, but the text runs to -270: (190 + 270) / 4 = 115 frames across
                    // before the plate rises.
                    if (plateY < 0 && plateX > -270) {
                        plateY += 3;
                    } else if (plateX <= -270) {
                        plateY -= 3;
                    }
                    g.drawImage(platePanel, 0, plateY, 20);
                    if (plateY >= 0) {
                        plateX -= 4;
                        g.drawImage(greatSaveImage, plateX, 4, 20);
                    }
                }

                // Half-time panel and result plates, both shown only when secondHalf is set and
                // pitchSection is 0.
                if (secondHalf && pitchSection == 0) {
                    if (!halfEnded) {
                        g.setColor(255, 255, 255);
                        // White rounded box at (20, 74), 136 by 60, with a green fill inset by 2
                        // pixels.
                        g.fillRoundRect(20, screenHeight / 2 - 30, screenWidth - 40, 60, 10, 10);
                        g.setColor(132, 166, 68);
                        g.fillRoundRect(22, screenHeight / 2 - 30 + 2, screenWidth - 40 - 4, 56, 10, 10);
                        if (homeTeamIndex == 0) {
                            g.drawImage(flagRow0[homeTeamCol], 45, 103, 20);
                        } else if (homeTeamIndex == 1) {
                            g.drawImage(flagRow1[homeTeamCol], 45, 103, 20);
                        } else if (homeTeamIndex == 2) {
                            g.drawImage(flagRow2[homeTeamCol], 45, 103, 20);
                        } else if (homeTeamIndex == 3) {
                            g.drawImage(flagRow3[homeTeamCol], 45, 103, 20);
                        }

                        if (awayTeamIndex == 0) {
                            g.drawImage(flagRow0[awayTeamCol], 110, 103, 20);
                        } else if (awayTeamIndex == 1) {
                            g.drawImage(flagRow1[awayTeamCol], 110, 103, 20);
                        } else if (awayTeamIndex == 2) {
                            g.drawImage(flagRow2[awayTeamCol], 110, 103, 20);
                        } else if (awayTeamIndex == 3) {
                            g.drawImage(flagRow3[awayTeamCol], 110, 103, 20);
                        }

                        TextDraw.draw(g, (new StringBuffer()).append("").append(scoreHome).toString(), 70, 106, 0, 0, TextDraw.normalColor);
                        TextDraw.draw(g, "-", screenWidth / 2 - 2, 106, 0, 0, TextDraw.normalColor);
                        TextDraw.draw(g, (new StringBuffer()).append("").append(scoreAway).toString(), 99, 106, 0, 0, TextDraw.normalColor);
                        TextDraw.draw(g, "End 1st Half", screenWidth / 2, 79, 20, 0, TextDraw.normalColor);
                        g.setClip(0, 0, screenWidth, screenHeight);
                    } else if (halfEnded) {
                        // A home win shows the win plate between rounds and the championship plate
                        // after the final.
                        if (resultKind == 1) {
                            if (matchNumber != 3) {
                                try {
                                    glText1Image = null;
                                    glText2Image = null;
                                    if (platePanel == null) {
                                        platePanel = Image.createImage("/element/plate1.png");
                                    }
                                    greatSaveImage = null;
                                    offMarkImage = null;
                                    if (winImage == null) {
                                        winImage = Image.createImage("/element/win.png");
                                    }
                                    loseImage = null;
                                    goldenGoalImage = null;
                                    championshipImage = null;
                                } catch (Exception e) {
                                    System.out.println("exception caught");
                                }

                                // The plate drops while winX is above -136, and the win text
                                // slides from 180 at 4 pixels per frame. After (180 + 136) / 4 =
                                // 79 frames the plate rises again; plateOffsetY and winX are
                                // shared with the lose plate.
                                if (plateOffsetY < 0 && winX > -136) {
                                    plateOffsetY += 3;
                                } else if (winX <= -136) {
                                    plateOffsetY -= 3;
                                }
                                g.drawImage(platePanel, screenWidth / 2, plateOffsetY, 17);
                                if (plateOffsetY >= 0) {
                                    winX -= 4;
                                    g.drawImage(winImage, winX, 8, 20);
                                }
                            } else if (matchNumber == 3) {
                                if (!finalTableShown) {
                                    try {
                                        glText1Image = null;
                                        glText2Image = null;
                                        if (platePanel == null) {
                                            platePanel = Image.createImage("/element/plate1.png");
                                        }
                                        greatSaveImage = null;
                                        offMarkImage = null;
                                        winImage = null;
                                        loseImage = null;
                                        goldenGoalImage = null;
                                        if (championshipImage == null) {
                                            championshipImage = Image.createImage("/element/championship2.png");
                                        }
                                    } catch (Exception e) {
                                        System.out.println("exception caught");
                                    }

                                    if (finalPlateY < 0 && finalX > -330) {
                                        finalPlateY += 3;
                                    } else if (finalX <= -330) {
                                        finalPlateY -= 3;
                                    }
                                    g.drawImage(platePanel, screenWidth / 2, finalPlateY, 17);
                                    if (finalPlateY >= 0) {
                                        finalX -= 4;
                                        g.drawImage(championshipImage, finalX, 10, 20);
                                    }
                                } else if (finalTableShown) {
                                    // Table after winning the final. matchNumber is 3 here and
                                    // every round counts as won, so it reads 3 matches, 3 won, 0
                                    // lost.
                                    g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                                    TextDraw.draw(g, (new StringBuffer()).append("Total Matches  ").append(matchNumber).toString(), 35, 35, 0, 0, TextDraw.normalColor);
                                    TextDraw.draw(g, (new StringBuffer()).append("Won    ").append(matchNumber).toString(), 35, 55, 0, 0, TextDraw.normalColor);
                                    TextDraw.draw(g, "Lost    0", 35, 75, 0, 0, TextDraw.normalColor);
                                    g.setClip(0, 0, screenWidth, screenHeight);
                                }
                            }
                        } else if (resultKind == 2) {
                            // A loss shows the lose plate first; after FIRE, the table with
                            // matchNumber - 1 wins and one loss.
                            if (!finalTableShown) {
                                try {
                                    glText1Image = null;
                                    glText2Image = null;
                                    if (platePanel == null) {
                                        platePanel = Image.createImage("/element/plate1.png");
                                    }
                                    greatSaveImage = null;
                                    offMarkImage = null;
                                    winImage = null;
                                    if (loseImage == null) {
                                        loseImage = Image.createImage("/element/lose.png");
                                    }
                                    goldenGoalImage = null;
                                    championshipImage = null;
                                } catch (Exception e) {
                                    System.out.println("exception caught");
                                }

                                // The lose text runs to -165: (180 + 165) / 4 gives about 87
                                // frames.
                                if (plateOffsetY < 0 && winX > -165) {
                                    plateOffsetY += 3;
                                } else if (winX <= -165) {
                                    plateOffsetY -= 3;
                                }
                                g.drawImage(platePanel, screenWidth / 2, plateOffsetY, 17);
                                if (plateOffsetY >= 0) {
                                    winX -= 4;
                                    g.drawImage(loseImage, winX, 8, 20);
                                }
                            } else if (finalTableShown) {
                                g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                                TextDraw.draw(g, (new StringBuffer()).append("Total Matches  ").append(matchNumber).toString(), 35, 35, 0, 0, TextDraw.normalColor);
                                // Losing the semi-final (matchNumber 2) reads 2 matches, 1 won, 1
                                // lost.
                                TextDraw.draw(g, (new StringBuffer()).append("Won    ").append(matchNumber - 1).toString(), 35, 55, 0, 0, TextDraw.normalColor);
                                TextDraw.draw(g, "Lost    1", 35, 75, 0, 0, TextDraw.normalColor);
                                g.setClip(0, 0, screenWidth, screenHeight);
                            }
                        } else if (resultKind == 3 && !finalTableShown) {
                            try {
                                glText1Image = null;
                                glText2Image = null;
                                if (platePanel == null) {
                                    platePanel = Image.createImage("/element/plate1.png");
                                }
                                greatSaveImage = null;
                                offMarkImage = null;
                                winImage = null;
                                loseImage = null;
                                if (goldenGoalImage == null) {
                                    goldenGoalImage = Image.createImage("/element/goldengl.png");
                                }
                                championshipImage = null;
                            } catch (Exception e) {
                                System.out.println("exception caught");
                            }
                            if (finalPlateY < 0 && finalX > -250) {
                                finalPlateY += 3;
                            } else if (finalX <= -250) {
                                finalPlateY -= 3;
                            }

                            g.drawImage(platePanel, screenWidth / 2, finalPlateY, 17);
                            if (finalPlateY >= 0) {
                                finalX -= 4;
                                g.drawImage(goldenGoalImage, finalX, 6, 20);
                            }
                        }
                    }
                }
            }
        } else if (!paused && !inGame) {
            // Menus: idleTick advances, the background comes from the menu canvas, and each page
            // resets the clip after its text.
            ++idleTick;
            if (menuState == 0) {
                int centerX = screenWidth / 2;
                int lineX = 0;
                int lineY = 0;
                g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                // Eight lines at y 25, 40, ... 130, centred on x 88.
                for(int line = 0; line < helpLines.length; ++line) {
                    TextDraw.draw(g, helpLines[line], centerX, 20 + line * 15 + 5, 20, 0, TextDraw.normalColor);
                }
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (menuState == 1) {
                int column = 0;
                int row = 0;
                g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                g.drawImage(selectTeamImage, 47, 6, 20);
                g.setColor(255, 255, 255);
                // Highlight boxes go under the flags: white for the home pick, blue for the
                // opponent. Each is 22 by 16 and starts 2 pixels above and left of its flag; row
                // 1, column 2 gives (94, 80).
                g.fillRect(24 + homeTeamCol * 36 - 2, 58 + homeTeamIndex * 24 - 2, 22, 16);
                g.setColor(0, 0, 255);
                g.fillRect(24 + awayTeamCol * 36 - 2, 58 + awayTeamIndex * 24 - 2, 22, 16);
                // 4x4 grid with a column step of 36 from x 24 and a row step of 24 from y 58.
                for(int col = 0; col < 4; ++col) {
                    g.drawImage(flagRow0[col], 24 + col * 36, 58, 20);
                    g.drawImage(flagRow1[col], 24 + col * 36, 82, 20);
                    g.drawImage(flagRow2[col], 24 + col * 36, 106, 20);
                    g.drawImage(flagRow3[col], 24 + col * 36, 130, 20);
                }
                g.drawImage(midlet.menuCanvas.headerImage, 10, 19, 20);
                g.drawImage(youFlag, 10, 39, 20);
                g.drawImage(oppFlag, 113, 40, 20);
                // Both names come from teamNames, so a new selection shows on the next frame.
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[homeTeamIndex][homeTeamCol]).toString(), 40, 26, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[awayTeamIndex][awayTeamCol]).toString(), 138, 26, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, "Vs.", screenWidth / 2, 26, 20, 0, TextDraw.normalColor);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (menuState == 2) {
                // Jersey page: arrows beside each row, and the selected row's preview turns.
                g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                g.drawImage(selectJerseyImage, 42, 8, 20);
                g.drawImage(midlet.menuCanvas.headerImage, 10, 19, 20);
                g.drawImage(youFlag, 102, 63, 20);
                g.drawImage(oppFlag, 99, 124, 20);
                g.drawImage(arrowLeftImage, 20, 66, 20);
                g.drawImage(arrowRightImage, 80, 66, 20);
                g.drawImage(arrowLeftImage, 20, 126, 20);
                g.drawImage(arrowRightImage, 80, 126, 20);
                // the selected row spins its player preview
                if (groupSelectRow == 0) {
                    // animFrame advances every fourth idleTick and wraps from 4 to 0, so one full
                    // turn through four poses takes 16 frames.
                    if (idleTick % 4 == 0) {
                        ++animFrame;
                    }

                    if (animFrame > 3) {
                        animFrame = 0;
                    }
                    // Pose order is right, front, right flipped, back, all frame 0 of the chosen
                    // jersey set.
                    if (animFrame == 0) {
                        g.drawImage(playerRightImages[groupCursorHome][0], 46, 47, 20);
                    } else if (animFrame == 1) {
                        g.drawImage(playerFrontImages[groupCursorHome][0], 46, 47, 20);
                    } else if (animFrame == 2) {
                        g.drawImage(playerRightFlipImages[groupCursorHome][0], 46, 47, 20);
                    } else if (animFrame == 3) {
                        g.drawImage(playerBackImages[groupCursorHome][0], 46, 47, 20);
                    }
                } else {
                    // A row that is not selected shows only the front view.
                    g.drawImage(playerFrontImages[groupCursorHome][0], 46, 47, 20);
                }

                // The opponent row shares animFrame; only one row is selected at a time, so only
                // one row advances it per frame.
                if (groupSelectRow == 1) {
                    if (idleTick % 4 == 0) {
                        ++animFrame;
                    }

                    if (animFrame > 3) {
                        animFrame = 0;
                    }

                    if (animFrame == 0) {
                        g.drawImage(playerRightImages[groupCursorAway][0], 46, 106, 20);
                    } else if (animFrame == 1) {
                        g.drawImage(playerFrontImages[groupCursorAway][0], 46, 106, 20);
                    } else if (animFrame == 2) {
                        g.drawImage(playerRightFlipImages[groupCursorAway][0], 46, 106, 20);
                    } else if (animFrame == 3) {
                        g.drawImage(playerBackImages[groupCursorAway][0], 46, 106, 20);
                    }
                } else {
                    g.drawImage(playerFrontImages[groupCursorAway][0], 46, 106, 20);
                }
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[homeTeamIndex][homeTeamCol]).toString(), 40, 26, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[awayTeamIndex][awayTeamCol]).toString(), 138, 26, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, "Vs.", screenWidth / 2, 26, 20, 0, TextDraw.normalColor);
                g.setClip(0, 0, screenWidth, screenHeight);
            } else if (menuState == 3) {
                // Match intro: the round title from matchNumber, then both names and both flags.
                g.drawImage(midlet.menuCanvas.background, 0, 0, 20);
                if (matchNumber == 1) {
                    TextDraw.draw(g, "Quarter Final", screenWidth / 2, 40, 20, 0, TextDraw.normalColor);
                }

                if (matchNumber == 2) {
                    TextDraw.draw(g, "Semi Final", screenWidth / 2, 40, 20, 0, TextDraw.normalColor);
                }

                if (matchNumber == 3) {
                    TextDraw.draw(g, "Final", screenWidth / 2 - 15, 40, 20, 0, TextDraw.normalColor);
                }
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[homeTeamIndex][homeTeamCol]).toString(), screenWidth / 2 - 15, 70, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, (new StringBuffer()).append("").append(teamNames[awayTeamIndex][awayTeamCol]).toString(), screenWidth / 2 - 15, 125, 20, 0, TextDraw.normalColor);
                TextDraw.draw(g, "Vs.", screenWidth / 2 - 15, 95, 20, 0, TextDraw.normalColor);
                g.setClip(0, 0, screenWidth, screenHeight);
                // Flags at x 121 (176 - 55), level with their team names.
                if (homeTeamIndex == 0) {
                    g.drawImage(flagRow0[homeTeamCol], screenWidth - 55, 67, 20);
                } else if (homeTeamIndex == 1) {
                    g.drawImage(flagRow1[homeTeamCol], screenWidth - 55, 67, 20);
                } else if (homeTeamIndex == 2) {
                    g.drawImage(flagRow2[homeTeamCol], screenWidth - 55, 67, 20);
                } else if (homeTeamIndex == 3) {
                    g.drawImage(flagRow3[homeTeamCol], screenWidth - 55, 67, 20);
                }
                if (awayTeamIndex == 0) {
                    g.drawImage(flagRow0[awayTeamCol], screenWidth - 55, 122, 20);
                } else if (awayTeamIndex == 1) {
                    g.drawImage(flagRow1[awayTeamCol], screenWidth - 55, 122, 20);
                } else if (awayTeamIndex == 2) {
                    g.drawImage(flagRow2[awayTeamCol], screenWidth - 55, 122, 20);
                } else if (awayTeamIndex == 3) {
                    g.drawImage(flagRow3[awayTeamCol], screenWidth - 55, 122, 20);
                }
            }
        } else {
            // Font.getFont(0, 1, 0) is FACE_SYSTEM, STYLE_BOLD, SIZE_MEDIUM.
            g.setFont(Font.getFont(0, 1, 0));
            TextDraw.draw(g, "Continue", 115, 195, 0, 0, TextDraw.highlightColor);
            g.setClip(0, 0, screenWidth, screenHeight);
        }

        // Widens the clip to 176x220 and paints black from y 208, so rows 208 to 219 below the
        // play area are blanked.
        g.setClip(0, 0, 176, 220);
        g.setColor(0, 0, 0);
        g.fillRect(0, 208, 176, 20);
    }

    /**
     * Prepares one restart. It clears the per-play flags, counters and overlay positions, then
     * places defenders, opposing players, ball and camera for the restart kind in pitchSection.
     * Score, clock, half and tournament fields are left untouched, so the match carries on across
     * restarts.
     */
    public final void resetMatch() {
        // frameTick restarts at 0, and the goal-kick frame timing depends on that.
        frameTick = 0;
        pausePlay = false;
        defenderHasBall = false;
        keeperHasBall = false;
        shotTaken = false;
        playerShot = false;
        opponentShot = false;
        passTaken = false;
        playerPassed = false;
        opponentPassed = false;
        goalieJumping = false;
        celebrationTick = 0;
        celebrationKind = 0;
        shotState = 0;
        interruption = false;
        goalieFrame = 0;
        playerDiving = false;
        keeperDive = false;
        diveOffset = 0;
        goalieDone = false;
        plateHold = false;
        // Overlay positions go back to their off-screen starts, so the next title or plate slides
        // in again.
        titleX = 11;
        titleY = -64;
        titleSlide = 0;
        titleBlink = 0;
        plateX = 190;
        plateY = -39;
        plateOffsetY = -39;
        winX = 180;
        finalPlateY = -39;
        finalX = 180;
        resultKind = 0;
        // currentHalf is derived here from secondHalf, so it changes at the first restart after
        // half time.
        if (!secondHalf) {
            currentHalf = 1;
        } else if (secondHalf) {
            currentHalf = 2;
        }

        // Centre kickoff: camera at -176 and ball at world (264, 208) in both halves.
        if (pitchSection == 0) {
            // The standard formation differs from the alternate one in defenders[1], which stands
            // at x 249 (15 pixels from the ball) instead of 279 and has a different state, and in
            // where the three opposing players stand.
            if (!altLineup) {
                defenders[0].state = 2;
                defenders[1].state = 2;
                defenders[2].state = 1;
                defenders[0].posX = 196;
                defenders[1].posX = 249;
                defenders[2].posX = 325;
                defenders[0].posY = 184;
                defenders[1].posY = 208;
                defenders[2].posY = 260;
                keepers[0].state = 1;
                keepers[1].state = 2;
                keepers[2].state = 1;
                keepers[0].x = 302;
                keepers[1].x = 325;
                keepers[2].x = 179;
                keepers[0].y = 210;
                keepers[1].y = 184;
                keepers[2].y = 288;
                fieldOffsetX = -176;
                fieldOffsetY = -104;
                activeDefender = 1;
                activeKeeper = 1;
                ball.offsetX = 264;
                ball.offsetY = 208;
            } else if (altLineup) {
                defenders[0].state = 2;
                defenders[1].state = 1;
                defenders[2].state = 1;
                defenders[0].posX = 196;
                defenders[1].posX = 279;
                defenders[2].posX = 325;
                defenders[0].posY = 184;
                defenders[1].posY = 208;
                defenders[2].posY = 260;
                keepers[0].state = 2;
                keepers[1].state = 2;
                keepers[2].state = 1;
                keepers[0].x = 226;
                keepers[1].x = 179;
                keepers[2].x = 325;
                keepers[0].y = 210;
                keepers[1].y = 288;
                keepers[2].y = 184;
                fieldOffsetX = -176;
                fieldOffsetY = -104;
                activeDefender = 1;
                activeKeeper = 1;
                ball.offsetX = 264;
                ball.offsetY = 208;
            }
        } else if (pitchSection == 1) {
            fieldOffsetX = 0;
            fieldOffsetY = -104;
            if (!secondHalf) {
                defenders[0].state = 4;
                defenders[1].state = 1;
                defenders[2].state = 3;
                defenders[0].posX = 300;
                defenders[1].posX = 279;
                defenders[2].posX = 300;
                defenders[0].posY = 154;
                defenders[1].posY = 248;
                defenders[2].posY = 358;
                keepers[0].state = 4;
                keepers[1].state = 1;
                keepers[2].state = 3;
                keepers[0].x = 264;
                keepers[1].x = 226;
                keepers[2].x = 264;
                keepers[0].y = 124;
                keepers[1].y = 210;
                keepers[2].y = 338;
            } else if (secondHalf) {
                defenders[0].state = 4;
                defenders[1].state = 1;
                defenders[2].state = 3;
                defenders[0].posX = 264;
                defenders[1].posX = 226;
                defenders[2].posX = 264;
                defenders[0].posY = 124;
                defenders[1].posY = 210;
                defenders[2].posY = 338;
                keepers[0].state = 4;
                keepers[1].state = 1;
                keepers[2].state = 3;
                keepers[0].x = 300;
                keepers[1].x = 279;
                keepers[2].x = 300;
                keepers[0].y = 154;
                keepers[1].y = 248;
                keepers[2].y = 358;
            }

            // Defender 1 keeps control, and paint's pass and shot checks look at opposing player 0
            // after a goal kick.
            activeDefender = 1;
            activeKeeper = 0;
            // The ball at 90 here and at 438 for the right kick lie 174 either side of the halfway
            // line at 264.
            ball.offsetX = 90;
            ball.offsetY = 208;
        } else if (pitchSection == 2) {
            // Right goal kick: an offset of -352 scrolls world x 352 to 528 into view.
            fieldOffsetX = -352;
            fieldOffsetY = -104;
            if (!secondHalf) {
                defenders[0].state = 4;
                defenders[1].state = 4;
                defenders[2].state = 3;
                defenders[0].posX = 300;
                defenders[1].posX = 279;
                defenders[2].posX = 300;
                defenders[0].posY = 154;
                defenders[1].posY = 248;
                defenders[2].posY = 358;
                keepers[0].state = 4;
                keepers[1].state = 2;
                keepers[2].state = 3;
                keepers[0].x = 234;
                keepers[1].x = 226;
                keepers[2].x = 214;
                keepers[0].y = 124;
                keepers[1].y = 210;
                keepers[2].y = 338;
            } else if (secondHalf) {
                defenders[0].state = 4;
                defenders[1].state = 4;
                defenders[2].state = 3;
                defenders[0].posX = 234;
                defenders[1].posX = 226;
                defenders[2].posX = 214;
                defenders[0].posY = 124;
                defenders[1].posY = 210;
                defenders[2].posY = 338;
                keepers[0].state = 4;
                keepers[1].state = 2;
                keepers[2].state = 3;
                keepers[0].x = 300;
                keepers[1].x = 279;
                keepers[2].x = 300;
                keepers[0].y = 154;
                keepers[1].y = 248;
                keepers[2].y = 358;
            }

            activeDefender = 1;
            activeKeeper = 0;
            ball.offsetX = 438;
            ball.offsetY = 208;
        }
        // abs(nextInt() % 3) + 1 gives 1, 2 or 3.
        goalieAnim = Math.abs(random.nextInt() % 3) + 1;
        // Counters and flags are cleared for all three players on each side, so no one starts a
        // restart holding the ball; sentOff and disabled are cleared too.
        defenders[0].frame = 0;
        defenders[1].frame = 0;
        defenders[2].frame = 0;
        defenders[0].kickCooldown = 10;
        defenders[1].kickCooldown = 10;
        defenders[2].kickCooldown = 10;
        defenders[0].stateTimer = 0;
        defenders[1].stateTimer = 0;
        defenders[2].stateTimer = 0;
        defenders[0].hasBall = false;
        defenders[1].hasBall = false;
        defenders[2].hasBall = false;
        defenders[0].sentOff = false;
        defenders[1].sentOff = false;
        defenders[2].sentOff = false;
        keepers[0].frame = 0;
        keepers[1].frame = 0;
        keepers[2].frame = 0;
        keepers[0].cooldown = 10;
        keepers[1].cooldown = 10;
        keepers[2].cooldown = 10;
        keepers[0].moveTicks = 0;
        keepers[1].moveTicks = 0;
        keepers[2].moveTicks = 0;
        keepers[0].steps = 0;
        keepers[1].steps = 0;
        keepers[2].steps = 0;
        keepers[0].hasBall = false;
        keepers[1].hasBall = false;
        keepers[2].hasBall = false;
        keepers[0].disabled = false;
        keepers[1].disabled = false;
        keepers[2].disabled = false;
        // Ball motion fields are zeroed and busy is cleared.
        ball.posX = 0;
        ball.steps = 0;
        ball.frame = 0;
        ball.stepX = 0;
        ball.busy = false;
        // Clearing altLineup here limits the alternate formation to the first kickoff after
        // resetGameState or a round change; finalTableShown is cleared for the next result.
        altLineup = false;
        finalTableShown = false;
    }

    /**
     * Returns the tournament to its start: round 1, the help page, the default teams, zero score
     * and clock, first half. It places no players; altLineup is set so the next resetMatch at
     * pitchSection 0 uses the alternate kickoff formation.
     */
    public final void resetGameState() {
        altLineup = true;
        secondHalf = false;
        gameMinute = 0;
        halfEnded = false;
        matchEnded = false;
        finalWhistle = false;
        pitchSection = 0;
        scoreHome = 0;
        scoreAway = 0;
        matchNumber = 1;
        menuState = 0;
        inGame = false;
        homeTeamIndex = 0;
        homeTeamCol = 0;
        awayTeamIndex = 2;
        awayTeamCol = 2;
    }

    /**
     * Draws the opponent's row and column from 0-3; abs(nextInt() % 4) hits each value equally
     * often. It recurses when the draw equals the home team, which happens with chance 1 in 16 per
     * try.
     */
    public final void pickOpponentTeam() {
        awayTeamIndex = Math.abs(random.nextInt() % 4);
        awayTeamCol = Math.abs(random.nextInt() % 4);
        if (homeTeamIndex == awayTeamIndex && homeTeamCol == awayTeamCol) {
            pickOpponentTeam();
        }
    }

    /**
     * Ends the tournament. It calls SaveData.loadScores with the slot arrays and compares
     * matchResult with the first five slotScores, which must exist. If matchResult is no greater
     * than all five, the menu canvas opens in wannacompete mode with the first entry highlighted;
     * otherwise a new MenuScreen2 becomes midlet.splashScreen and is shown.
     */
    public final void finishMatch() {
        phase = 1;
        SaveData.loadScores(SaveData.slotNames, SaveData.slotScores);
        if (matchResult <= SaveData.slotScores[0] && matchResult <= SaveData.slotScores[1] && matchResult <= SaveData.slotScores[2] && matchResult <= SaveData.slotScores[3] && matchResult <= SaveData.slotScores[4]) {
            midlet.menuCanvas.highlightIndex = 0;
            midlet.menuCanvas.mode = "wannacompete";
            midlet.display.setCurrent(midlet.menuCanvas);
            return;
        }
        midlet.splashScreen = new MenuScreen2(midlet);
        midlet.display.setCurrent(midlet.splashScreen);
    }

    /**
     * Releases are ignored; every action happens on the press.
     */
    public final void keyReleased(int keyCode) {
    }

    /**
     * Handles keys in two passes: first the portable game actions, then raw key codes for the soft
     * keys, star, pound and number keys. In a match the keys steer, pass, shoot and resolve
     * interruptions; in the menus they move the team and jersey picks and step through the pages.
     * A press that acts returns at once, so one press does one thing.
     */
    public final void keyPressed(int keyCode) {
        // Game action values 1, 2, 5, 6 and 8 are Canvas.UP, LEFT, RIGHT, DOWN and FIRE.
        switch(getGameAction(keyCode)) {
            // In play, UP sets the active defender's state to 3 (LEFT sets 1, RIGHT 2, DOWN 4, the
            // same values resetMatch writes). On the team grid, UP moves the home pick up a row,
            // wrapping from 0 to 3.
            case 1:
                if (inGame && !interruption) {
                    defenders[activeDefender].state = 3;
                    return;
                }
                if (!inGame && menuState == 1) {
                    --homeTeamIndex;
                    if (homeTeamIndex < 0) {
                        homeTeamIndex = 3;
                    }
                    // The opponent is drawn again after every home move, which keeps it off the
                    // new home team.
                    pickOpponentTeam();
                    return;
                }
                break;
            case 2:
                if (inGame && !interruption) {
                    defenders[activeDefender].state = 1;
                    return;
                }
                if (!inGame && menuState == 1) {
                    --homeTeamCol;
                    if (homeTeamCol < 0) {
                        homeTeamCol = 3;
                    }
                    pickOpponentTeam();
                    return;
                }
                break;
            case 5:
                if (inGame && !interruption) {
                    defenders[activeDefender].state = 2;
                    return;
                }
                if (!inGame && menuState == 1) {
                    ++homeTeamCol;
                    if (homeTeamCol > 3) {
                        homeTeamCol = 0;
                    }
                    pickOpponentTeam();
                    return;
                }
                break;
            case 6:
                if (inGame && !interruption) {
                    defenders[activeDefender].state = 4;
                    return;
                }
                if (!inGame && menuState == 1) {
                    ++homeTeamIndex;
                    if (homeTeamIndex > 3) {
                        homeTeamIndex = 0;
                    }
                    pickOpponentTeam();
                    return;
                }
                break;
            // In a match, FIRE starts a centre kickoff, passes or switches player during play, or
            // resolves an interruption. Outside a match it steps through the menu pages.
            case 8:
                if (inGame) {
                    // Starts the clock at a centre kickoff. At a goal kick pausePlay is false
                    // until paint ends the kick animation, and FIRE does nothing until then.
                    if (!pausePlay && pitchSection == 0 && !interruption) {
                        pausePlay = true;
                        return;
                    }
                    if (pausePlay && !interruption) {
                        // A pass needs the active defender to hold the ball with no pass since the
                        // last restart; all three defenders then get kickCooldown 10.
                        if (defenders[activeDefender].hasBall && !passTaken && !playerDiving && !keeperDive) {
                            passTaken = true;
                            playerPassed = true;
                            defenders[activeDefender].hasBall = false;
                            defenderHasBall = false;
                            defenders[0].kickCooldown = 10;
                            defenders[1].kickCooldown = 10;
                            defenders[2].kickCooldown = 10;
                            return;
                        }
                        // Without the ball, FIRE cycles control 0, 1, 2, 0. paint may hand control
                        // on at once if the chosen player is far from a loose ball and another is
                        // near.
                        if (!defenders[activeDefender].hasBall && !playerDiving && !keeperDive) {
                            if (activeDefender == 0) {
                                activeDefender = 1;
                                return;
                            }
                            if (activeDefender == 1) {
                                activeDefender = 2;
                                return;
                            }
                            if (activeDefender == 2) {
                                activeDefender = 0;
                                return;
                            }
                        }
                        break;
                    }
                    if (interruption) {
                        // Ordinary stoppage or half time: restart at whatever pitchSection now
                        // holds.
                        if (!halfEnded && !finalWhistle) {
                            resetMatch();
                            return;
                        }
                        if (halfEnded) {
                            // A win before the final moves to the next round: scores and clock are
                            // cleared, a new random opponent is drawn, and the intro page shows.
                            // resetMatch runs with altLineup set, so the new match opens in the
                            // alternate formation.
                            if (resultKind == 1) {
                                if (matchNumber != 3) {
                                    ++matchNumber;
                                    altLineup = true;
                                    secondHalf = false;
                                    gameMinute = 0;
                                    halfEnded = false;
                                    finalWhistle = false;
                                    matchEnded = false;
                                    pitchSection = 0;
                                    scoreHome = 0;
                                    scoreAway = 0;
                                    inGame = false;
                                    menuState = 3;
                                    pickOpponentTeam();
                                    resetMatch();
                                    return;
                                }
                                // After winning the final, the first press shows the table and the
                                // second reports 3 wins to finishMatch.
                                if (matchNumber == 3) {
                                    if (!finalTableShown) {
                                        finalTableShown = true;
                                        return;
                                    }
                                    if (finalTableShown) {
                                        matchResult = matchNumber;
                                        finishMatch();
                                        return;
                                    }
                                }
                                break;
                            }
                            // After a loss, the first press shows the table and the second reports
                            // matchNumber - 1 wins, for example 1 after losing the semi-final.
                            if (resultKind == 2) {
                                if (!finalTableShown) {
                                    finalTableShown = true;
                                    return;
                                }
                                if (finalTableShown) {
                                    matchResult = matchNumber - 1;
                                    finishMatch();
                                    return;
                                }
                                break;
                            }
                            // Draw: golden-goal restart at a centre kickoff, with gameMinute still
                            // past 90 and matchEnded still set.
                            if (resultKind == 3) {
                                pitchSection = 0;
                                halfEnded = false;
                                resultKind = 0;
                                resetMatch();
                                return;
                            }
                        }
                    }
                    break;
                }
                // FIRE pages 0 to 1 to 3, skipping the jersey page, which in this class only key 5
                // reaches. Starting from the intro here leaves the menu images loaded.
                if (!inGame) {
                    if (menuState == 0) {
                        menuState = 1;
                        return;
                    }
                    if (menuState == 1) {
                        menuState = 3;
                        return;
                    }
                    if (menuState == 3) {
                        inGame = true;
                        return;
                    }
                }
                break;
            // A shot needs the active defender to hold the ball and no shot since the last
            // restart; the raw key 51 branch below applies the same rules.
            case 51:
                if (defenders[activeDefender].hasBall && !shotTaken && !playerDiving && !keeperDive) {
                    shotTaken = true;
                    playerShot = true;
                    defenders[activeDefender].hasBall = false;
                    defenderHasBall = false;
                    defenders[0].kickCooldown = 10;
                    defenders[1].kickCooldown = 10;
                    defenders[2].kickCooldown = 10;
                    return;
                }
                break;
            default:
                // raw key codes: soft keys, '#', and the numeric keypad
                if (keyCode == -6 || keyCode == 42 || keyCode == -21 || keyCode == 21) {
                    // Star (42) or a soft-key code opens the menu canvas in its submenu mode with
                    // the first item selected. No match field changes here.
                    midlet.menuCanvas.selectedItem = 0;
                    midlet.menuCanvas.mode = "submenu";
                    midlet.display.setCurrent(midlet.menuCanvas);
                    return;
                }
                // Pound (35) or the other soft-key codes toggle paused.
                if (keyCode == -7 || keyCode == 35 || keyCode == -22 || keyCode == 22) {
                    if (paused) {
                        paused = false;
                        return;
                    }
                    if (!paused) {
                        paused = true;
                        return;
                    }
                    break;
                }
                // Key 3 (Canvas.KEY_NUM3 is 51): a shot, with the same rules as above.
                if (keyCode == 51) {
                    if (defenders[activeDefender].hasBall && !shotTaken && !playerDiving && !keeperDive) {
                        shotTaken = true;
                        playerShot = true;
                        defenders[activeDefender].hasBall = false;
                        defenderHasBall = false;
                        defenders[0].kickCooldown = 10;
                        defenders[1].kickCooldown = 10;
                        defenders[2].kickCooldown = 10;
                        return;
                    }
                    break;
                }
                // Keypad 2, 4, 6 and 8 (KEY_NUM2, KEY_NUM4, KEY_NUM6, KEY_NUM8 are 50, 52, 54, 56)
                // repeat UP, LEFT, RIGHT and DOWN. On the jersey page, 2 and 8 switch the selected
                // row.
                if (keyCode == 50) {
                    if (inGame && !interruption) {
                        defenders[activeDefender].state = 3;
                        return;
                    }
                    if (!inGame) {
                        if (menuState == 1) {
                            --homeTeamIndex;
                            if (homeTeamIndex < 0) {
                                homeTeamIndex = 3;
                            }
                            pickOpponentTeam();
                            return;
                        }
                        if (menuState == 2) {
                            if (groupSelectRow == 0) {
                                groupSelectRow = 1;
                                return;
                            }
                            if (groupSelectRow == 1) {
                                groupSelectRow = 0;
                                return;
                            }
                        }
                    }
                    break;
                }
                if (keyCode == 52) {
                    if (inGame && !interruption) {
                        defenders[activeDefender].state = 1;
                        return;
                    }
                    if (!inGame) {
                        if (menuState == 1) {
                            --homeTeamCol;
                            if (homeTeamCol < 0) {
                                homeTeamCol = 3;
                            }
                            pickOpponentTeam();
                            return;
                        }
                        // On the jersey page, key 4 steps the selected side's set down, skipping
                        // the other side's set and wrapping from below 0 to 3. With home 0 and
                        // away 3 it goes to -1, wraps to 3, finds the away set there, and stops at
                        // 2.
                        if (menuState == 2) {
                            if (groupSelectRow == 0) {
                                --groupCursorHome;
                                if (groupCursorHome == groupCursorAway) {
                                    --groupCursorHome;
                                }
                                if (groupCursorHome < 0) {
                                    groupCursorHome = 3;
                                    if (groupCursorHome == groupCursorAway) {
                                        groupCursorHome = 2;
                                        return;
                                    }
                                }
                                break;
                            }
                            if (groupSelectRow == 1) {
                                // Same stepping for the opponent row, skipping the home set.
                                --groupCursorAway;
                                if (groupCursorHome == groupCursorAway) {
                                    --groupCursorAway;
                                }
                                if (groupCursorAway < 0) {
                                    groupCursorAway = 3;
                                    if (groupCursorHome == groupCursorAway) {
                                        groupCursorAway = 2;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                if (keyCode == 54) {
                    if (inGame && !interruption) {
                        defenders[activeDefender].state = 2;
                        return;
                    }
                    if (!inGame) {
                        if (menuState == 1) {
                            ++homeTeamCol;
                            if (homeTeamCol > 3) {
                                homeTeamCol = 0;
                            }
                            pickOpponentTeam();
                            return;
                        }
                        // Key 6 steps up with the same skip and wrap. Home 3 with away 0 goes to
                        // 4, wraps to 0, finds away and stops at 1; home 2 with away 3 skips to 4
                        // and wraps to 0.
                        if (menuState == 2) {
                            if (groupSelectRow == 0) {
                                ++groupCursorHome;
                                if (groupCursorHome == groupCursorAway) {
                                    ++groupCursorHome;
                                }
                                if (groupCursorHome > 3) {
                                    groupCursorHome = 0;
                                    if (groupCursorHome == groupCursorAway) {
                                        groupCursorHome = 1;
                                        return;
                                    }
                                }
                                break;
                            }
                            if (groupSelectRow == 1) {
                                ++groupCursorAway;
                                if (groupCursorHome == groupCursorAway) {
                                    ++groupCursorAway;
                                }
                                if (groupCursorAway > 3) {
                                    groupCursorAway = 0;
                                    if (groupCursorHome == groupCursorAway) {
                                        groupCursorAway = 1;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                if (keyCode == 56) {
                    if (inGame && !interruption) {
                        defenders[activeDefender].state = 4;
                        return;
                    }
                    if (!inGame) {
                        if (menuState == 1) {
                            ++homeTeamIndex;
                            if (homeTeamIndex > 3) {
                                homeTeamIndex = 0;
                            }
                            pickOpponentTeam();
                            return;
                        }
                        if (menuState == 2) {
                            if (groupSelectRow == 0) {
                                groupSelectRow = 1;
                                return;
                            }
                            if (groupSelectRow == 1) {
                                groupSelectRow = 0;
                                return;
                            }
                        }
                    }
                    break;
                }
                // Key 5 acts like FIRE with two differences: the menu pages go 0, 1, 2, 3
                // including the jersey page, and advancing a round also draws a new opponent
                // jersey set.
                if (keyCode == 53) {
                    if (inGame) {
                        if (!pausePlay && pitchSection == 0 && !interruption) {
                            pausePlay = true;
                            return;
                        }
                        if (pausePlay && !interruption) {
                            if (defenders[activeDefender].hasBall && !passTaken && !playerDiving && !keeperDive) {
                                passTaken = true;
                                playerPassed = true;
                                defenders[activeDefender].hasBall = false;
                                defenderHasBall = false;
                                defenders[0].kickCooldown = 10;
                                defenders[1].kickCooldown = 10;
                                defenders[2].kickCooldown = 10;
                                return;
                            }
                            if (!defenders[activeDefender].hasBall && !playerDiving && !keeperDive) {
                                if (activeDefender == 0) {
                                    activeDefender = 1;
                                    return;
                                }
                                if (activeDefender == 1) {
                                    activeDefender = 2;
                                    return;
                                }
                                if (activeDefender == 2) {
                                    activeDefender = 0;
                                    return;
                                }
                            }
                            break;
                        }
                        if (interruption) {
                            if (!halfEnded && !finalWhistle) {
                                resetMatch();
                                return;
                            }
                            if (halfEnded) {
                                if (resultKind == 1) {
                                    if (matchNumber != 3) {
                                        ++matchNumber;
                                        altLineup = true;
                                        secondHalf = false;
                                        gameMinute = 0;
                                        halfEnded = false;
                                        finalWhistle = false;
                                        matchEnded = false;
                                        pitchSection = 0;
                                        scoreHome = 0;
                                        scoreAway = 0;
                                        inGame = false;
                                        menuState = 3;
                                        pickOpponentTeam();
                                        // A random set from 0 to 3, moved up by one, wrapping 4 to
                                        // 0, if it equals the home set.
                                        groupCursorAway = Math.abs(random.nextInt() % 4);
                                        if (groupCursorHome == groupCursorAway) {
                                            ++groupCursorAway;
                                            if (groupCursorAway > 3) {
                                                groupCursorAway = 0;
                                            }
                                        }
                                        resetMatch();
                                        return;
                                    }
                                    if (matchNumber == 3) {
                                        if (!finalTableShown) {
                                            finalTableShown = true;
                                            return;
                                        }
                                        if (finalTableShown) {
                                            matchResult = matchNumber;
                                            finishMatch();
                                            return;
                                        }
                                    }
                                    break;
                                }
                                if (resultKind == 2) {
                                    if (!finalTableShown) {
                                        finalTableShown = true;
                                        return;
                                    }
                                    if (finalTableShown) {
                                        matchResult = matchNumber - 1;
                                        finishMatch();
                                        return;
                                    }
                                    break;
                                }
                                if (resultKind == 3) {
                                    pitchSection = 0;
                                    halfEnded = false;
                                    resultKind = 0;
                                    resetMatch();
                                    return;
                                }
                            }
                        }
                        break;
                    }
                    if (!inGame) {
                        if (menuState == 0) {
                            menuState = 1;
                            return;
                        }
                        if (menuState == 1) {
                            menuState = 2;
                            return;
                        }
                        if (menuState == 2) {
                            menuState = 3;
                            return;
                        }
                        // Starting the match releases the menu-only images; showNotify loads them
                        // again the next time the canvas is shown.
                        if (menuState == 3) {
                            youFlag = null;
                            oppFlag = null;
                            selectJerseyImage = null;
                            selectTeamImage = null;
                            arrowLeftImage = null;
                            arrowRightImage = null;
                            inGame = true;
                        }
                    }
                }
                break;
        }
    }
}
