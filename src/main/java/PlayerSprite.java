/*
 * Moves and draws one opposing defender each frame, reading and writing the shared GameState for
 * the ball position, the field scroll offsets and the possession flags. A defender that is not the
 * active one patrols a horizontal band picked by its number, bouncing off the margins and turning
 * at random. The active defender either chases the ball or, once it holds it, dribbles it and
 * scrolls the field. While no defender holds the ball, each defender tests its box against the
 * ball and, on contact, takes possession from the player side. x and y are field coordinates, and
 * drawing adds game.fieldX and game.fieldY to get the screen position.
 */
import javax.microedition.lcdui.Graphics;

public class PlayerSprite {

    GameState game;
    int x;
    int y;
    /**
     * Index into the sprite frame arrays; it starts at 0 and then cycles through 1..6.
     */
    int anim;
    /**
     * 1 moves left (x falls) and draws with rightF, 2 moves right, 3 moves up (y falls) and draws
     * with back, 4 moves down and draws with front; any other value neither moves nor draws the
     * sprite.
     */
    int dir;
    /**
     * Horizontal inset applied at both ends of the 0..528 x range; recomputed from y each frame.
     */
    int sideMargin;
    /**
     * Steps taken in the current direction; the active defender turns at 20 when holding the ball
     * and at 12 when chasing it.
     */
    int moveCounter;
    boolean hasBall;
    /**
     * Pickup is only tested while this is at least 10; the constructor sets it to 10.
     */
    int timer;
    /**
     * Top of the patrol band for a non-active defender.
     */
    int laneY;
    /**
     * Patrol steps since the last random turn; a new direction is drawn on the 16th step.
     */
    int moveRandomCounter;
    /**
     * While true, the movement step is skipped, but pickup, animation and drawing still run.
     */
    boolean targeted;

    PlayerSprite(int dir, int x, int y, GameState game) {
        this.game = game;
        this.dir = dir;
        this.x = x;
        this.y = y;
        timer = 10;
        laneY = 0;
        moveRandomCounter = 0;
    }

    /**
     * Runs one frame in a fixed order: margin from y, movement by role, pickup test, animation
     * step, then drawing. defenderNumber is this sprite's index and is compared with
     * game.activeDefender.
     */
    public void updateAndDraw(int defenderNumber, Graphics g) {
        // Horizontal margin shrinks further down the field
        if (y <= 70) {
            sideMargin = 84;
        }
        else if (y <= 88) {
            sideMargin = 84;
        }
        else if (y <= 106) {
            sideMargin = 80;
        }
        else if (y <= 124) {
            sideMargin = 76;
        }
        else if (y <= 142) {
            sideMargin = 72;
        }
        else if (y <= 160) {
            sideMargin = 68;
        }
        else if (y <= 178) {
            sideMargin = 64;
        }
        else if (y <= 196) {
            sideMargin = 60;
        }
        else if (y <= 214) {
            sideMargin = 56;
        }
        else if (y <= 232) {
            sideMargin = 52;
        }
        else if (y <= 250) {
            sideMargin = 48;
        }
        else if (y <= 268) {
            sideMargin = 44;
        }
        else if (y <= 286) {
            sideMargin = 40;
        }
        else if (y <= 304) {
            sideMargin = 36;
        }
        else if (y <= 322) {
            sideMargin = 32;
        }
        else if (y <= 340) {
            sideMargin = 28;
        }
        else if (y <= 358) {
            sideMargin = 24;
        }
        else if (y <= 376) {
            sideMargin = 20;
        }
        else if (y <= 394) {
            sideMargin = 16;
        }
        else if (y <= 412) {
            sideMargin = 12;
        }
        // The patrol branch runs only while the ball is in play and the play phase is not
        // complete.
        if (defenderNumber != game.activeDefender && !targeted && !game.playPhaseComplete && game.ballInPlay) {
            // Bands are 118 apart, and the vertical bounds are laneY + 40 to laneY + 78. For
            // example, defender 1 (laneY 170) stays between y 210 and 248.
            if (defenderNumber == 0) {
                laneY = 52;
            }
            else if (defenderNumber == 1) {
                laneY = 170;
            }
            else if (defenderNumber == 2) {
                laneY = 288;
            }
            // game.fieldX is added to both sides and cancels, so the bounds are sideMargin..528 -
            // sideMargin in field x. Speed is 6, or 4 while a defender holds the ball.
            if (dir == 1) {
                if (game.fieldX + x > game.fieldX + 0 + sideMargin) {
                    if (!game.defenderHasBall) {
                        x = x - 6;
                    }
                    else {
                        x = x - 4;
                    }
                    moveRandomCounter++;
                    // The counter passes 15 on the 16th step, so the patrol changes direction at
                    // random about every 16 frames.
                    if (moveRandomCounter > 15) {
                        dir = randomDirection();
                        moveRandomCounter = 0;
                    }
                }
                else {
                    // At the margin the defender reverses instead of stepping past it.
                    dir = 2;
                }
            }
            else if (dir == 2) {
                if (game.fieldX + x < game.fieldX + 528 - sideMargin) {
                    if (!game.defenderHasBall) {
                        x = x + 6;
                    }
                    else {
                        x = x + 4;
                    }
                    moveRandomCounter++;
                    if (moveRandomCounter > 15) {
                        dir = randomDirection();
                        moveRandomCounter = 0;
                    }
                }
                else {
                    dir = 1;
                }
            }
            // This is a separate if, not an else-if, so a 3 or 4 drawn by randomDirection above
            // also moves the defender vertically in the same frame.
            if (dir == 3) {
                if (game.fieldY + y > game.fieldY + laneY + 40) {
                    if (!game.defenderHasBall) {
                        y = y - 6;
                    }
                    else {
                        y = y - 4;
                    }
                    moveRandomCounter++;
                    if (moveRandomCounter > 15) {
                        dir = randomDirection();
                        moveRandomCounter = 0;
                    }
                }
                else {
                    dir = 4;
                }
            }
            else if (dir == 4) {
                if (game.fieldY + y < game.fieldY + laneY + 118 - 40) {
                    if (!game.defenderHasBall) {
                        y = y + 6;
                    }
                    else {
                        y = y + 4;
                    }
                    moveRandomCounter++;
                    if (moveRandomCounter > 15) {
                        dir = randomDirection();
                        moveRandomCounter = 0;
                    }
                }
                else {
                    dir = 3;
                }
            }
        }
        else if (defenderNumber == game.activeDefender && !targeted && !game.playPhaseComplete && game.ballInPlay) {
            // Holding the ball: the defender dribbles it, moving ball and body together by 4 per
            // frame.
            if (hasBall) {
                // Every player's step counter counts up while a defender dribbles; pickup resets
                // them to 0.
                game.players[0].stepCounter++;
                game.players[1].stepCounter++;
                game.players[2].stepCounter++;
                if (dir == 1) {
                    // The defender is kept at least 15 px right of the ball and 10 px below it.
                    // For example, x 100 and ball.x 90 give a gap of 10, so x becomes 105.
                    if (x - game.ball.x < 15) {
                        x += 15 - (x - game.ball.x);
                        y = game.ball.y + 10;
                    }
                    // Beyond 440 the ball moves on the field without scrolling.
                    if (game.fieldX + game.ball.x > game.fieldX + 528 - 88) {
                        game.ball.x -= 4;
                        x -= 4;
                        moveCounter++;
                    }
                    else {
                        // Between 88 and 440, the field scrolls right by 4 while the ball and
                        // defender move 4 left, so their screen position stays put until fieldX
                        // reaches 0.
                        if (game.fieldX + game.ball.x > game.fieldX + 88 && game.fieldX != 0) {
                            game.fieldX += 4;
                            game.ball.x -= 4;
                            x -= 4;
                            moveCounter++;
                            // Clamp at 0. The overshoot is handed back to the field coordinates so
                            // the screen position still does not change: fieldX -2 goes to 2, the
                            // overshoot is 2, fieldX becomes 0, and ball.x moves only -2 in total.
                            if (game.fieldX > 0) {
                                int overshoot = game.fieldX;
                                game.fieldX = 0;
                                game.ball.x += overshoot;
                                x += overshoot;
                            }
                        }
                        else if (game.ball.x > 0 + sideMargin) {
                            // Once scrolling is spent, the ball moves on the field until it
                            // reaches the margin; after that a new direction is picked.
                            game.ball.x -= 4;
                            x -= 4;
                            moveCounter++;
                        }
                        else {
                            dir = pickDirection();
                            moveCounter = 0;
                        }
                    }
                }
                else if (dir == 2) {
                    // Mirror of the left case: the defender is kept 15 px left of the ball.
                    if (game.ball.x - x < 15) {
                        x -= 15 - (game.ball.x - x);
                        y = game.ball.y + 10;
                    }
                    if (game.fieldX + game.ball.x < game.fieldX + 88) {
                        game.ball.x += 4;
                        x += 4;
                        moveCounter++;
                    }
                    else if (game.fieldX + game.ball.x < game.fieldX + 528 - 88 && game.fieldX != -352) {
                        // Scrolling left stops at fieldX -352, the opposite limit to 0.
                        game.fieldX -= 4;
                        game.ball.x += 4;
                        x += 4;
                        moveCounter++;
                        if (game.fieldX < -352) {
                            // Example: fieldX -350 goes to -354, the overshoot is 2, fieldX
                            // becomes -352, and ball.x and x move back by 2.
                            int overshoot = -352 - game.fieldX;
                            game.fieldX = -352;
                            game.ball.x -= overshoot;
                            x -= overshoot;
                        }
                    }
                    else if (game.ball.x < 528 - sideMargin) {
                        game.ball.x += 4;
                        x += 4;
                        moveCounter++;
                    }
                    else {
                        dir = pickDirection();
                        moveCounter = 0;
                    }
                }
                else if (dir == 3) {
                    // Moving up, the defender is kept 20 px below the ball and on its x.
                    if (y - game.ball.y < 20) {
                        y += 20 - (y - game.ball.y);
                        x = game.ball.x;
                    }
                    // Below 312 the ball moves up without scrolling. At every height, a ball
                    // outside the side margins also drifts 4 inward each step.
                    if (game.fieldY + game.ball.y > game.fieldY + 312) {
                        if (game.fieldX + game.ball.x < game.fieldX + 0 + sideMargin) {
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            moveCounter++;
                        }
                        else if (game.fieldX + game.ball.x > game.fieldX + 528 - sideMargin) {
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            moveCounter++;
                        }
                        else {
                            game.ball.y -= 4;
                            y -= 4;
                            moveCounter++;
                        }
                    }
                    else if (game.fieldY + game.ball.y > game.fieldY + 104 && game.fieldY != 0) {
                        // For ball y between 104 and 312 with fieldY not yet 0, the field scrolls
                        // down by 4 as the ball and defender move up, keeping their screen y.
                        if (game.fieldX + game.ball.x < game.fieldX + 0 + sideMargin) {
                            game.fieldY += 4;
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            moveCounter++;
                        }
                        else if (game.fieldX + game.ball.x > game.fieldX + 528 - sideMargin) {
                            game.fieldY += 4;
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            moveCounter++;
                        }
                        else {
                            game.fieldY += 4;
                            game.ball.y -= 4;
                            y -= 4;
                            moveCounter++;
                        }
                        // Same overshoot clamp as the horizontal case, with fieldY limited to 0.
                        if (game.fieldY > 0) {
                            int overshoot = game.fieldY;
                            game.fieldY = 0;
                            game.ball.y += overshoot;
                            y += overshoot;
                        }
                    }
                    else if (game.ball.y > 72) {
                        // Without scrolling, the ball can climb to y 72 before a new direction is
                        // picked.
                        if (game.fieldX + game.ball.x < game.fieldX + 0 + sideMargin) {
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            moveCounter++;
                        }
                        else if (game.fieldX + game.ball.x > game.fieldX + 528 - sideMargin) {
                            game.ball.y -= 4;
                            y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            moveCounter++;
                        }
                        else {
                            game.ball.y -= 4;
                            y -= 4;
                            moveCounter++;
                        }
                    }
                    else {
                        dir = pickDirection();
                        moveCounter = 0;
                    }
                }
                else if (dir == 4) {
                    // Moving down, the defender is kept 5 px above the ball: y -= 5 - (ball.y - y)
                    // gives y = ball.y - 5.
                    if (game.ball.y - y < 5) {
                        y -= 5 - (game.ball.y - y);
                        x = game.ball.x;
                    }
                    if (game.fieldY + game.ball.y < game.fieldY + 104) {
                        game.ball.y += 4;
                        y += 4;
                        moveCounter++;
                    }
                    else if (game.fieldY + game.ball.y < game.fieldY + 312 && game.fieldY != -208) {
                        // Scrolling down stops at fieldY -208.
                        game.fieldY -= 4;
                        game.ball.y += 4;
                        y += 4;
                        moveCounter++;
                        if (game.fieldY < -208) {
                            int overshoot = -208 - game.fieldY;
                            game.fieldY = -208;
                            game.ball.y -= overshoot;
                            y -= overshoot;
                        }
                    }
                    else if (game.ball.y < 368) {
                        // The ball can go down to y 368 before a new direction is picked.
                        game.ball.y += 4;
                        y += 4;
                        moveCounter++;
                    }
                    else {
                        dir = pickDirection();
                        moveCounter = 0;
                    }
                }
                // A dribble holds one direction for at most 20 steps.
                if (moveCounter >= 20) {
                    dir = pickDirection();
                    moveCounter = 0;
                }
            }
            else if (!hasBall) {
                // Not holding the ball: the active defender chases it, at speed 6, or 4 once
                // game.aiShot is set.
                int speed = 0;
                if (!game.aiShot) {
                    speed = 6;
                }
                else if (game.aiShot) {
                    speed = 4;
                }
                if (dir == 1) {
                    if (x > 0 + sideMargin) {
                        x -= speed;
                        moveCounter++;
                    }
                    else {
                        dir = 2;
                    }
                }
                else if (dir == 2) {
                    if (x < 528 - sideMargin) {
                        x += speed;
                        moveCounter++;
                    }
                    else {
                        dir = 1;
                    }
                }
                else if (dir == 3) {
                    // Vertical travel is 72..368. Only upward movement nudges a defender outside
                    // the side margins back inward, at 4 per frame.
                    if (y > 72) {
                        if (x < 0 + sideMargin) {
                            y -= 4;
                            x += 4;
                            moveCounter++;
                        }
                        else if (x > 528 - sideMargin) {
                            y -= 4;
                            x -= 4;
                            moveCounter++;
                        }
                        else {
                            y -= speed;
                            moveCounter++;
                        }
                    }
                    else {
                        dir = 4;
                    }
                }
                else if (dir == 4) {
                    if (y < 368) {
                        y += speed;
                        moveCounter++;
                    }
                    else {
                        dir = 3;
                    }
                }
                if (moveCounter >= 12) {
                    // Every 12 steps the defender turns toward the ball. Both points get the same
                    // offsets, so only their difference matters.
                    dir = chooseDirection(dir, game.fieldX + x, game.fieldY + y, game.fieldX + game.ball.x, game.fieldY + game.ball.y);
                    moveCounter = 0;
                }
            }
        }
        if (!hasBall && timer >= 10 && !game.defenderHasBall) {
            // Both boxes are in screen coordinates. The defender's 20x20 box runs from 11 px left
            // of and 18 px above the bottom-centre draw anchor, and the ball's 14x14 box is
            // centred on the ball.
            hasBall = overlaps(g, game.fieldX + x - 11, game.fieldY + y - 18, 20, 20, game.fieldX + game.ball.x - 7, game.fieldY + game.ball.y - 7, 14, 14);
            if (hasBall) {
                game.activeDefender = defenderNumber;
                // The new direction comes from the active player's state: 1 gives 3, 2 gives 4, 3
                // gives 1, and 4 gives 2.
                if (game.players[game.activePlayer].state == 1) {
                    dir = 3;
                }
                else if (game.players[game.activePlayer].state == 2) {
                    dir = 4;
                }
                else if (game.players[game.activePlayer].state == 3) {
                    dir = 1;
                }
                else if (game.players[game.activePlayer].state == 4) {
                    dir = 2;
                }
                // The defender snaps to the ball on the axis across its direction, so dribbling
                // starts aligned.
                if (dir == 1 || dir == 2) {
                    y = game.ball.y + 10;
                }
                else if (dir == 3 || dir == 4) {
                    x = game.ball.x;
                }
                game.players[game.activePlayer].hasBall = false;
                game.playerHasBall = false;
                game.players[0].stepCounter = 0;
                game.players[1].stepCounter = 0;
                game.players[2].stepCounter = 0;
                // These checks run in order, so a later true flag wins; shootAnimDone sets phase 2
                // even when aiPassTaken set 3.
                if (game.passTaken) {
                    game.ball.phase = 2;
                }
                if (game.aiPassTaken) {
                    game.ball.phase = 3;
                }
                if (game.shootAnimDone) {
                    game.ball.phase = 2;
                }
                // A pickup during a penalty clears the penalty shot and keeper state.
                if (game.penalty) {
                    game.ball.moveCount = 0;
                    game.shotResult = 0;
                    game.diveDirection = 0;
                    game.penaltyTaken = false;
                    game.aiShot = false;
                }
            }
        }
        if (!game.playPhaseComplete && game.ballInPlay) {
            // The frame advances every third frame, so one 6-frame cycle lasts 18 frames.
            if (game.frameCounter % 3 == 0) {
                ++anim;
            }
            if (anim > 6) {
                anim = 1;
            }
        }
        if (dir == 1) {
            // The image is anchored by its bottom centre at the screen position, which is why the
            // pickup box sits mostly above y.
            g.drawImage(game.rightF[game.opponentKit][anim], game.fieldX + x, game.fieldY + y, Graphics.BOTTOM | Graphics.HCENTER);
        }
        else if (dir == 2) {
            g.drawImage(game.right[game.opponentKit][anim], game.fieldX + x, game.fieldY + y, Graphics.BOTTOM | Graphics.HCENTER);
        }
        else if (dir == 3) {
            g.drawImage(game.back[game.opponentKit][anim], game.fieldX + x, game.fieldY + y, Graphics.BOTTOM | Graphics.HCENTER);
        }
        else if (dir == 4) {
            g.drawImage(game.front[game.opponentKit][anim], game.fieldX + x, game.fieldY + y, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * Returns true when any of the second box's four corners or its centre lies strictly inside
     * the first box; touching an edge does not count. For example, first box 0..20 and ball corner
     * at x 20 does not hit, while 19 does.
     */
    public boolean overlaps(Graphics g, int x, int y, int width, int height, int ox, int oy, int owidth, int oheight) {
        boolean overlaps = false;
        if (ox > x && ox < x + width && oy > y && oy < y + height) {
            overlaps = true;
        }
        else if (ox + owidth > x && ox + owidth < x + width && oy > y && oy < y + height) {
            overlaps = true;
        }
        else if (ox + owidth > x && ox + owidth < x + width && oy + oheight > y && oy + oheight < y + height) {
            overlaps = true;
        }
        else if (ox > x && ox < x + width && oy + oheight > y && oy + oheight < y + height) {
            overlaps = true;
        }
        else if (ox + owidth / 2 > x && ox + owidth / 2 < x + width && oy + oheight / 2 > y && oy + oheight / 2 < y + height) {
            overlaps = true;
        }
        return overlaps;
    }

    /**
     * Turns toward the target along the axis with the larger gap. On a tie it goes vertical,
     * except when the target is to the left, where it picks 1. With no gap it keeps the current
     * direction. The four blocks run in sequence, and each diagonal case is set by exactly one of
     * them. Example: from (100, 200) to (130, 180) the target is right and above; difX 30 > difY
     * 20 gives 2.
     */
    public int chooseDirection(int before, int x, int y, int tx, int ty) {
        int dir = before;
        int difX = Math.abs(tx - x);
        int difY = Math.abs(ty - y);
        if (x < tx && y == ty) {
            dir = 2;
        }
        else if (x == tx && y < ty) {
            dir = 4;
        }
        else if (x < tx && y < ty) {
            if (difX > difY) {
                dir = 2;
            }
            else if (difX < difY) {
                dir = 4;
            }
            else if (difX == difY) {
                dir = 4;
            }
        }
        if (x > tx && y == ty) {
            dir = 1;
        }
        else if (x == tx && y > ty) {
            dir = 3;
        }
        else if (x > tx && y > ty) {
            if (difX < difY) {
                dir = 3;
            }
            else if (difX > difY) {
                dir = 1;
            }
            else if (difX == difY) {
                dir = 1;
            }
        }
        if (x < tx && y == ty) {
            dir = 2;
        }
        else if (x == tx && y > ty) {
            dir = 3;
        }
        else if (x < tx && y > ty) {
            if (difX > difY) {
                dir = 2;
            }
            else if (difX < difY) {
                dir = 3;
            }
            else if (difX == difY) {
                dir = 3;
            }
        }
        if (x > tx && y == ty) {
            dir = 1;
        }
        else if (x == tx && y < ty) {
            dir = 4;
        }
        else if (x > tx && y < ty) {
            if (difX > difY) {
                dir = 1;
            }
            else if (difX < difY) {
                dir = 4;
            }
            else if (difX == difY) {
                dir = 1;
            }
        }
        return dir;
    }

    /**
     * Also assigns this.dir. Outside the ball-holding case, the first half draws from 2..4 and the
     * second half from 1, 3, 4. When the player has the ball, the draw depends on which side of
     * the ball the defender is on; with equal x, dir is returned unchanged.
     */
    public int randomDirection() {
        if (!game.players[game.activePlayer].hasBall) {
            if (!game.secondHalf) {
                // nextInt() % 3 lies in -2..2, so its absolute value is 0..2, and adding 2 gives
                // 2..4.
                dir = Math.abs(game.random.nextInt() % 3) + 2;
            }
            else if (game.secondHalf) {
                dir = Math.abs(game.random.nextInt() % 4) + 1;
                if (dir == 2) {
                    // A drawn 2 is redrawn by recursion, leaving 1, 3 or 4.
                    dir = randomDirection();
                }
            }
        }
        else if (game.fieldX + x < game.fieldX + game.ball.x) {
            // The defender is left of the ball, so the draw is 2..4.
            dir = Math.abs(game.random.nextInt() % 3) + 2;
        }
        else if (game.fieldX + x > game.fieldX + game.ball.x) {
            dir = Math.abs(game.random.nextInt() % 4) + 1;
            if (dir == 2) {
                dir = randomDirection();
            }
        }
        return dir;
    }

    /**
     * Draws 1..4 and accepts it only if it differs from game.attackDirection and is not the pair
     * tied to the active player's state (state 1 forbids 2, 2 forbids 1, 3 forbids 4, 4 forbids
     * 3). Otherwise it recurses to draw again. Also assigns this.dir.
     */
    public int pickDirection() {
        dir = Math.abs(game.random.nextInt() % 4) + 1;
        // Every else branch here, and the innermost if, is a rejection that redraws.
        if (game.attackDirection != dir && !(game.players[game.activePlayer].state == 1 && dir == 2)) {
            if (game.attackDirection != dir && !(game.players[game.activePlayer].state == 2 && dir == 1)) {
                if (game.attackDirection != dir && !(game.players[game.activePlayer].state == 3 && dir == 4)) {
                    if (game.attackDirection == dir || (game.players[game.activePlayer].state == 4 && dir == 3)) {
                        dir = pickDirection();
                    }
                }
                else {
                    dir = pickDirection();
                }
            }
            else {
                dir = pickDirection();
            }
        }
        else {
            dir = pickDirection();
        }
        return dir;
    }
}
