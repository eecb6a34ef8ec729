import javax.microedition.lcdui.Graphics;

public class PlayerSprite {

    GameState game;
    int x;
    int Y;
    int anim;
    int dir;
    int speed;
    int movecounter;
    boolean hasBall;
    int timer;
    int strikerX;
    int moveRandomCounter;
    boolean targeted;

    PlayerSprite(int dir2, int x, int y, GameState game) {
        this.game = game;
        dir = dir2;
        this.x = x;
        Y = y;
        timer = 10;
        strikerX = 0;
        moveRandomCounter = 0;
    }

    public void updateAndDraw(int team, Graphics g) {
        // Horizontal margin shrinks further down the field
        if (Y <= 70) {
            speed = 84;
        }
        else if (Y <= 88) {
            speed = 84;
        }
        else if (Y <= 106) {
            speed = 80;
        }
        else if (Y <= 124) {
            speed = 76;
        }
        else if (Y <= 142) {
            speed = 72;
        }
        else if (Y <= 160) {
            speed = 68;
        }
        else if (Y <= 178) {
            speed = 64;
        }
        else if (Y <= 196) {
            speed = 60;
        }
        else if (Y <= 214) {
            speed = 56;
        }
        else if (Y <= 232) {
            speed = 52;
        }
        else if (Y <= 250) {
            speed = 48;
        }
        else if (Y <= 268) {
            speed = 44;
        }
        else if (Y <= 286) {
            speed = 40;
        }
        else if (Y <= 304) {
            speed = 36;
        }
        else if (Y <= 322) {
            speed = 32;
        }
        else if (Y <= 340) {
            speed = 28;
        }
        else if (Y <= 358) {
            speed = 24;
        }
        else if (Y <= 376) {
            speed = 20;
        }
        else if (Y <= 394) {
            speed = 16;
        }
        else if (Y <= 412) {
            speed = 12;
        }
        if (team != game.oppFront && !targeted && !game.playPhaseComplete && game.kickMode) {
            if (team == 0) {
                strikerX = 52;
            }
            else if (team == 1) {
                strikerX = 170;
            }
            else if (team == 2) {
                strikerX = 288;
            }
            if (dir == 1) {
                if (game.fx + x > game.fx + 0 + speed) {
                    if (!game.defenderHasBall) {
                        x = x - 6;
                    }
                    else {
                        x = x - 4;
                    }
                    moveRandomCounter++;
                    if (moveRandomCounter > 15) {
                        dir = randomDirection();
                        moveRandomCounter = 0;
                    }
                }
                else {
                    dir = 2;
                }
            }
            else if (dir == 2) {
                if (game.fx + x < game.fx + 528 - speed) {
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
            if (dir == 3) {
                if (game.fy + Y > game.fy + strikerX + 40) {
                    if (!game.defenderHasBall) {
                        Y = Y - 6;
                    }
                    else {
                        Y = Y - 4;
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
                if (game.fy + Y < game.fy + strikerX + 118 - 40) {
                    if (!game.defenderHasBall) {
                        Y = Y + 6;
                    }
                    else {
                        Y = Y + 4;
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
        else if (team == game.oppFront && !targeted && !game.playPhaseComplete && game.kickMode) {
            if (hasBall) {
                game.plyr[0].stepCounter++;
                game.plyr[1].stepCounter++;
                game.plyr[2].stepCounter++;
                if (dir == 1) {
                    if (x - game.ball.x < 15) {
                        x += 15 - (x - game.ball.x);
                        Y = game.ball.y + 10;
                    }
                    if (game.fx + game.ball.x > game.fx + 528 - 88) {
                        game.ball.x -= 4;
                        x -= 4;
                        movecounter++;
                    }
                    else {
                        if (game.fx + game.ball.x > game.fx + 88 && game.fx != 0) {
                            game.fx += 4;
                            game.ball.x -= 4;
                            x -= 4;
                            movecounter++;
                            if (game.fx > 0) {
                                final int movecounter = 0;
                                final int j = game.fx;
                                game.fx = movecounter;
                                game.ball.x += j;
                                x += j;
                            }
                        }
                        else if (game.ball.x > 0 + speed) {
                            game.ball.x -= 4;
                            x -= 4;
                            movecounter++;
                        }
                        else {
                            dir = pickDirection();
                            movecounter = 0;
                        }
                    }
                }
                else if (dir == 2) {
                    if (game.ball.x - x < 15) {
                        x -= 15 - (game.ball.x - x);
                        Y = game.ball.y + 10;
                    }
                    if (game.fx + game.ball.x < game.fx + 88) {
                        game.ball.x += 4;
                        x += 4;
                        movecounter++;
                    }
                    else if (game.fx + game.ball.x < game.fx + 528 - 88 && game.fx != -352) {
                        game.fx -= 4;
                        game.ball.x += 4;
                        x += 4;
                        movecounter++;
                        if (game.fx < -352) {
                            final int movecounter = 0;
                            final int j = -352 - game.fx;
                            game.fx = -352;
                            game.ball.x -= j;
                            x -= j;
                        }
                    }
                    else if (game.ball.x < 528 - speed) {
                        game.ball.x += 4;
                        x += 4;
                        movecounter++;
                    }
                    else {
                        dir = pickDirection();
                        movecounter = 0;
                    }
                }
                else if (dir == 3) {
                    if (Y - game.ball.y < 20) {
                        Y += 20 - (Y - game.ball.y);
                        x = game.ball.x;
                    }
                    if (game.fy + game.ball.y > game.fy + 312) {
                        if (game.fx + game.ball.x < game.fx + 0 + speed) {
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            movecounter++;
                        }
                        else if (game.fx + game.ball.x > game.fx + 528 - speed) {
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            movecounter++;
                        }
                        else {
                            game.ball.y -= 4;
                            Y -= 4;
                            movecounter++;
                        }
                    }
                    else if (game.fy + game.ball.y > game.fy + 104 && game.fy != 0) {
                        if (game.fx + game.ball.x < game.fx + 0 + speed) {
                            game.fy += 4;
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            movecounter++;
                        }
                        else if (game.fx + game.ball.x > game.fx + 528 - speed) {
                            game.fy += 4;
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            movecounter++;
                        }
                        else {
                            game.fy += 4;
                            game.ball.y -= 4;
                            Y -= 4;
                            movecounter++;
                        }
                        if (game.fy > 0) {
                            final int movecounter = 0;
                            final int j = game.fy;
                            game.fy = movecounter;
                            game.ball.y += j;
                            Y += j;
                        }
                    }
                    else if (game.ball.y > 72) {
                        if (game.fx + game.ball.x < game.fx + 0 + speed) {
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x += 4;
                            x += 4;
                            movecounter++;
                        }
                        else if (game.fx + game.ball.x > game.fx + 528 - speed) {
                            game.ball.y -= 4;
                            Y -= 4;
                            game.ball.x -= 4;
                            x -= 4;
                            movecounter++;
                        }
                        else {
                            game.ball.y -= 4;
                            Y -= 4;
                            movecounter++;
                        }
                    }
                    else {
                        dir = pickDirection();
                        movecounter = 0;
                    }
                }
                else if (dir == 4) {
                    if (game.ball.y - Y < 5) {
                        Y -= 5 - (game.ball.y - Y);
                        x = game.ball.x;
                    }
                    if (game.fy + game.ball.y < game.fy + 104) {
                        game.ball.y += 4;
                        Y += 4;
                        movecounter++;
                    }
                    else if (game.fy + game.ball.y < game.fy + 312 && game.fy != -208) {
                        game.fy -= 4;
                        game.ball.y += 4;
                        Y += 4;
                        movecounter++;
                        if (game.fy < -208) {
                            final int movecounter = 0;
                            final int j = -208 - game.fy;
                            game.fy = -208;
                            game.ball.y -= j;
                            Y -= j;
                        }
                    }
                    else if (game.ball.y < 368) {
                        game.ball.y += 4;
                        Y += 4;
                        movecounter++;
                    }
                    else {
                        dir = pickDirection();
                        movecounter = 0;
                    }
                }
                if (movecounter >= 20) {
                    dir = pickDirection();
                    movecounter = 0;
                }
            }
            else if (!hasBall) {
                int moveamount = 0;
                if (!game.aiShot) {
                    moveamount = 6;
                }
                else if (game.aiShot) {
                    moveamount = 4;
                }
                if (dir == 1) {
                    if (x > 0 + speed) {
                        x -= moveamount;
                        movecounter++;
                    }
                    else {
                        dir = 2;
                    }
                }
                else if (dir == 2) {
                    if (x < 528 - speed) {
                        x += moveamount;
                        movecounter++;
                    }
                    else {
                        dir = 1;
                    }
                }
                else if (dir == 3) {
                    if (Y > 72) {
                        if (x < 0 + speed) {
                            Y -= 4;
                            x += 4;
                            movecounter++;
                        }
                        else if (x > 528 - speed) {
                            Y -= 4;
                            x -= 4;
                            movecounter++;
                        }
                        else {
                            Y -= moveamount;
                            movecounter++;
                        }
                    }
                    else {
                        dir = 4;
                    }
                }
                else if (dir == 4) {
                    if (Y < 368) {
                        Y += moveamount;
                        movecounter++;
                    }
                    else {
                        dir = 3;
                    }
                }
                if (movecounter >= 12) {
                    dir = chooseDirection(dir, game.fx + x, game.fy + Y, game.fx + game.ball.x, game.fy + game.ball.y);
                    movecounter = 0;
                }
            }
        }
        if (!hasBall && timer >= 10 && !game.defenderHasBall) {
            int ux2 = 0;
            int uy2 = 0;
            hasBall = this.overlaps(g, game.fx + x - 11, game.fy + Y - 18, 20, 20, game.fx + game.ball.x - 7, game.fy + game.ball.y - 7, 14, 14);
            if (hasBall) {
                game.oppFront = team;
                if (game.plyr[game.activePlayer].state == 1) {
                    dir = 3;
                }
                else if (game.plyr[game.activePlayer].state == 2) {
                    dir = 4;
                }
                else if (game.plyr[game.activePlayer].state == 3) {
                    dir = 1;
                }
                else if (game.plyr[game.activePlayer].state == 4) {
                    dir = 2;
                }
                if (dir == 1 || dir == 2) {
                    uy2 = Y - game.ball.y - 10;
                    Y -= uy2;
                }
                else if (dir == 3 || dir == 4) {
                    int startingTipOffX = x - game.ball.x;
                    x -= startingTipOffX;
                }
                game.plyr[game.activePlayer].hasBall = false;
                game.playerHasBall = false;
                game.plyr[0].stepCounter = 0;
                game.plyr[1].stepCounter = 0;
                game.plyr[2].stepCounter = 0;
                if (game.passTaken) {
                    game.ball.phase = 2;
                }
                if (game.aiPassTaken) {
                    game.ball.phase = 3;
                }
                if (game.shootAnimDone) {
                    game.ball.phase = 2;
                }
                if (game.penalty) {
                    game.ball.moveCount = 0;
                    game.goalInd = 0;
                    game.dodgedir = 0;
                    game.penaltyTaken = false;
                    game.aiShot = false;
                }
            }
        }
        if (!game.playPhaseComplete && game.kickMode) {
            if (game.tickfc % 3 == 0) {
                ++anim;
            }
            if (anim > 6) {
                anim = 1;
            }
        }
        if (dir == 1) {
            g.drawImage(game.rDash[game.opponentKit][anim], game.fx + x, game.fy + Y, 0x20 | 0x1);
        }
        else if (dir == 2) {
            g.drawImage(game.right[game.opponentKit][anim], game.fx + x, game.fy + Y, 0x20 | 0x1);
        }
        else if (dir == 3) {
            g.drawImage(game.back[game.opponentKit][anim], game.fx + x, game.fy + Y, 0x20 | 0x1);
        }
        else if (dir == 4) {
            g.drawImage(game.front[game.opponentKit][anim], game.fx + x, game.fy + Y, 0x20 | 0x1);
        }
    }

    public boolean overlaps(Graphics g, int x, int y, int width, int height, int ox, int oy, int owidth, int oheight) {
        boolean overlaps = false;
        int amt = 0;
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

    public int chooseDirection(int before, int x, int y, int tx, int ty) {
        int dir = before;
        int difX = 0;
        int difY = 0;
        difX = Math.abs(tx - x);
        difY = Math.abs(ty - y);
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

    public int randomDirection() {
        if (!game.plyr[game.activePlayer].hasBall) {
            if (!game.secondHalf) {
                dir = Math.abs(game.random.nextInt() % 3) + 2;
            }
            else if (game.secondHalf) {
                dir = Math.abs(game.random.nextInt() % 4) + 1;
                if (dir == 2) {
                    dir = this.randomDirection();
                }
            }
        }
        else if (game.fx + x < game.fx + game.ball.x) {
            dir = Math.abs(game.random.nextInt() % 3) + 2;
        }
        else if (game.fx + x > game.fx + game.ball.x) {
            dir = Math.abs(game.random.nextInt() % 4) + 1;
            if (dir == 2) {
                dir = this.randomDirection();
            }
        }
        return dir;
    }

    public int pickDirection() {
        dir = Math.abs(game.random.nextInt() % 4) + 1;
        if (game.fInitialSide != dir && !(game.plyr[game.activePlayer].state == 1 && dir == 2)) {
            if (game.fInitialSide != dir && !(game.plyr[game.activePlayer].state == 2 && dir == 1)) {
                if (game.fInitialSide != dir && !(game.plyr[game.activePlayer].state == 3 && dir == 4)) {
                    if (game.fInitialSide == dir || (game.plyr[game.activePlayer].state == 4 && dir == 3)) {
                        dir = this.pickDirection();
                    }
                }
                else {
                    dir = this.pickDirection();
                }
            }
            else {
                dir = this.pickDirection();
            }
        }
        else {
            dir = this.pickDirection();
        }
        return dir;
    }
}
