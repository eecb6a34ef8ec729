/*
 * Runs a full-screen soccer tournament on one canvas: paint advances the game by one frame and
 * then draws it, and keyPressed changes the same fields from the keypad. Each match is a chain of
 * kickoffs. resetMatch places the players, balls, camera and cursor for each kickoff from
 * pitchMode, secondHalf and newGame. The update section of paint then runs the clock, the random
 * ball stops and shots, and the half and result checks, and it ends a kickoff by setting
 * matchOver. While matchOver is set, paint plays a closing overlay and the fire key picks the next
 * kickoff, round or results screen. Outside a match, screenStep steps through intro, team grid,
 * kit choice and round screen.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * FullCanvas gives a full-screen canvas whose soft keys arrive in keyPressed as plain negative key
 * codes, which is why the default branch there can test for them directly.
 */
public final class MatchCanvas extends FullCanvas {

    /**
     * Owning application; paint and keyPressed reach through it for the display, the four sound
     * players, the menu's soundOn switch and the main canvas with its menu images.
     */
    PlanetSoccer_N240_320 midlet;

    /**
     * Size of the play area, 176 by 208. paint centres it on the 240 by 320 screen with
     * translate(32, 56), since (240 - 176) / 2 = 32 and (320 - 208) / 2 = 56. clipHeight also
     * places the half-time box, and clipWidth / 2 centres the result banners.
     */
    int clipWidth;
    int clipHeight;

    /**
     * Toggled by '#' or the right soft key. While it is true, paint draws only the pause banner
     * and runs none of the per-frame updates, so the clock, timers and animations all hold still.
     */
    boolean paused = false;
    boolean soundOn = true;
    /**
     * Rounds credited before showResults: the full round count after winning the final, round - 1
     * after a loss.
     */
    int roundsWon = 0;
    int timer = 0;
    int state = 0;

    /**
     * Tournament stage from 1 to 3. The round screen labels it Quarter Final, Semi Final or Final,
     * and a win while it is 3 ends the tournament instead of advancing it.
     */
    int round;

    /**
     * The three controllable players, indexed by selectedPlayer. The direction keys set their
     * moveDir, and their hasBall flags drive passing, shooting and automatic selection.
     */
    Opponent[] opponents;
    /**
     * Three ball actors. activeBall picks the one whose inPlay flag the periodic stop and the
     * random shot watch; paint draws all three every frame.
     */
    Ball[] balls;
    /**
     * Reference point for selection. Its originX and originY are compared with each player's
     * position to switch control, and resetMatch moves it to the kickoff spot of each pitchMode.
     */
    BallController cursor;

    Random random;

    /**
     * Frames drawn since the current kickoff began. resetMatch sets it back to 0, so tests such as
     * frameCounter > 25 or frameCounter % 50 count from each kickoff.
     */
    int frameCounter;
    /**
     * Frames drawn outside a match; it paces the kit flag animation, which advances flagFrame on
     * every fourth frame.
     */
    int menuFrame;

    int scrollX;   // camera offset X
    int scrollY;   // camera offset Y

    int selectedPlayer; // active player index [0-2]
    int activeBall;     // active ball index [0-2]

    /**
     * Raised in paint when any player has the ball and cleared by a pass or a shot. While it is
     * set, automatic switching of selectedPlayer is suspended.
     */
    boolean anyKicked;
    boolean ballActive;
    /**
     * Allows one shot per kickoff, either the player's '3' key or the random shot in paint. Both
     * test it before firing, and only resetMatch clears it.
     */
    boolean shotTaken;
    boolean goalKicked;
    boolean kickInProgress;
    /**
     * Set by the periodic stop and by a pass. It blocks a further pass and suspends automatic
     * switching until resetMatch clears it.
     */
    boolean freezeBall;
    boolean kickRequested;
    boolean ballStopped;
    /**
     * When set, paint replaces the idle players with the shot animation chosen by celebrateKind
     * and sets matchOver once celebrateFrame passes 15, that is on the sixteenth frame.
     */
    boolean celebrating;
    int celebrateFrame;
    int celebrateKind;
    /**
     * Selects the closing overlay of a kickoff. Value 1 plays goalPlayer with the sliding banner
     * and drives the tied finish through cupStage; values 0 and 2 play missedPlayer with the fan
     * banner.
     */
    int matchType;
    int phase;
    /**
     * Ends the current kickoff. The clock stops, the direction keys stop moving players, paint
     * draws the closing overlay, and the fire key decides what happens next.
     */
    boolean matchOver;
    /**
     * True while play is running. The fire key sets it at a centre kickoff and the end-of-pitch
     * run sets it when its animation ends; the clock only advances while it is true.
     */
    boolean inputLocked;
    int pitchMode; // 0=center, 1=left end, 2=right end

    /**
     * Random value from 1 to 3, set by resetMatch. It picks which run sprite array the
     * end-of-pitch runner uses, with a different mapping for each half and each end.
     */
    int kitVariant;
    /**
     * Runner frame from 0 to 2 for the pitchMode 1 and 2 run; reaching 2 completes the run.
     */
    int animFrame;
    boolean tackleDone;
    boolean penaltyKick;
    boolean ballAway;
    /**
     * During penaltyKick or ballAway, its sign picks the leaning sprite and its value shifts that
     * sprite up or down; at 0 the standing sprite is used.
     */
    int shotOffset;
    boolean specialKick;

    int scoreHome;
    int scoreAway;
    /**
     * Minutes shown in the header. Reaching 45 ends the first half and 90 triggers the result
     * check. It survives resetMatch and is cleared only for a new round or tournament.
     */
    int matchTime;
    /**
     * Sub-minute counter shown beside the clock icon; it wraps into matchTime.
     */
    int minuteTick;

    /**
     * Set at minute 45. It swaps the side each team's sprites stand on, moves the shot trigger
     * zone, and selects the second-half layouts in resetMatch.
     */
    boolean secondHalf;
    /**
     * Set once a result is decided. It switches the pitchMode 0 overlay from the half-time box to
     * the win, lose or draw screens, and lets the fire key advance the tournament.
     */
    boolean halfOver;
    /**
     * Set by a level score at minute 90. It keeps the 90-minute check from firing again and
     * enables the tied finish that waits for a matchType 1 kickoff.
     */
    boolean fullTime;
    /**
     * Set during the tied finish. With halfOver still false, it makes the fire key ignore the end
     * screen until the banner sequence settles the result.
     */
    boolean finalWhistle;

    /**
     * Position of the matchType 1 banner. trophyY starts at -64, fully above the area, and comes
     * down 4 pixels a frame to 0.
     */
    int trophyX;
    int trophyY;
    /**
     * Reveal step from 0 to 5 for bannerTwo; each step widens its clip by 35 pixels.
     */
    int cupStep;
    /**
     * Blinks counted after the reveal, from 0 to 3. At 3 bannerTwo stays steady, and in the tied
     * finish the result is then taken from the score.
     */
    int cupStage;

    /**
     * Fan and kick-off banner animation. bannerY brings the cup image down from -39, and bannerX
     * moves the text image left from 190.
     */
    int bannerX;
    int bannerY;
    /**
     * Same slide for the win and lose banners, starting from x 300.
     */
    int resultY;
    int resultX;
    /**
     * Same slide for the final-won and draw banners, starting from x 240.
     */
    int finalY;
    int finalX;
    /**
     * 0 while undecided, 1 when the home score is higher, 2 when it is lower, 3 when level; it
     * picks the result screen and what the fire key does next.
     */
    int matchResult;

    /**
     * Tells the next centre reset to use the starting layout the constructor also uses.
     * resetTournament and the next-round path set it, and resetMatch clears it.
     */
    boolean newGame;
    /**
     * Two-press flag after a final win or any loss: the first fire press sets it and shows the
     * stats screen, the second calls showResults.
     */
    boolean finalAnswered;
    /**
     * False while the menu screens run; the fire key on the round screen sets it, and
     * resetTournament or a round advance clears it.
     */
    boolean inGame;
    int screenStep; // 0=intro 1=team select 2=kit select 3=round screen

    int homeRow;      // player's team row [0-3]
    int homeCol;      // player's team col [0-3]
    int awayRow;      // AI opponent row [0-3]
    int awayCol;      // AI opponent col [0-3]
    int selectSide;   // 0=upper kit selected, 1=lower kit selected
    int flagFrame;    // highlight animation: 0=highlight 1=normal 2=mirrored highlight 3=alt
    int leftTeamIndex;  // upper kit index
    int rightTeamIndex; // lower kit index
    /**
     * Makes each closing overlay start its sound only once per kickoff; resetMatch clears it.
     */
    boolean soundStarted;

    /**
     * A 4 by 4 grid indexed [row][col], laid out like the flag grid on the team screen.
     * homeRow/homeCol and awayRow/awayCol index into it.
     */
    String[][] teamNames = {
        {"Italy",   "Sweden",  "Poland",    "France"},
        {"England", "Brazil",  "Argentina", "Portugal"},
        {"Germany", "Spain",   "Costarica", "Japan"},
        {"Croatia", "Ukraine", "Australia", "USA"}
    };
    /**
     * Drawn one per row, 21 pixels apart, on the intro screen.
     */
    String[] introLines = {
        "Experience the", "thrills of soccer", "as a new season kicks",
        "off! Select your", "favorite team and", "battle through the",
        "finals to become", "the CHAMPION !"
    };

    // pitch tiles
    Image pitchTileA, pitchTileB;

    /**
     * Kit images indexed by kit index from 0 to 3; only the second index 0 is read in this class,
     * and flagFrame chooses among these three arrays on the kit screen.
     */
    Image[][] flagsNormal    = new Image[4][7];
    Image[][] flagsAlt       = new Image[4][7];
    Image[][] flagsHighlight = new Image[4][7];

    /**
     * Home-side poses used by the bobbing idle sprite, the penaltyKick and ballAway leans, and the
     * four shot animations.
     */
    Image playerStand, playerKick1, playerKickLeft, playerKick2, playerKickRight, playerKickA;
    /**
     * The same set of poses for the other team, drawn on the opposite side of the pitch from the
     * home sprites.
     */
    Image opponentStand, opponentKick, opponentLeft, opponentKick2, opponentRight, opponentKickB;

    /**
     * Three-frame runner animations indexed by animFrame. Which array is used depends on
     * kitVariant, the half and the end of the pitch.
     */
    Image[] runHomeA = new Image[3];
    Image[] runHomeB = new Image[3];
    Image[] runAwayA = new Image[3];
    Image[] runAwayB = new Image[3];
    Image[] runAwayC = new Image[3];
    Image[] runHomeC = new Image[3];

    /**
     * Only index 0 is drawn in this class, centred on the cursor origin during the end-of-pitch
     * run.
     */
    Image[] cursorImages = new Image[4];

    Image goalKeeper;
    Image netTop;
    Image cornerFlag;
    Image cornerFlagLeft;

    Image bannerImage;
    Image bannerTwo;
    Image cupImage;
    Image fanImage;
    Image kickOffImage;
    Image winImage;
    Image loseImage;
    Image drawImage2;
    Image finalImage;

    /**
     * Small team flags, one array per grid row and indexed by column. The team grid, the header,
     * the half-time box and the round screen all pick from them by row and column.
     */
    Image[] flagRow0 = new Image[4];
    Image[] flagRow1 = new Image[4];
    Image[] flagRow2 = new Image[4];
    Image[] flagRow3 = new Image[4];

    Image vsImage;
    Image vsBadge;
    Image titleImage2;
    Image titleImage;
    Image arrowLeft;
    Image arrowRight;
    /**
     * Digit images 0 to 9 used by drawDigit.
     */
    Image[] digits = new Image[10];
    Image timeLabel;
    Image clockIcon;
    Image hud;

    /**
     * Builds the three players, three balls and cursor at the centre kickoff layout, loads shared
     * resources and the bitmap font, and sets the tournament's starting values. The numbers passed
     * to each actor are the same moveDir or kind, x and y that resetMatch's newGame branch
     * assigns.
     */
    MatchCanvas(PlanetSoccer_N240_320 parent) {
        opponents = new Opponent[3];
        opponents[0] = new Opponent(2, 196, 184, this);
        opponents[1] = new Opponent(1, 279, 208, this);
        opponents[2] = new Opponent(1, 325, 260, this);
        balls = new Ball[3];
        balls[0] = new Ball(2, 226, 210, this);
        balls[1] = new Ball(2, 179, 288, this);
        balls[2] = new Ball(1, 325, 184, this);
        cursor = new BallController(this, 264, 208);
        ResourceLoader.load();
        new BitmapFont();
        random = new Random();
        midlet = parent;
        clipWidth = 176;
        clipHeight = 208;
        round = 1;
        // With the 32-pixel screen offset, world x 264 lands at 32 - 176 + 264 = 120, the middle
        // of the 240-pixel screen.
        scrollX = -176; // center on kickoff position
        scrollY = -104;
        selectedPlayer = 1;
        activeBall = 1;
        phase = 1;
        // Starting positions of the closing overlays; resetMatch restores the same values before
        // every kickoff.
        trophyX = 11;
        trophyY = -64;
        cupStep = 0;
        cupStage = 0;
        bannerX = 190;
        bannerY = -39;
        resultY = -39;
        resultX = 300;
        finalY = -39;
        finalX = 240;
        matchResult = 0;
        // Home starts on the top-left cell and away on row 2, column 2, two different cells as
        // pickOpponent would also require.
        homeRow = 0;
        homeCol = 0;
        awayRow = 2;
        awayCol = 2;
        leftTeamIndex = 0;
        rightTeamIndex = 1;
    }

    /**
     * Called once per frame. In a match it first updates state (clock, half and result checks,
     * periodic stop, random shot), then draws the pitch, players, balls and header, then any
     * closing overlay. Outside a match it draws the current menu screen, and while paused only the
     * pause banner. Because the updates live here, the game advances only as fast as repaints
     * arrive.
     */
    public final void paint(Graphics g) {
        // The DirectGraphics wrapper is used only for draws with flag 8192, which flips an image
        // horizontally, so one sprite serves both ends of the pitch.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);

        if (!paused && inGame) {
            g.translate(32, 56); // screen offset

            frameCounter++; // frame tick

            // match clock: a tick every other frame, one minute per ten ticks
            if (!matchOver && inputLocked) {
                // From minuteTick 0 the first minute takes 10 ticks, which is 20 frames. After the
                // wrap back to 1, each later minute takes 9 ticks, or 18 frames.
                if (frameCounter % 2 == 0) {
                    minuteTick++;
                }

                if (minuteTick >= 10) {
                    minuteTick = 1;
                    matchTime++;
                }
            }

            // end-of-half checks
            if (matchTime >= 45 && !secondHalf && !fullTime) {
                // First half over. pitchMode 0 together with secondHalf and a false halfOver
                // selects the half-time box in the overlay below. The fire key then calls
                // resetMatch, which sets up the second-half kickoff because secondHalf is now set.
                pitchMode = 0;
                inputLocked = false;
                secondHalf = true;
                matchOver = true;
            } else if (matchTime >= 90 && secondHalf && !fullTime) {
                // End of the second half. halfOver is set for every outcome, so the result overlay
                // replaces the half-time box.
                pitchMode = 0;
                inputLocked = false;
                matchOver = true;
                halfOver = true;

                // For example, 2-1 gives 1 and 0-3 gives 2. A 1-1 gives 3 and also sets fullTime,
                // which keeps this branch from firing again while play continues past 90.
                if (scoreHome > scoreAway) {
                    matchResult = 1;
                } else if (scoreHome < scoreAway) {
                    matchResult = 2;
                } else if (scoreHome == scoreAway) {
                    matchResult = 3;
                    fullTime = true;
                }
            } else if (fullTime && matchType == 1) {
                // Tied finish. Once matchType becomes 1 after a level score, finalWhistle makes
                // the fire key ignore the end screen. When the goal banner's cupStage reaches 3,
                // halfOver is set and the result is taken from the score.
                finalWhistle = true;

                if (cupStage >= 3) {
                    pitchMode = 0;
                    halfOver = true;

                    if (scoreHome > scoreAway) {
                        matchResult = 1;
                    } else if (scoreHome < scoreAway) {
                        matchResult = 2;
                    }
                }
            }

            // every 50 frames the active ball is stopped unless a kick is in progress
            if (frameCounter % 50 == 0 && balls[activeBall].inPlay == true && kickInProgress == false && penaltyKick == false && ballAway == false) {
                // The stop sets freezeBall and ballStopped, takes the active ball out of play and
                // gives every ball a kickTimer of 10. ballStopped later makes the celebration
                // animate the other team.
                freezeBall = true;
                ballStopped = true;
                balls[activeBall].inPlay = false;
                ballActive = false;
                balls[0].kickTimer = 10;
                balls[1].kickTimer = 10;
                balls[2].kickTimer = 10;

                // Sounds play only when the menu's sound option is on. If start throws, the
                // message is printed and the frame carries on.
                if (midlet.menuScreen.soundOn == true) {
                    try {
                        midlet.kickPlayer.start();
                    } catch (Exception ex) {
                        System.out.println("exception caught");
                    }
                }
            }

            // AI shot opportunity: 1 in 35 chance near the goal
            if (balls[activeBall].inPlay == true && shotTaken == false && kickInProgress == false && penaltyKick == false && ballAway == false) {
                // shootChance stays 0, meaning no shot, unless the ball is deep on the attacking
                // side. In the first half that means past 584 + scrollX, which is 408 at scrollX
                // -176; in the second half it means x below 200.
                int shootChance = 0;

                if (balls[activeBall].x > 584 + scrollX && secondHalf == false) {
                    shootChance = Math.abs(random.nextInt() % 35);
                } else if (balls[activeBall].x < 200 && secondHalf == true) {
                    shootChance = Math.abs(random.nextInt() % 35);
                }

                // Only a draw of exactly 15 fires, and Math.abs of nextInt() % 35 always lies from
                // 0 to 34. Like the periodic stop, a shot takes the active ball out of play and
                // resets every kickTimer, and shotTaken blocks a second shot this kickoff.
                if (shootChance == 15) {
                    shotTaken = true;
                    kickInProgress = true;
                    balls[activeBall].inPlay = false;
                    ballActive = false;
                    balls[0].kickTimer = 10;
                    balls[1].kickTimer = 10;
                    balls[2].kickTimer = 10;

                    if (midlet.menuScreen.soundOn == true) {
                        try {
                            midlet.kickPlayer.start();
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }
                    }
                }
            }

            // tile field draw
            for (int row = 0; row < 8; row++) {
                // 12 columns of 44 pixels by 8 rows of 52 make a 528 by 416 pitch, and alternating
                // the two tiles by column gives stripes. That 528 width is why flipped sprites sit
                // at scrollX - 62 + 528.
                for (int col = 0; col < 12; col++) {
                    if (col % 2 == 0) {
                        g.drawImage(pitchTileA, scrollX + col * 44, scrollY + row * 52, 20);
                    } else {
                        g.drawImage(pitchTileB, scrollX + col * 44, scrollY + row * 52, 20);
                    }
                }
            }

            // Lines use fixed pitch coordinates shifted by the camera. The goal lines slant
            // because the pitch is drawn narrower at the top, x 85 to 443, than at the bottom, x
            // 11 to 516.
            g.setColor(255, 255, 255); // field lines
            g.drawLine(85 + scrollX,  50 + scrollY, 443 + scrollX,  50 + scrollY); // top touchline
            g.drawLine(11 + scrollX, 407 + scrollY, 516 + scrollX, 407 + scrollY); // bottom touchline
            g.drawLine(85 + scrollX,  50 + scrollY,  11 + scrollX, 407 + scrollY); // left goal line
            g.drawLine(264 + scrollX, 50 + scrollY, 264 + scrollX, 407 + scrollY); // center line
            g.drawLine(443 + scrollX, 50 + scrollY, 516 + scrollX, 407 + scrollY); // right goal line
            g.drawLine(69 + scrollX, 126 + scrollY, 135 + scrollX, 126 + scrollY); // left penalty area
            g.drawLine(135 + scrollX, 126 + scrollY, 109 + scrollX, 288 + scrollY);
            g.drawLine(36 + scrollX, 288 + scrollY, 109 + scrollX, 288 + scrollY);
            g.drawLine(59 + scrollX, 175 + scrollY,  90 + scrollX, 175 + scrollY); // left goal area
            g.drawLine(90 + scrollX, 175 + scrollY,  75 + scrollX, 248 + scrollY);
            g.drawLine(44 + scrollX, 248 + scrollY,  75 + scrollX, 248 + scrollY);
            g.drawLine(393 + scrollX, 126 + scrollY, 460 + scrollX, 126 + scrollY); // right penalty area
            g.drawLine(393 + scrollX, 126 + scrollY, 410 + scrollX, 288 + scrollY);
            g.drawLine(410 + scrollX, 288 + scrollY, 492 + scrollX, 288 + scrollY);
            g.drawLine(439 + scrollX, 175 + scrollY, 470 + scrollX, 175 + scrollY); // right goal area
            g.drawLine(439 + scrollX, 175 + scrollY, 453 + scrollX, 248 + scrollY);
            g.drawLine(453 + scrollX, 248 + scrollY, 484 + scrollX, 248 + scrollY);
            g.drawArc(210 + scrollX, 166 + scrollY, 110,  90,   0, 360);            // center circle
            g.drawArc( 33 + scrollX, 172 + scrollY, 110,  69, 304, 100);            // left penalty arc
            g.drawArc(381 + scrollX, 172 + scrollY, 110,  69, 135,  98);            // right penalty arc
            g.drawImage(cornerFlag,     86 + scrollX,  29 + scrollY, 20);
            g.drawImage(cornerFlag,    262 + scrollX,  29 + scrollY, 20);
            g.drawImage(cornerFlagLeft,  11 + scrollX,  22 + scrollY, 20);
            dg.drawImage(cornerFlagLeft, 479 + scrollX,  22 + scrollY, 20, 8192); // mirrored
            // Three net images placed 176 pixels apart run across the top edge of the pitch.
            g.drawImage(netTop,           0 + scrollX,  -1 + scrollY, 20);
            g.drawImage(netTop,         176 + scrollX,  -1 + scrollY, 20);
            g.drawImage(netTop,         352 + scrollX,  -1 + scrollY, 20);

            // Draw order sets layering. The cursor goes first, so the goalkeepers, runner, players
            // and balls drawn after it cover it.
            cursor.paint(g);
            // The right goalkeeper is the left image flipped and placed at x 469, near the
            // 528-pixel right edge.
            g.drawImage(goalKeeper,         -26 + scrollX, 131 + scrollY, 20);
            dg.drawImage(goalKeeper, 469 + scrollX, 131 + scrollY, 20, 8192);

            // Restart at the left end (pitchMode 1). Until tackleDone, the runner sprite is shown
            // and play stays stopped; inputLocked becomes true only when the run finishes, which
            // also starts the clock.
            if (tackleDone == false && pitchMode == 1 && inputLocked == false) {
                g.drawImage(cursorImages[0], scrollX + cursor.originX, scrollY + cursor.originY, 3);

                // Runner kit mapping at the left end: the first half uses runHomeA, runHomeB or
                // runAwayA for kitVariant 1 to 3, the second half runHomeC, runAwayC or runAwayB.
                // Any other kitVariant draws no runner.
                if (secondHalf == false) {
                    if (kitVariant == 1) {
                        g.drawImage(runHomeA[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    } else if (kitVariant == 2) {
                        g.drawImage(runHomeB[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    } else if (kitVariant == 3) {
                        g.drawImage(runAwayA[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    }
                } else if (secondHalf == true) {
                    if (kitVariant == 1) {
                        g.drawImage(runHomeC[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    } else if (kitVariant == 2) {
                        g.drawImage(runAwayC[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    } else if (kitVariant == 3) {
                        g.drawImage(runAwayB[animFrame], scrollX + 52 + 20, scrollY + 208 + 16, 33);
                    }
                }

                // The run waits 25 frames after the kickoff, then steps once every 5 frames.
                // Frames 30 and 35 give animFrame 1 and 2, and on frame 36 the else branch sees 2
                // and ends the run.
                if (frameCounter > 25 && frameCounter % 5 == 0 && animFrame < 2) {
                    animFrame++;
                } else if (animFrame == 2) {
                    tackleDone = true;
                    inputLocked = true;
                }
            } else if (tackleDone == false && pitchMode == 2 && inputLocked == false) {
                // Restart at the right end (pitchMode 2). The same runner is flipped at scrollX -
                // 72 + 528, and the first-half and second-half sprite sets are swapped compared
                // with the left end.
                g.drawImage(cursorImages[0], scrollX + cursor.originX, scrollY + cursor.originY, 3);

                if (secondHalf == false) {
                    if (kitVariant == 1) {
                        dg.drawImage(runHomeC[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    } else if (kitVariant == 2) {
                        dg.drawImage(runAwayC[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    } else if (kitVariant == 3) {
                        dg.drawImage(runAwayB[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    }
                } else if (secondHalf == true) {
                    if (kitVariant == 1) {
                        dg.drawImage(runHomeA[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    } else if (kitVariant == 2) {
                        dg.drawImage(runHomeB[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    } else if (kitVariant == 3) {
                        dg.drawImage(runAwayA[animFrame], scrollX - 72 + 528, scrollY + 208 + 16, 33, 8192);
                    }
                }

                if (frameCounter > 25 && frameCounter % 5 == 0 && animFrame < 2) {
                    animFrame++;
                } else if (animFrame == 2) {
                    tackleDone = true;
                    inputLocked = true;
                }
            } else if (celebrating == false) {
                // Normal play. Each team's idle sprite bobs 3 pixels, at y +16 for five frames and
                // +19 for the next five, and rests at +19 once matchOver is set.
                if (secondHalf == false) {
                    // home team on left half
                    if (penaltyKick == false && ballAway == false) {
                        if (frameCounter % 10 < 5 && matchOver == false) {
                            g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 16, 33);
                        } else {
                            g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 19, 33); // alt y offset
                        }

                        // AI opponent on right (flipped)
                        if (frameCounter % 10 < 5 && matchOver == false) {
                            dg.drawImage(opponentStand, scrollX - 62 + 528, scrollY + 208 + 16, 33, 8192);
                        } else {
                            dg.drawImage(opponentStand, scrollX - 62 + 528, scrollY + 208 + 19, 33, 8192);
                        }
                    } else if (penaltyKick == true || ballAway == true) {
                        // In the first half penaltyKick moves the home player on the left and
                        // ballAway moves the opponent on the right. A side not named by either
                        // flag is not drawn in this branch.
                        if (penaltyKick == true) {
                            if (shotOffset < 0) {
                                g.drawImage(playerKickLeft, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            } else if (shotOffset > 0) {
                                g.drawImage(playerKickRight, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            } else if (shotOffset == 0) {
                                g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            }
                        }

                        if (ballAway == true) {
                            if (shotOffset < 0) {
                                dg.drawImage(opponentLeft, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            } else if (shotOffset > 0) {
                                dg.drawImage(opponentRight, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            } else if (shotOffset == 0) {
                                dg.drawImage(opponentStand, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            }
                        }
                    }
                } else if (secondHalf == true) {
                    // home team on right half (mirrored)
                    if (penaltyKick == false && ballAway == false) {
                        if (frameCounter % 10 < 5 && matchOver == false) {
                            dg.drawImage(playerStand, scrollX - 62 + 528, scrollY + 208 + 16, 33, 8192);
                        } else {
                            dg.drawImage(playerStand, scrollX - 62 + 528, scrollY + 208 + 19, 33, 8192); // alt y offset
                        }

                        // AI opponent on left (not mirrored)
                        if (frameCounter % 10 < 5 && matchOver == false) {
                            g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 16, 33);
                        } else {
                            g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 19, 33); // alt y offset
                        }
                    } else if (penaltyKick == true || ballAway == true) {
                        // In the second half the roles swap sides: penaltyKick moves the opponent
                        // sprite on the left and ballAway the home sprite on the right.
                        if (penaltyKick == true) {
                            if (shotOffset < 0) {
                                g.drawImage(opponentLeft, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            } else if (shotOffset > 0) {
                                g.drawImage(opponentRight, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            } else if (shotOffset == 0) {
                                g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 16 + shotOffset, 33);
                            }
                        }

                        if (ballAway == true) {
                            if (shotOffset < 0) {
                                dg.drawImage(playerKickLeft, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            } else if (shotOffset > 0) {
                                dg.drawImage(playerKickRight, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            } else if (shotOffset == 0) {
                                dg.drawImage(playerStand, scrollX - 62 + 528, scrollY + 208 + 16 + shotOffset, 33, 8192);
                            }
                        }
                    }
                }
            } else if (celebrating == true) {
                // Counts celebration frames. Kinds 1 to 3 switch from a kick pose to a
                // follow-through pose after frame 6, each with its own pixel nudge; kind 4 holds
                // the standing pose throughout.
                celebrateFrame++;

                // goalKicked, set by the '3' shot, animates the home team, and ballStopped
                // animates the other team. The half decides which side the sprite is on and
                // whether it is flipped.
                if (goalKicked == true) {
                    // home team shot animation
                    if (secondHalf == false) {
                        if (celebrateKind == 1) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(playerKick1, scrollX + 52 + 10 + 5, scrollY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(playerKickLeft, scrollX + 52 + 10 + 13, scrollY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrateKind == 2) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(playerKickA, scrollX + 52 + 10 - 7, scrollY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            }
                        } else if (celebrateKind == 3) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(playerKick2, scrollX + 52 + 10 + 3, scrollY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(playerKickRight, scrollX + 52 + 10 - 1, scrollY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrateKind == 4) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            } else {
                                g.drawImage(playerStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            }
                        }
                    } else if (secondHalf == true) {
                        if (celebrateKind == 1) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(playerKick1, scrollX - 77 + 528, scrollY + 208 + 19 - 29, 33, 8192);
                            } else {
                                dg.drawImage(playerKickLeft, scrollX - 85 + 528, scrollY + 208 + 19 - 20, 33, 8192);
                            }
                        } else if (celebrateKind == 2) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(playerKickA, scrollX - 65 + 528, scrollY + 208 + 19 - 14, 33, 8192);
                            } else {
                                dg.drawImage(playerStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            }
                        } else if (celebrateKind == 3) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(playerKick2, scrollX - 75 + 528, scrollY + 208 + 19 + 10, 33, 8192);
                            } else {
                                dg.drawImage(playerKickRight, scrollX - 71 + 528, scrollY + 208 + 19 + 36, 33, 8192);
                            }
                        } else if (celebrateKind == 4) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(playerStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            } else {
                                dg.drawImage(playerStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            }
                        }
                    }
                } else if (ballStopped == true) {
                    // AI shot animation
                    if (secondHalf == false) {
                        if (celebrateKind == 1) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(opponentKick, scrollX - 77 + 528, scrollY + 208 + 19 - 29, 33, 8192);
                            } else {
                                dg.drawImage(opponentLeft, scrollX - 85 + 528, scrollY + 208 + 19 - 20, 33, 8192);
                            }
                        } else if (celebrateKind == 2) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(opponentKickB, scrollX - 65 + 528, scrollY + 208 + 19 - 14, 33, 8192);
                            } else {
                                dg.drawImage(opponentStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            }
                        } else if (celebrateKind == 3) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(opponentKick2, scrollX - 75 + 528, scrollY + 208 + 19 + 10, 33, 8192);
                            } else {
                                dg.drawImage(opponentRight, scrollX - 71 + 528, scrollY + 208 + 19 + 36, 33, 8192);
                            }
                        } else if (celebrateKind == 4) {
                            if (celebrateFrame <= 6) {
                                dg.drawImage(opponentStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            } else {
                                dg.drawImage(opponentStand, scrollX - 72 + 528, scrollY + 208 + 19, 33, 8192);
                            }
                        }
                    } else if (secondHalf == true) {
                        if (celebrateKind == 1) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(opponentKick, scrollX + 52 + 10 + 5, scrollY + 208 + 19 - 29, 33);
                            } else {
                                g.drawImage(opponentLeft, scrollX + 52 + 10 + 13, scrollY + 208 + 19 - 20, 33);
                            }
                        } else if (celebrateKind == 2) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(opponentKickB, scrollX + 52 + 10 - 7, scrollY + 208 + 19 - 14, 33);
                            } else {
                                g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            }
                        } else if (celebrateKind == 3) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(opponentKick2, scrollX + 52 + 10 + 3, scrollY + 208 + 19 + 10, 33);
                            } else {
                                g.drawImage(opponentRight, scrollX + 52 + 10 - 1, scrollY + 208 + 19 + 36, 33);
                            }
                        } else if (celebrateKind == 4) {
                            if (celebrateFrame <= 6) {
                                g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            } else {
                                g.drawImage(opponentStand, scrollX + 52 + 10, scrollY + 208 + 19, 33);
                            }
                        }
                    }
                }

                if (celebrateFrame > 15) {
                    matchOver = true;
                }
            }

            int i;

            // Players are drawn before balls, so balls appear on top. The loops only raise
            // anyKicked and ballActive; the pass and shot keys, the stops and resetMatch lower
            // them again.
            for (i = 0; i < 3; i++) {
                opponents[i].draw(i, g, dg);

                if (opponents[i].hasBall == true) {
                    anyKicked = true;
                }
            }

            for (i = 0; i < 3; i++) {
                balls[i].draw(i, g, dg);

                if (balls[i].inPlay == true) {
                    ballActive = true;
                }
            }

            // auto-switch control to nearest player when current is far
            if (anyKicked == false && freezeBall == false) {
                // Runs only while nobody has the ball and no stop or pass is pending. If the
                // selected player is more than 80 pixels across or 95 down from the cursor,
                // control goes to the first of players 0, 1, 2 inside that box; if none is inside,
                // the selection stays. For example, a player at x 300 with the cursor at x 200 is
                // 100 away.
                if (Math.abs(opponents[selectedPlayer].x - cursor.originX) > 80 || Math.abs(opponents[selectedPlayer].y - cursor.originY) > 95) {
                    if (Math.abs(opponents[0].x - cursor.originX) < 80 && Math.abs(opponents[0].y - cursor.originY) < 95) {
                        selectedPlayer = 0;
                    } else if (Math.abs(opponents[1].x - cursor.originX) < 80 && Math.abs(opponents[1].y - cursor.originY) < 95) {
                        selectedPlayer = 1;
                    } else if (Math.abs(opponents[2].x - cursor.originX) < 80 && Math.abs(opponents[2].y - cursor.originY) < 95) {
                        selectedPlayer = 2;
                    }
                }
            }

            // HUD: flags, scores, timer
            g.translate(-32, -56); // reset translate after game objects drawn
            // The header is drawn in screen coordinates over the pitch: the header image, then the
            // home flag at x 23 and the away flag at x 106, then the numbers.
            g.drawImage(hud, 1, 0, 20); // header bar

            // homeRow picks the flag array and homeCol the image in it; a row outside 0 to 3 draws
            // no flag.
            if (homeRow == 0) {
                g.drawImage(flagRow0[homeCol], 23, 4, 20);
            } else if (homeRow == 1) {
                g.drawImage(flagRow1[homeCol], 23, 4, 20);
            } else if (homeRow == 2) {
                g.drawImage(flagRow2[homeCol], 23, 4, 20);
            } else if (homeRow == 3) {
                g.drawImage(flagRow3[homeCol], 23, 4, 20);
            }

            if (awayRow == 0) {
                g.drawImage(flagRow0[awayCol], 106, 4, 20);
            } else if (awayRow == 1) {
                g.drawImage(flagRow1[awayCol], 106, 4, 20);
            } else if (awayRow == 2) {
                g.drawImage(flagRow2[awayCol], 106, 4, 20);
            } else if (awayRow == 3) {
                g.drawImage(flagRow3[awayCol], 106, 4, 20);
            }

            g.setFont(Font.getFont(0, 0, 0));
            g.setColor(255, 255, 255);
            g.drawString("-", 75, 1, 17); // score separator
            // drawNumber fields 1 to 4 place digits at x 55, 92, 203 and 230: home score, away
            // score, matchTime and minuteTick.
            drawNumber(g, scoreHome, 1, 1); // home score
            g.setClip(0, 0, 240, 320);
            g.drawImage(timeLabel, 75, 9, 17);
            drawNumber(g, scoreAway, 1, 2); // away score
            g.setClip(0, 0, 240, 320);
            drawNumber(g, matchTime, 1, 3); // elapsed minutes
            g.setClip(0, 0, 240, 320);
            g.drawImage(clockIcon, 220, 7, 17);
            drawNumber(g, minuteTick, 1, 4);
            g.setClip(0, 0, 240, 320);
            g.translate(32, 56); // restore translate for match end overlays

            if (matchOver == true) {
                // Overlays keep the 32-pixel horizontal offset but measure y from the top of the
                // screen, because only the vertical 56 is undone.
                g.translate(0, -56); // match end overlay in screen space

                // Overlay choice: matchType 1 gives the goal banner, 0 or 2 the fan banner, and
                // specialKick the kick-off banner. All three need a pitchMode other than 0, while
                // the half-time and result screens below need pitchMode 0.
                if (matchType == 1 && specialKick == false && pitchMode != 0) {
                    if (midlet.menuScreen.soundOn == true && soundStarted == false) {
                        try {
                            midlet.goalPlayer.start();
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }

                        soundStarted = true;
                    }

                    if (trophyY < 0) {
                        // trophyY goes from -64 to 0 in 16 frames of +4, and only then does the
                        // bannerTwo reveal begin.
                        trophyY += 4; // slide banner down
                    }

                    g.drawImage(bannerImage, trophyX, trophyY, 20);

                    if (trophyY >= 0) {
                        if (cupStep < 5 && frameCounter % 5 == 0) {
                            cupStep++; // reveal bannerTwo columns
                        }

                        // The clip starts at x 15 and grows 35 pixels per cupStep: step 0 hides
                        // bannerTwo and step 5 shows 175 pixels. cupStep grows on every fifth
                        // frame, so the reveal takes about 25 frames.
                        g.setClip(15, 0, 35 * cupStep, 64);

                        if (cupStep < 5) {
                            g.drawImage(bannerTwo, trophyX, trophyY, 20);
                        }

                        // After the reveal, bannerTwo blinks, visible while frameCounter % 8 is 0
                        // to 3. Each frame divisible by 8 adds one cupStage, so after three blinks
                        // the image stays steady and the tied finish can settle.
                        if (cupStep >= 5 && frameCounter % 8 < 4 && cupStage < 3) {
                            if (frameCounter % 8 == 0) {
                                cupStage++;
                            }

                            g.drawImage(bannerTwo, trophyX, trophyY, 20);
                        }

                        if (cupStage >= 3) {
                            g.drawImage(bannerTwo, trophyX, trophyY, 20);
                        }
                    }

                    // The clip goes back to the play-area size before any later drawing.
                    g.setClip(0, 0, clipWidth, clipHeight);
                } else if ((matchType == 2 || matchType == 0) && specialKick == false && pitchMode != 0) {
                    if (midlet.menuScreen.soundOn == true && soundStarted == false) {
                        try {
                            midlet.missedPlayer.start();
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }

                        soundStarted = true;
                    }

                    if (bannerY < 0 && bannerX > -350) {
                        // The cup image comes down 3 pixels a frame from -39 to 0 in 13 frames.
                        // fanImage then slides left 4 pixels a frame from 190, and once it reaches
                        // -350, after 135 frames, the cup rises out again.
                        bannerY += 3;
                    } else if (bannerX <= -350) {
                        bannerY -= 3;
                    }

                    g.drawImage(cupImage, -32, bannerY, 20);

                    if (bannerY >= 0) {
                        bannerX -= 4;
                        g.drawImage(fanImage, bannerX, 0, 20);
                    }
                } else if (specialKick == true) {
                    if (midlet.menuScreen.soundOn == true && soundStarted == false) {
                        try {
                            midlet.missedPlayer.start();
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }

                        soundStarted = true;
                    }

                    if (bannerY < 0 && bannerX > -200) {
                        // Same slide with kickOffImage, but the cup leaves once bannerX reaches
                        // -200, after about 98 frames.
                        bannerY += 3;
                    } else if (bannerX <= -200) {
                        bannerY -= 3;
                    }

                    g.drawImage(cupImage, -32, bannerY, 20);

                    if (bannerY >= 0) {
                        bannerX -= 4;
                        g.drawImage(kickOffImage, bannerX, 0, 20);
                    }
                }

                // pitchMode 0 overlays: the half-time box while halfOver is false, otherwise the
                // result screen chosen by matchResult.
                if (secondHalf && pitchMode == 0) {
                    if (halfOver == false) {
                        // half-time score overlay
                        g.translate(0, 25);
                        g.setColor(255, 255, 255);
                        // The box is 166 by 90 and starts at y 74 (208 / 2 - 30), moved down
                        // another 25 by the translate. The green fill is inset 2 pixels, which
                        // leaves a white border.
                        g.fillRoundRect(5, clipHeight / 2 - 30, clipWidth - 10, 90, 10, 10);
                        g.setColor(132, 166, 68);
                        g.fillRoundRect(5 + 2, clipHeight / 2 - 30 + 2, clipWidth - 10 - 4, 90 - 4, 10, 10);

                        if (homeRow == 0) {
                            g.drawImage(flagRow0[homeCol], 40, 126, 20);
                        } else if (homeRow == 1) {
                            g.drawImage(flagRow1[homeCol], 40, 126, 20);
                        } else if (homeRow == 2) {
                            g.drawImage(flagRow2[homeCol], 40, 126, 20);
                        } else if (homeRow == 3) {
                            g.drawImage(flagRow3[homeCol], 40, 126, 20);
                        }

                        if (awayRow == 0) {
                            g.drawImage(flagRow0[awayCol], 115, 126, 20);
                        } else if (awayRow == 1) {
                            g.drawImage(flagRow1[awayCol], 115, 126, 20);
                        } else if (awayRow == 2) {
                            g.drawImage(flagRow2[awayCol], 115, 126, 20);
                        } else if (awayRow == 3) {
                            g.drawImage(flagRow3[awayCol], 115, 126, 20);
                        }

                        g.setFont(Font.getFont(0, 0, 0));
                        g.setColor(255, 255, 255);
                        // Anchor 20 (top-left) on the home score and 24 (top-right) on the away
                        // score keep both numbers pressed against the dash between them.
                        g.drawString(new StringBuffer().append("").append(scoreHome).toString(), 70, 121, 20);
                        g.drawString("-", clipWidth / 2 - 2, 121, 17);
                        g.drawString(new StringBuffer().append("").append(scoreAway).toString(), 102, 121, 24);
                        g.drawString("End 1st Half", clipWidth / 2, 84, 17);
                        g.translate(0, -25);
                    } else if (halfOver == true) {
                        if (matchResult == 1) {
                            // home team won
                            if (round != 3) {
                                // not final yet: animate banner sliding in
                                if (resultY < 0 && resultX > -180) {
                                    // Win before the final: the cup comes down and winImage slides
                                    // left from 300. At -180, after 120 frames, the cup lifts
                                    // away; the fire key sets up the next round at any point.
                                    resultY += 3;
                                } else if (resultX <= -180) {
                                    resultY -= 3;
                                }

                                g.drawImage(cupImage, clipWidth / 2, resultY, 17);

                                if (resultY >= 0) {
                                    resultX -= 4;
                                    g.drawImage(winImage, resultX, 0, 17);
                                }
                            } else if (round == 3) {
                                // final won
                                if (finalAnswered == false) {
                                    // Final won: finalImage travels from 240 to -440, 170 frames
                                    // at 4 pixels, before the cup leaves. A fire press switches to
                                    // the stats screen.
                                    if (finalY < 0 && finalX > -440) {
                                        finalY += 3;
                                    } else if (finalX <= -440) {
                                        finalY -= 3;
                                    }

                                    g.drawImage(cupImage, clipWidth / 2, finalY, 17);

                                    if (finalY >= 0) {
                                        finalX -= 4;
                                        g.drawImage(finalImage, finalX, 8, 20);
                                    }
                                } else if (finalAnswered == true) {
                                    // stats screen
                                    g.translate(-32, 0);
                                    // Stats are drawn from screen x 0 by undoing the 32-pixel
                                    // offset. A final win shows round as both matches and wins,
                                    // for example 3 and 3.
                                    g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                                    BitmapFont.drawSmallText(g, new StringBuffer().append("Total Matches  ").append(round).toString(), 55, 55, 0, BitmapFont.menuFont);
                                    BitmapFont.drawSmallText(g, new StringBuffer().append("Won    ").append(round).toString(), 55, 80, 0, BitmapFont.menuFont);
                                    BitmapFont.drawSmallText(g, "Lost    0", 55, 105, 0, BitmapFont.menuFont);
                                    g.setClip(0, 0, 240, 320);
                                    g.translate(32, 0);
                                }
                            }
                        } else if (matchResult == 2) {
                            // home team lost
                            if (finalAnswered == false) {
                                // Loss: loseImage slides from 300 until -190, about 123 frames.
                                // The stats screen then counts round - 1 wins, so losing the semi
                                // final shows 2 matches and 1 won.
                                if (resultY < 0 && resultX > -190) {
                                    resultY += 3;
                                } else if (resultX <= -190) {
                                    resultY -= 3;
                                }

                                g.drawImage(cupImage, clipWidth / 2, resultY, 17);

                                if (resultY >= 0) {
                                    resultX -= 4;
                                    g.drawImage(loseImage, resultX, 0, 17);
                                }
                            } else if (finalAnswered == true) {
                                // lose stats screen
                                g.translate(-32, 0);
                                g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                                BitmapFont.drawSmallText(g, new StringBuffer().append("Total Matches  ").append(round).toString(), 55, 55, 0, BitmapFont.menuFont);
                                BitmapFont.drawSmallText(g, new StringBuffer().append("Won    ").append(round - 1).toString(), 55, 80, 0, BitmapFont.menuFont);
                                BitmapFont.drawSmallText(g, "Lost    1", 55, 105, 0, BitmapFont.menuFont);
                                g.setClip(0, 0, 240, 320);
                                g.translate(32, 0);
                            }
                        } else if (matchResult == 3 && finalAnswered == false) {
                            // draw
                            if (finalY < 0 && finalX > -330) {
                                // Level result: drawImage2 slides from 240 to -330. The fire key
                                // starts another kickoff with fullTime still set, so the match
                                // goes on past 90 minutes.
                                finalY += 3;
                            } else if (finalX <= -330) {
                                finalY -= 3;
                            }

                            g.drawImage(cupImage, clipWidth / 2, finalY, 17);

                            if (finalY >= 0) {
                                finalX -= 4;
                                g.drawImage(drawImage2, finalX, 2, 20);
                            }
                        }
                    }
                }

                g.translate(0, 56); // restore after match end overlays
                return;
            }
        } else if (paused == false && inGame == false) {
            menuFrame++; // menu animation tick

            if (screenStep == 0) {
                int j; // intro screen
                int dy = 0;

                int n = 0;
                int n2 = 0;
                g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                g.setFont(Font.getFont(0, 1, 0));

                // Eight lines, 21 pixels apart, from y 42 down to y 189; the clip goes back to the
                // full screen after each one.
                for (j = 0; j < introLines.length; j++) {
                    BitmapFont.drawSmallText(g, introLines[j], 120, 37 + j * 21 + 5, 20, BitmapFont.menuFont);
                    g.setClip(0, 0, 240, 320);
                }
            } else {
                if (screenStep == 1) {
                    int spareA = 0;
                    int spareB = 0;

                    g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                    g.drawImage(titleImage, 77, 19, 20);
                    g.setColor(255, 255, 255);
                    // Highlight boxes are drawn before the flags and are 2 pixels bigger on each
                    // side, white for home and blue for away. The flag for (row, col) sits at x 53
                    // + 40 col, y 96 + 32 row.
                    g.fillRect(53 + homeCol * 40 - 2, 96 + homeRow * 32 - 2, 26, 19);
                    g.setColor(0, 0, 255);
                    g.fillRect(53 + awayCol * 40 - 2, 96 + awayRow * 32 - 2, 26, 19);

                    for (int i = 0; i < 4; i++) {
                        g.drawImage(flagRow0[i], 53 + i * 40, 96, 20);
                        g.drawImage(flagRow1[i], 53 + i * 40, 128, 20);
                        g.drawImage(flagRow2[i], 53 + i * 40, 160, 20);
                        g.drawImage(flagRow3[i], 53 + i * 40, 192, 20);
                    }

                    g.drawImage(midlet.mainCanvas.menuButtonImage, 32, 36, 20);
                    g.drawImage(vsImage, 34, 63, 20);
                    g.drawImage(vsBadge, 150, 62, 20);
                    // Names come from teamNames at the same [row][col] that the grid highlights.
                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[homeRow][homeCol]).toString(), 65, 42, 20, BitmapFont.menuFont);
                    BitmapFont.drawSmallText(g, "Vs.", clipWidth / 2 + 37, 42, 20, BitmapFont.menuFont);
                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[awayRow][awayCol]).toString(), 175, 42, 20, BitmapFont.menuFont);
                    g.setClip(0, 0, 240, 320);
                } else if (screenStep == 2) {
                    g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                    g.drawImage(titleImage2, 77, 19, 20);
                    g.drawImage(midlet.mainCanvas.menuButtonImage, 32, 36, 20);
                    // Kit screen drawn in shifted coordinates: the upper kit at y 47 and the lower
                    // at y 106, each between a left and a right arrow.
                    g.translate(32, 40);
                    g.drawImage(vsImage, 102, 63, 20);
                    g.drawImage(vsBadge, 99, 124, 20);
                    g.drawImage(arrowLeft, 20, 66, 20);
                    g.drawImage(arrowRight, 80, 66, 20);
                    g.drawImage(arrowLeft, 20, 126, 20);
                    g.drawImage(arrowRight, 80, 126, 20);

                    // Only the selected kit animates. flagFrame advances every fourth menu frame
                    // and wraps after 3, so the highlight, normal, flipped highlight and alternate
                    // cycle takes 16 frames; the other kit shows its normal image.
                    if (selectSide == 0) {
                        if (menuFrame % 4 == 0) {
                            flagFrame++;
                        }

                        if (flagFrame > 3) {
                            flagFrame = 0;
                        }

                        if (flagFrame == 0) {
                            g.drawImage(flagsHighlight[leftTeamIndex][0], 46, 47, 20);
                        } else if (flagFrame == 1) {
                            g.drawImage(flagsNormal[leftTeamIndex][0], 46, 47, 20);
                        } else if (flagFrame == 2) {
                            dg.drawImage(flagsHighlight[leftTeamIndex][0], 46, 47, 20, 8192);
                        } else if (flagFrame == 3) {
                            g.drawImage(flagsAlt[leftTeamIndex][0], 46, 47, 20);
                        }
                    } else {
                        g.drawImage(flagsNormal[leftTeamIndex][0], 46, 47, 20);
                    }

                    if (selectSide == 1) {
                        if (menuFrame % 4 == 0) {
                            flagFrame++;
                        }

                        if (flagFrame > 3) {
                            flagFrame = 0;
                        }

                        if (flagFrame == 0) {
                            g.drawImage(flagsHighlight[rightTeamIndex][0], 46, 106, 20);
                        } else if (flagFrame == 1) {
                            g.drawImage(flagsNormal[rightTeamIndex][0], 46, 106, 20);
                        } else if (flagFrame == 2) {
                            dg.drawImage(flagsHighlight[rightTeamIndex][0], 46, 106, 20, 8192);
                        } else if (flagFrame == 3) {
                            g.drawImage(flagsAlt[rightTeamIndex][0], 46, 106, 20);
                        }
                    } else {
                        g.drawImage(flagsNormal[rightTeamIndex][0], 46, 106, 20);
                    }

                    g.translate(-32, -40);
                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[homeRow][homeCol]).toString(), 68, 42, 20, BitmapFont.menuFont);
                    BitmapFont.drawSmallText(g, "Vs.", clipWidth / 2 + 35, 42, 20, BitmapFont.menuFont);
                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[awayRow][awayCol]).toString(), 175, 42, 20, BitmapFont.menuFont);
                    g.setClip(0, 0, 240, 320);
                } else if (screenStep == 3) {
                    g.drawImage(midlet.mainCanvas.menuImage, 0, 0, 20);
                    g.translate(32, 40);

                    // Round screen: title, both team names, and flags at x 121 (176 - 55) beside
                    // the names.
                    if (round == 1) {
                        BitmapFont.drawSmallText(g, "Quarter Final", clipWidth / 2 - 10, 30, 20, BitmapFont.menuFont);
                    }

                    if (round == 2) {
                        BitmapFont.drawSmallText(g, "Semi Final", clipWidth / 2 - 10, 30, 20, BitmapFont.menuFont);
                    }

                    if (round == 3) {
                        BitmapFont.drawSmallText(g, "Final", clipWidth / 2 - 10, 40, 20, BitmapFont.menuFont);
                    }

                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[homeRow][homeCol]).toString(), clipWidth / 2 - 15, 65, 20, BitmapFont.menuFont);
                    BitmapFont.drawSmallText(g, new StringBuffer().append("").append(teamNames[awayRow][awayCol]).toString(), clipWidth / 2 - 15, 120, 20, BitmapFont.menuFont);
                    g.setClip(0, 0, 240, 320);

                    if (homeRow == 0) {
                        g.drawImage(flagRow0[homeCol], clipWidth - 55, 62, 20);
                    } else if (homeRow == 1) {
                        g.drawImage(flagRow1[homeCol], clipWidth - 55, 62, 20);
                    } else if (homeRow == 2) {
                        g.drawImage(flagRow2[homeCol], clipWidth - 55, 62, 20);
                    } else if (homeRow == 3) {
                        g.drawImage(flagRow3[homeCol], clipWidth - 55, 62, 20);
                    }

                    if (awayRow == 0) {
                        g.drawImage(flagRow0[awayCol], clipWidth - 55, 117, 20);
                    } else if (awayRow == 1) {
                        g.drawImage(flagRow1[awayCol], clipWidth - 55, 117, 20);
                    } else if (awayRow == 2) {
                        g.drawImage(flagRow2[awayCol], clipWidth - 55, 117, 20);
                    } else if (awayRow == 3) {
                        g.drawImage(flagRow3[awayCol], clipWidth - 55, 117, 20);
                    }

                    BitmapFont.drawSmallText(g, "Vs.", clipWidth / 2 - 15, 95, 20, BitmapFont.menuFont);
                    g.setClip(0, 0, 240, 320);
                    g.translate(-32, -40);
                }
            }
        } else {
            // paused overlay
            g.setFont(Font.getFont(0, 0, 0));
            // Drawn on every repaint while paused, whether or not a match is running; nothing else
            // is drawn or updated on those frames.
            g.setColor(255, 255, 255);
            g.fillRoundRect(4, 149, 232, 22, 10, 10);
            g.setColor(0, 100, 0);
            g.fillRoundRect(5, 150, 230, 20, 10, 10);
            g.setColor(0, 0, 0);
            BitmapFont.drawSmallText(g, "PAUSED", 120, 155, 20, BitmapFont.menuFont);
            BitmapFont.drawSmallText(g, "Continue", 200, 300, 20, BitmapFont.menuFont);
            g.setClip(0, 0, 240, 320);
        }
    }

    /**
     * Draws a number in header field 1 to 4 with digit images; every caller here passes align 1.
     * It counts the digits, starts at column digits / 2, and draws the last digit first, moving 8
     * pixels left per column. 37 puts 7 in column 1 and 3 in column 0, while 123 spans columns 1,
     * 0 and -1. A negative number draws nothing, since no digit case matches.
     */
    public final void drawNumber(Graphics g, int number, int align, int field) {
        int col = 0;
        int positions = 0;
        int temp = 0;
        int remaining = number;

        if (align == 1 || align == 2) {
            // Leaves positions at the digit count minus one: 5 gives 0, 37 gives 1, 123 gives 2.
            while (remaining > 9) {
                remaining /= 10;
                positions++;
            }

            positions++;
            int half = positions / 2;
            half++;

            if (align == 1) {
                positions = half - 1;
            }

            remaining = number;

            if (align == 1) {
                col = positions;
            }

            // Peels digits off the right. The leading digit is drawn after the loop, so a
            // single-digit number skips the loop entirely.
            while (remaining > 9) {
                drawDigit(g, remaining % 10, col, align, field);
                remaining /= 10;

                if (align == 1) {
                    col--;
                } else if (align == 2) {
                    col++;
                }
            }

            drawDigit(g, remaining, col, align, field);
        }
    }

    /**
     * Draws digit image d top-centred at y 7 and x base + 8 col, where field picks base 55, 92,
     * 203 or 230. A d outside 0 to 9 or an align other than 1 draws nothing.
     */
    public final void drawDigit(Graphics g, int d, int col, int align, int field) {
        if (align == 1 && field == 1) {
            switch (d) {
            case 0:
                g.drawImage(digits[0], 55 + col * 8, 7, 17);
                break;
            case 1:
                g.drawImage(digits[1], 55 + col * 8, 7, 17);
                break;
            case 2:
                g.drawImage(digits[2], 55 + col * 8, 7, 17);
                break;
            case 3:
                g.drawImage(digits[3], 55 + col * 8, 7, 17);
                break;
            case 4:
                g.drawImage(digits[4], 55 + col * 8, 7, 17);
                break;
            case 5:
                g.drawImage(digits[5], 55 + col * 8, 7, 17);
                break;
            case 6:
                g.drawImage(digits[6], 55 + col * 8, 7, 17);
                break;
            case 7:
                g.drawImage(digits[7], 55 + col * 8, 7, 17);
                break;
            case 8:
                g.drawImage(digits[8], 55 + col * 8, 7, 17);
                break;
            case 9:
                g.drawImage(digits[9], 55 + col * 8, 7, 17);
                break;
            }
        }

        if (align == 1 && field == 2) {
            switch (d) {
            case 0:
                g.drawImage(digits[0], 92 + col * 8, 7, 17);
                break;
            case 1:
                g.drawImage(digits[1], 92 + col * 8, 7, 17);
                break;
            case 2:
                g.drawImage(digits[2], 92 + col * 8, 7, 17);
                break;
            case 3:
                g.drawImage(digits[3], 92 + col * 8, 7, 17);
                break;
            case 4:
                g.drawImage(digits[4], 92 + col * 8, 7, 17);
                break;
            case 5:
                g.drawImage(digits[5], 92 + col * 8, 7, 17);
                break;
            case 6:
                g.drawImage(digits[6], 92 + col * 8, 7, 17);
                break;
            case 7:
                g.drawImage(digits[7], 92 + col * 8, 7, 17);
                break;
            case 8:
                g.drawImage(digits[8], 92 + col * 8, 7, 17);
                break;
            case 9:
                g.drawImage(digits[9], 92 + col * 8, 7, 17);
                break;
            }
        }

        if (align == 1 && field == 3) {
            switch (d) {
            case 0:
                g.drawImage(digits[0], 203 + col * 8, 7, 17);
                break;
            case 1:
                g.drawImage(digits[1], 203 + col * 8, 7, 17);
                break;
            case 2:
                g.drawImage(digits[2], 203 + col * 8, 7, 17);
                break;
            case 3:
                g.drawImage(digits[3], 203 + col * 8, 7, 17);
                break;
            case 4:
                g.drawImage(digits[4], 203 + col * 8, 7, 17);
                break;
            case 5:
                g.drawImage(digits[5], 203 + col * 8, 7, 17);
                break;
            case 6:
                g.drawImage(digits[6], 203 + col * 8, 7, 17);
                break;
            case 7:
                g.drawImage(digits[7], 203 + col * 8, 7, 17);
                break;
            case 8:
                g.drawImage(digits[8], 203 + col * 8, 7, 17);
                break;
            case 9:
                g.drawImage(digits[9], 203 + col * 8, 7, 17);
                break;
            }
        }

        if (align == 1 && field == 4) {
            switch (d) {
            case 0:
                g.drawImage(digits[0], 230 + col * 8, 7, 17);
                break;
            case 1:
                g.drawImage(digits[1], 230 + col * 8, 7, 17);
                break;
            case 2:
                g.drawImage(digits[2], 230 + col * 8, 7, 17);
                break;
            case 3:
                g.drawImage(digits[3], 230 + col * 8, 7, 17);
                break;
            case 4:
                g.drawImage(digits[4], 230 + col * 8, 7, 17);
                break;
            case 5:
                g.drawImage(digits[5], 230 + col * 8, 7, 17);
                break;
            case 6:
                g.drawImage(digits[6], 230 + col * 8, 7, 17);
                break;
            case 7:
                g.drawImage(digits[7], 230 + col * 8, 7, 17);
                break;
            case 8:
                g.drawImage(digits[8], 230 + col * 8, 7, 17);
                break;
            case 9:
                g.drawImage(digits[9], 230 + col * 8, 7, 17);
                break;
            }
        }
    }

    /**
     * Prepares one kickoff. It clears every per-kickoff flag and overlay position, sets phase from
     * the half, places players, balls, camera and cursor by pitchMode, re-rolls kitVariant and
     * zeroes the actor timers. Score, matchTime, secondHalf, round and team choices are left
     * alone, so it serves both restarts within a match and the first kickoff of a round.
     */
    public final void resetMatch() {
        frameCounter = 0;
        inputLocked = false;
        anyKicked = false;
        ballActive = false;
        shotTaken = false;
        goalKicked = false;
        kickInProgress = false;
        freezeBall = false;
        kickRequested = false;
        ballStopped = false;
        celebrating = false;
        celebrateFrame = 0;
        celebrateKind = 0;
        matchType = 0;
        matchOver = false;
        animFrame = 0;
        penaltyKick = false;
        ballAway = false;
        shotOffset = 0;
        tackleDone = false;
        specialKick = false;
        trophyX = 11;
        trophyY = -64;
        cupStep = 0;
        cupStage = 0;
        bannerX = 190;
        bannerY = -39;
        resultY = -39;
        resultX = 300;
        finalY = -39;
        finalX = 240;
        matchResult = 0;
        soundStarted = false;

        if (secondHalf == false) {
            phase = 1;
        } else if (secondHalf == true) {
            phase = 2;
        }

        // Centre kickoff. newGame true reproduces the constructor's layout; otherwise a second
        // centre layout is used, for example opponents[1] at x 249 and balls arranged differently.
        if (pitchMode == 0) {
            if (newGame == false) {
                opponents[0].moveDir = 2;
                opponents[1].moveDir = 2;
                opponents[2].moveDir = 1;
                opponents[0].x = 196;
                opponents[1].x = 249;
                opponents[2].x = 325;
                opponents[0].y = 184;
                opponents[1].y = 208;
                opponents[2].y = 260;
                balls[0].kind = 1;
                balls[1].kind = 2;
                balls[2].kind = 1;
                balls[0].x = 302;
                balls[1].x = 325;
                balls[2].x = 179;
                balls[0].y = 210;
                balls[1].y = 184;
                balls[2].y = 288;
                scrollX = -176;
                scrollY = -104;
                selectedPlayer = 1;
                activeBall = 1;
                cursor.originX = 264;
                cursor.originY = 208;
            } else if (newGame == true) {
                opponents[0].moveDir = 2;
                opponents[1].moveDir = 1;
                opponents[2].moveDir = 1;
                opponents[0].x = 196;
                opponents[1].x = 279;
                opponents[2].x = 325;
                opponents[0].y = 184;
                opponents[1].y = 208;
                opponents[2].y = 260;
                balls[0].kind = 2;
                balls[1].kind = 2;
                balls[2].kind = 1;
                balls[0].x = 226;
                balls[1].x = 179;
                balls[2].x = 325;
                balls[0].y = 210;
                balls[1].y = 288;
                balls[2].y = 184;
                scrollX = -176;
                scrollY = -104;
                selectedPlayer = 1;
                activeBall = 1;
                cursor.originX = 264;
                cursor.originY = 208;
            }
        } else if (pitchMode == 1) {
            // Left-end restart: scrollX -32 shows the left part of the pitch, and the cursor at
            // world x 90 lands at screen x 90. The first-half and second-half layouts trade player
            // and ball positions.
            scrollX = -32;
            scrollY = -104;

            if (secondHalf == false) {
                opponents[0].moveDir = 4;
                opponents[1].moveDir = 1;
                opponents[2].moveDir = 3;
                opponents[0].x = 300;
                opponents[1].x = 279;
                opponents[2].x = 300;
                opponents[0].y = 154;
                opponents[1].y = 248;
                opponents[2].y = 358;
                balls[0].kind = 4;
                balls[1].kind = 1;
                balls[2].kind = 3;
                balls[0].x = 264;
                balls[1].x = 226;
                balls[2].x = 264;
                balls[0].y = 124;
                balls[1].y = 210;
                balls[2].y = 338;
            } else if (secondHalf == true) {
                opponents[0].moveDir = 4;
                opponents[1].moveDir = 1;
                opponents[2].moveDir = 3;
                opponents[0].x = 264;
                opponents[1].x = 226;
                opponents[2].x = 264;
                opponents[0].y = 124;
                opponents[1].y = 210;
                opponents[2].y = 358;
                balls[0].kind = 4;
                balls[1].kind = 1;
                balls[2].kind = 3;
                balls[0].x = 300;
                balls[1].x = 279;
                balls[2].x = 300;
                balls[0].y = 154;
                balls[1].y = 248;
                balls[2].y = 358;
            }

            selectedPlayer = 1;
            // Both end restarts make ball 0 the active one, where a centre kickoff uses ball 1.
            activeBall = 0;
            cursor.originX = 90;
            cursor.originY = 208;
        } else if (pitchMode == 2) {
            // Right-end restart: scrollX -296 puts the cursor at world x 438 on screen x 32 - 296
            // + 438 = 174.
            scrollX = -296;
            scrollY = -104;

            if (secondHalf == false) {
                opponents[0].moveDir = 4;
                opponents[1].moveDir = 4;
                opponents[2].moveDir = 3;
                opponents[0].x = 300;
                opponents[1].x = 279;
                opponents[2].x = 300;
                opponents[0].y = 154;
                opponents[1].y = 248;
                opponents[2].y = 358;
                balls[0].kind = 4;
                balls[1].kind = 2;
                balls[2].kind = 3;
                balls[0].x = 234;
                balls[1].x = 226;
                balls[2].x = 214;
                balls[0].y = 124;
                balls[1].y = 210;
                balls[2].y = 338;
            } else if (secondHalf == true) {
                opponents[0].moveDir = 4;
                opponents[1].moveDir = 4;
                opponents[2].moveDir = 3;
                opponents[0].x = 234;
                opponents[1].x = 226;
                opponents[2].x = 214;
                opponents[0].y = 124;
                opponents[1].y = 210;
                opponents[2].y = 338;
                balls[0].kind = 4;
                balls[1].kind = 2;
                balls[2].kind = 3;
                balls[0].x = 300;
                balls[1].x = 279;
                balls[2].x = 300;
                balls[0].y = 154;
                balls[1].y = 248;
                balls[2].y = 358;
            }

            selectedPlayer = 1;
            activeBall = 0;
            cursor.originX = 438;
            cursor.originY = 208;
        }

        // Math.abs of nextInt() % 3 lies from 0 to 2, so kitVariant is 1 to 3, matching the three
        // runner sets for each half.
        kitVariant = Math.abs(random.nextInt() % 3) + 1;
        // Resets every player's and ball's frame, timer, counters and flags, so no carry, cooldown
        // or stop lasts into the new kickoff.
        opponents[0].animFrame = 0;
        opponents[1].animFrame = 0;
        opponents[2].animFrame = 0;
        opponents[0].cooldown = 10;
        opponents[1].cooldown = 10;
        opponents[2].cooldown = 10;
        opponents[0].moveCounter = 0;
        opponents[1].moveCounter = 0;
        opponents[2].moveCounter = 0;
        opponents[0].hasBall = false;
        opponents[1].hasBall = false;
        opponents[2].hasBall = false;
        opponents[0].busy = false;
        opponents[1].busy = false;
        opponents[2].busy = false;
        balls[0].animFrame = 0;
        balls[1].animFrame = 0;
        balls[2].animFrame = 0;
        balls[0].kickTimer = 10;
        balls[1].kickTimer = 10;
        balls[2].kickTimer = 10;
        balls[0].moveCounter = 0;
        balls[1].moveCounter = 0;
        balls[2].moveCounter = 0;
        balls[0].stepCounter = 0;
        balls[1].stepCounter = 0;
        balls[2].stepCounter = 0;
        balls[0].inPlay = false;
        balls[1].inPlay = false;
        balls[2].inPlay = false;
        balls[0].busy = false;
        balls[1].busy = false;
        balls[2].busy = false;
        cursor.speedX = 0;
        cursor.speedY = 0;
        cursor.stepX = 0;
        cursor.stepY = 0;
        cursor.moving = false;
        // Cleared last, so the next centre reset within the same round uses the other layout;
        // finalAnswered and minuteTick start over with the kickoff.
        newGame = false;
        finalAnswered = false;
        minuteTick = 0;
    }

    /**
     * Returns to the intro screen with scores, clock, half flags and round reset and the default
     * home and away cells. It does not touch kickoff state; setting newGame makes the next
     * resetMatch use the starting layout.
     */
    public final void resetTournament() {
        newGame = true;
        secondHalf = false;
        matchTime = 0;
        halfOver = false;
        fullTime = false;
        finalWhistle = false;
        pitchMode = 0;
        scoreHome = 0;
        scoreAway = 0;
        round = 1;
        screenStep = 0;
        inGame = false;
        homeRow = 0;
        homeCol = 0;
        awayRow = 2;
        awayCol = 2;
    }

    /**
     * Picks a random cell for the away team, 0 to 3 on each axis, and calls itself again when it
     * lands on the home cell. Each try misses 1 time in 16, so the recursion stays shallow.
     */
    final void pickOpponent() {
        // pick a random away team different from home team
        awayRow = Math.abs(random.nextInt() % 4);
        awayCol = Math.abs(random.nextInt() % 4);

        if (homeRow == awayRow && homeCol == awayCol) {
            pickOpponent(); // retry if same team selected
        }
    }

    /**
     * Leaves the match. It sets state, calls ScoreTable.insert with the table's own rank and
     * scores, then compares roundsWon with the first five score entries. If roundsWon is not above
     * any of them, the main canvas opens in its "wannacompete" state; if it beats at least one, a
     * new CreditsScreen is shown.
     */
    public final void showResults() {
        state = 1;
        ScoreTable.insert(ScoreTable.rank, ScoreTable.scores);

        if (roundsWon <= ScoreTable.scores[0] && roundsWon <= ScoreTable.scores[1] && roundsWon <= ScoreTable.scores[2] && roundsWon <= ScoreTable.scores[3] && roundsWon <= ScoreTable.scores[4]) {
            midlet.mainCanvas.scrollOffset = 0;
            midlet.mainCanvas.state = "wannacompete";
            midlet.display.setCurrent(midlet.mainCanvas);
        } else {
            midlet.creditsScreen = new CreditsScreen(midlet);
            midlet.display.setCurrent(midlet.creditsScreen);
        }
    }

    /**
     * Empty: a direction press sets a player's moveDir and releasing the key does not clear it, so
     * movement continues until another key or resetMatch changes it.
     */
    public final void keyReleased(int key) {
    }

    /**
     * Handles every key for both the menus and the match. Fire or '5' acts or advances, the
     * direction keys or 2, 4, 6, 8 move or navigate, '3' shoots, and '*', '#' and the soft keys
     * open the menu or toggle pause. Keys are handled the same whether or not paused is set.
     */
    public final void keyPressed(int key) {
        switch (key) {
        case -5:
        case 53:

            // In a match the fire key has three roles, tried in order: start play at a centre
            // kickoff, pass or switch player during play, and advance once matchOver is set.
            if (inGame == true) {
                // Only at a centre kickoff (pitchMode 0); end-of-pitch restarts start on their own
                // when the runner animation sets inputLocked.
                if (inputLocked == false && pitchMode == 0 && matchOver == false) {
                    // kickoff: start play
                    inputLocked = true;

                    if (midlet.menuScreen.soundOn == true) {
                        try {
                            midlet.whistlePlayer.start();
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }
                    }
                } else if (inputLocked == true && matchOver == false) {
                    // gameplay: kick ball
                    if (opponents[selectedPlayer].hasBall == true && freezeBall == false && penaltyKick == false && ballAway == false) {
                        // A pass drops the ball from the selected player and sets freezeBall and
                        // kickRequested; every player's cooldown goes back to 10.
                        freezeBall = true;
                        kickRequested = true;
                        opponents[selectedPlayer].hasBall = false; // release ball
                        anyKicked = false;
                        opponents[0].cooldown = 10;
                        opponents[1].cooldown = 10;
                        opponents[2].cooldown = 10;

                        if (midlet.menuScreen.soundOn == true) {
                            try {
                                midlet.kickPlayer.start(); // kick sound
                            } catch (Exception ex) {
                                System.out.println("exception caught");
                            }
                        }
                    } else if (opponents[selectedPlayer].hasBall == false && penaltyKick == false && ballAway == false) {
                        // no ball: switch to next player
                        if (selectedPlayer == 0) {
                            // Without the ball, the key cycles control through players 0, 1, 2 and
                            // back to 0.
                            selectedPlayer = 1;
                        } else if (selectedPlayer == 1) {
                            selectedPlayer = 2;
                        } else if (selectedPlayer == 2) {
                            selectedPlayer = 0;
                        }
                    }
                } else if (matchOver == true) {
                    // advance after match over
                    if (halfOver == false && finalWhistle == false) {
                        // mid-match: restart
                        try {
                            // Stops whichever closing sound the overlay may have started. If stop
                            // throws, the message is printed and resetMatch still runs for the
                            // next kickoff.
                            if (matchType == 1) {
                                midlet.goalPlayer.stop();
                            }

                            if (matchType == 2 || matchType == 0 || specialKick == true) {
                                midlet.missedPlayer.stop();
                            }
                        } catch (Exception ex) {
                            System.out.println("exception caught");
                        }
                        resetMatch();
                    } else if (halfOver == true) {
                        // advance after final result
                        if (matchResult == 1) {
                            // win
                            if (round != 3) {
                                // setup next round
                                round++;
                                // Next round: clears score, clock and half flags as
                                // resetTournament does, but keeps round and the home team and
                                // jumps straight to the round screen.
                                newGame = true;
                                secondHalf = false;
                                matchTime = 0;
                                halfOver = false;
                                finalWhistle = false;
                                fullTime = false;
                                pitchMode = 0;
                                scoreHome = 0;
                                scoreAway = 0;
                                inGame = false;
                                screenStep = 3; // round screen
                                pickOpponent(); // new opponent
                                // A random lower kit from 0 to 3; if it equals the upper kit it
                                // moves up by one, wrapping 3 to 0, so both at 3 gives 0.
                                rightTeamIndex = Math.abs(random.nextInt() % 4);

                                if (leftTeamIndex == rightTeamIndex) {
                                    rightTeamIndex++;
                                    if (rightTeamIndex > 3) rightTeamIndex = 0;
                                }

                                resetMatch();
                            } else if (round == 3) {
                                // Final won: the first press shows the stats, the second records
                                // round as roundsWon and leaves through showResults.
                                if (finalAnswered == false) {
                                    finalAnswered = true; // stats screen
                                } else if (finalAnswered == true) {
                                    roundsWon = round;
                                    showResults();
                                }
                            }
                        } else if (matchResult == 2) {
                            // loss
                            if (finalAnswered == false) {
                                finalAnswered = true; // stats screen
                            } else if (finalAnswered == true) {
                                // A loss credits every earlier round, so losing in round 2 gives
                                // roundsWon 1.
                                roundsWon = round - 1;
                                showResults();
                            }
                        } else if (matchResult == 3) {
                            // draw
                            pitchMode = 0;
                            halfOver = false;
                            matchResult = 0;
                            resetMatch();
                        }
                    }
                }
            } else if (inGame == false) {
                // menu screen navigation
                if (screenStep == 0) {
                    screenStep = 1;
                } else if (screenStep == 1) {
                    screenStep = 2;
                } else if (screenStep == 2) {
                    screenStep = 3;
                } else if (screenStep == 3) {
                    inGame = true; // start gameplay
                }
            }

            break;

        case -4:
        case 54:

            if (inGame == true && matchOver == false) {
                opponents[selectedPlayer].moveDir = 2; // move right
            } else if (inGame == false) {
                if (screenStep == 1) {
                    // Moving the home cell re-rolls the opponent, so away never lands on the home
                    // cell.
                    homeCol++; // cycle team col right
                    if (homeCol > 3) homeCol = 0;
                    pickOpponent();
                } else if (screenStep == 2) {
                    if (selectSide == 0) {
                        // The upper kit skips the lower kit's index and wraps. Upper 2 with lower
                        // 3 goes to 3, skips to 4, then wraps to 0; upper 3 with lower 0 wraps to
                        // 0 and then skips to 1.
                        leftTeamIndex++; // cycle upper kit
                        if (leftTeamIndex == rightTeamIndex) leftTeamIndex++;
                        if (leftTeamIndex > 3) {
                            leftTeamIndex = 0;
                            if (leftTeamIndex == rightTeamIndex) leftTeamIndex = 1;
                        }
                    } else if (selectSide == 1) {
                        // The lower kit follows the same rule against the upper kit's index.
                        rightTeamIndex++; // cycle lower kit
                        if (leftTeamIndex == rightTeamIndex) rightTeamIndex++;
                        if (rightTeamIndex > 3) {
                            rightTeamIndex = 0;
                            if (leftTeamIndex == rightTeamIndex) rightTeamIndex = 1;
                        }
                    }
                }
            }

            break;

        case -3:
        case 52:

            if (inGame == true && matchOver == false) {
                opponents[selectedPlayer].moveDir = 1; // move left
            } else if (inGame == false) {
                if (screenStep == 1) {
                    homeCol--; // cycle team col left
                    if (homeCol < 0) homeCol = 3;
                    pickOpponent();
                } else if (screenStep == 2) {
                    if (selectSide == 0) {
                        // Cycling down works the same way. Upper 1 with lower 0 goes to 0, skips
                        // to -1 and wraps to 3; upper 0 with lower 3 wraps to 3, then steps to 2.
                        leftTeamIndex--; // cycle upper kit
                        if (leftTeamIndex == rightTeamIndex) leftTeamIndex--;
                        if (leftTeamIndex < 0) {
                            leftTeamIndex = 3;
                            if (leftTeamIndex == rightTeamIndex) leftTeamIndex = 2;
                        }
                    } else if (selectSide == 1) {
                        rightTeamIndex--; // cycle lower kit
                        if (leftTeamIndex == rightTeamIndex) rightTeamIndex--;
                        if (rightTeamIndex < 0) {
                            rightTeamIndex = 3;
                            if (leftTeamIndex == rightTeamIndex) rightTeamIndex = 2;
                        }
                    }
                }
            }

            break;

        case -2:
        case 56:

            if (inGame == true && matchOver == false) {
                opponents[selectedPlayer].moveDir = 4; // move down
            } else if (inGame == false) {
                if (screenStep == 1) {
                    homeRow++; // cycle team row down
                    if (homeRow > 3) homeRow = 0;
                    pickOpponent();
                } else if (screenStep == 2) {
                    if (selectSide == 0) {
                        // Both up and down toggle which kit the left and right keys change.
                        selectSide = 1;
                    } else if (selectSide == 1) {
                        selectSide = 0;
                    }
                }
            }

            break;

        case -1:
        case 50:

            if (inGame == true && matchOver == false) {
                opponents[selectedPlayer].moveDir = 3; // move up
            } else if (inGame == false) {
                if (screenStep == 1) {
                    homeRow--; // cycle team row up
                    if (homeRow < 0) homeRow = 3;
                    pickOpponent();
                } else if (screenStep == 2) {
                    if (selectSide == 0) {
                        selectSide = 1;
                    } else if (selectSide == 1) {
                        selectSide = 0;
                    }
                }
            }

            break;

        case 51:
            // shoot
            if (opponents[selectedPlayer].hasBall == true && shotTaken == false && penaltyKick == false && ballAway == false) {
                // A shot sets goalKicked, which later picks the home team's shot animation, and
                // uses up the kickoff's single shot. It needs only a selected player holding the
                // ball with no penaltyKick or ballAway; inGame and matchOver are not checked.
                shotTaken = true;
                goalKicked = true;
                opponents[selectedPlayer].hasBall = false;
                anyKicked = false;
                opponents[0].cooldown = 10;
                opponents[1].cooldown = 10;
                opponents[2].cooldown = 10;

                if (midlet.menuScreen.soundOn == true) {
                    try {
                        midlet.kickPlayer.start();
                    } catch (Exception ex) {
                        System.out.println("exception caught");
                    }
                }
            }

            break;

        default:

            if (key == -6 || key == 42) { // left soft key or '*' → menu
                // Opens the main canvas submenu with its selection reset to the first entry; this
                // canvas's state is left as it is.
                midlet.mainCanvas.selection = 0;
                midlet.mainCanvas.state = "submenu";
                midlet.display.setCurrent(midlet.mainCanvas);
            } else if (key == -7 || key == 35) { // right soft key or '#' → pause/resume
                if (paused == true) {
                    paused = false;
                } else if (paused == false) {
                    paused = true;
                }
            }
        }
    }
}
