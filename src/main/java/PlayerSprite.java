import javax.microedition.lcdui.Graphics;

public class PlayerSprite {

    GameState game;
    int X;
    int Y;
    int anim;
    int dir;
    int speed;
    int movecounter;
    boolean hasBall;
    int kickCount;
    int strikerX;
    int moveRandomCounter;
    boolean shoot;

    PlayerSprite(int dir2, int x, int y, GameState game) {
        this.game = game;
        dir = dir2;
        X = x;
        Y = y;
        kickCount = 10;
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
        if (team != game.activeDefenderIndex && !shoot && !game.playPhaseDone && game.kickoffReady) {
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
                if (game.fieldX + X > game.fieldX + 0 + speed) {
                    if (!game.defenderHasBall) {
                        X = X - 6;
                    }
                    else {
                        X = X - 4;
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
                if (game.fieldX + X < game.fieldX + 528 - speed) {
                    if (!game.defenderHasBall) {
                        X = X + 6;
                    }
                    else {
                        X = X + 4;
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
                if (game.fieldY + Y > game.fieldY + strikerX + 40) {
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
                if (game.fieldY + Y < game.fieldY + strikerX + 118 - 40) {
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
        else if (team == game.activeDefenderIndex && !shoot && !game.playPhaseDone && game.kickoffReady) {
            if (hasBall) {
                game.strikers[0].hasBall++;
                game.strikers[1].hasBall++;
                game.strikers[2].hasBall++;
                if (dir == 1) {
                    if (X - game.ball.depth < 15) {
                        X += 15 - (X - game.ball.depth);
                        Y = game.ball.game + 10;
                    }
                    if (game.fieldX + game.ball.depth > game.fieldX + 528 - 88) {
                        game.ball.depth -= 4;
                        X -= 4;
                        movecounter++;
                    }
                    else {
                        if (game.fieldX + game.ball.depth > game.fieldX + 88 && game.fieldX != 0) {
                            game.fieldX += 4;
                            game.ball.depth -= 4;
                            X -= 4;
                            movecounter++;
                            if (game.fieldX > 0) {
                                final int movecounter = 0;
                                final int j = game.fieldX;
                                game.fieldX = movecounter;
                                game.ball.depth += j;
                                X += j;
                            }
                        }
                        else if (game.ball.depth > 0 + speed) {
                            game.ball.depth -= 4;
                            X -= 4;
                            movecounter++;
                        }
                        else {
                            dir = pickDirection();
                            movecounter = 0;
                        }
                    }
                }
                else if (dir == 2) {
                    if (game.ball.depth - X < 15) {
                        X -= 15 - (game.ball.depth - X);
                        Y = game.ball.game + 10;
                    }
                    if (game.fieldX + game.ball.depth < game.fieldX + 88) {
                        game.ball.depth += 4;
                        X += 4;
                        movecounter++;
                    }
                    else if (game.fieldX + game.ball.depth < game.fieldX + 528 - 88 && game.fieldX != -352) {
                        game.fieldX -= 4;
                        game.ball.depth += 4;
                        X += 4;
                        movecounter++;
                        if (game.fieldX < -352) {
                            final int movecounter = 0;
                            final int j = -352 - game.fieldX;
                            game.fieldX = -352;
                            game.ball.depth -= j;
                            X -= j;
                        }
                    }
                    else if (game.ball.depth < 528 - speed) {
                        game.ball.depth += 4;
                        X += 4;
                        movecounter++;
                    }
                    else {
                        dir = pickDirection();
                        movecounter = 0;
                    }
                }
                else if (dir == 3) {
                    if (Y - game.ball.game < 20) {
                        Y += 20 - (Y - game.ball.game);
                        X = game.ball.depth;
                    }
                    if (game.fieldY + game.ball.game > game.fieldY + 312) {
                        if (game.fieldX + game.ball.depth < game.fieldX + 0 + speed) {
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth += 4;
                            X += 4;
                            movecounter++;
                        }
                        else if (game.fieldX + game.ball.depth > game.fieldX + 528 - speed) {
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth -= 4;
                            X -= 4;
                            movecounter++;
                        }
                        else {
                            game.ball.game -= 4;
                            Y -= 4;
                            movecounter++;
                        }
                    }
                    else if (game.fieldY + game.ball.game > game.fieldY + 104 && game.fieldY != 0) {
                        if (game.fieldX + game.ball.depth < game.fieldX + 0 + speed) {
                            game.fieldY += 4;
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth += 4;
                            X += 4;
                            movecounter++;
                        }
                        else if (game.fieldX + game.ball.depth > game.fieldX + 528 - speed) {
                            game.fieldY += 4;
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth -= 4;
                            X -= 4;
                            movecounter++;
                        }
                        else {
                            game.fieldY += 4;
                            game.ball.game -= 4;
                            Y -= 4;
                            movecounter++;
                        }
                        if (game.fieldY > 0) {
                            final int movecounter = 0;
                            final int j = game.fieldY;
                            game.fieldY = movecounter;
                            game.ball.game += j;
                            Y += j;
                        }
                    }
                    else if (game.ball.game > 72) {
                        if (game.fieldX + game.ball.depth < game.fieldX + 0 + speed) {
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth += 4;
                            X += 4;
                            movecounter++;
                        }
                        else if (game.fieldX + game.ball.depth > game.fieldX + 528 - speed) {
                            game.ball.game -= 4;
                            Y -= 4;
                            game.ball.depth -= 4;
                            X -= 4;
                            movecounter++;
                        }
                        else {
                            game.ball.game -= 4;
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
                    if (game.ball.game - Y < 5) {
                        Y -= 5 - (game.ball.game - Y);
                        X = game.ball.depth;
                    }
                    if (game.fieldY + game.ball.game < game.fieldY + 104) {
                        game.ball.game += 4;
                        Y += 4;
                        movecounter++;
                    }
                    else if (game.fieldY + game.ball.game < game.fieldY + 312 && game.fieldY != -208) {
                        game.fieldY -= 4;
                        game.ball.game += 4;
                        Y += 4;
                        movecounter++;
                        if (game.fieldY < -208) {
                            final int movecounter = 0;
                            final int j = -208 - game.fieldY;
                            game.fieldY = -208;
                            game.ball.game -= j;
                            Y -= j;
                        }
                    }
                    else if (game.ball.game < 368) {
                        game.ball.game += 4;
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
                if (!game.opponentKick) {
                    moveamount = 6;
                }
                else if (game.opponentKick) {
                    moveamount = 4;
                }
                if (dir == 1) {
                    if (X > 0 + speed) {
                        X -= moveamount;
                        movecounter++;
                    }
                    else {
                        dir = 2;
                    }
                }
                else if (dir == 2) {
                    if (X < 528 - speed) {
                        X += moveamount;
                        movecounter++;
                    }
                    else {
                        dir = 1;
                    }
                }
                else if (dir == 3) {
                    if (Y > 72) {
                        if (X < 0 + speed) {
                            Y -= 4;
                            X += 4;
                            movecounter++;
                        }
                        else if (X > 528 - speed) {
                            Y -= 4;
                            X -= 4;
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
                    dir = chooseDirection(dir, game.fieldX + X, game.fieldY + Y, game.fieldX + game.ball.depth, game.fieldY + game.ball.game);
                    movecounter = 0;
                }
            }
        }
        if (!hasBall && kickCount >= 10 && !game.defenderHasBall) {
            int ux2 = 0;
            int uy2 = 0;
            hasBall = this.overlaps(g, game.fieldX + X - 11, game.fieldY + Y - 18, 20, 20, game.fieldX + game.ball.depth - 7, game.fieldY + game.ball.game - 7, 14, 14);
            if (hasBall) {
                game.activeDefenderIndex = team;
                if (game.strikers[game.selectedStriker].offsetY == 1) {
                    dir = 3;
                }
                else if (game.strikers[game.selectedStriker].offsetY == 2) {
                    dir = 4;
                }
                else if (game.strikers[game.selectedStriker].offsetY == 3) {
                    dir = 1;
                }
                else if (game.strikers[game.selectedStriker].offsetY == 4) {
                    dir = 2;
                }
                if (dir == 1 || dir == 2) {
                    uy2 = Math.abs(game.ball.game - Y) - 10;
                    Y -= uy2;
                }
                else if (dir == 3 || dir == 4) {
                    int startingTipOffX = X - game.ball.depth;
                    X -= startingTipOffX;
                }
                game.strikers[game.selectedStriker].depth = false;
                game.ballCarried = false;
                game.strikers[0].hasBall = 0;
                game.strikers[1].hasBall = 0;
                game.strikers[2].hasBall = 0;
                if (game.passChosen) {
                    game.ball.offsetX = 2;
                }
                if (game.rushPending) {
                    game.ball.offsetX = 3;
                }
                if (game.shootoutDone) {
                    game.ball.offsetX = 2;
                }
                if (game.penaltyTaken) {
                    game.ball.offsetY = 0;
                    game.goalState = 0;
                    game.cutsceneKind = 0;
                    game.penaltyKick = false;
                    game.opponentKick = false;
                }
            }
        }
        if (!game.playPhaseDone && game.kickoffReady) {
            if (game.frameCounter % 3 == 0) {
                ++anim;
            }
            if (anim > 6) {
                anim = 1;
            }
        }
        if (dir == 1) {
            g.drawImage(game.rightFastFrames[game.opponentTeam][anim], game.fieldX + X, game.fieldY + Y, 0x20 | 0x1);
        }
        else if (dir == 2) {
            g.drawImage(game.rightFrames[game.opponentTeam][anim], game.fieldX + X, game.fieldY + Y, 0x20 | 0x1);
        }
        else if (dir == 3) {
            g.drawImage(game.backFrames[game.opponentTeam][anim], game.fieldX + X, game.fieldY + Y, 0x20 | 0x1);
        }
        else if (dir == 4) {
            g.drawImage(game.frontFrames[game.opponentTeam][anim], game.fieldX + X, game.fieldY + Y, 0x20 | 0x1);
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
                dir = 3;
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
        if (!game.strikers[game.selectedStriker].depth) {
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
        else if (game.fieldX + X < game.fieldX + game.ball.depth) {
            dir = Math.abs(game.random.nextInt() % 3) + 2;
        }
        else if (game.fieldX + X > game.fieldX + game.ball.depth) {
            dir = Math.abs(game.random.nextInt() % 4) + 1;
            if (dir == 2) {
                dir = this.randomDirection();
            }
        }
        return dir;
    }

    public int pickDirection() {
        dir = Math.abs(game.random.nextInt() % 4) + 1;
        if (game.halfState != dir && !(game.strikers[game.selectedStriker].offsetY == 1 && dir == 2)) {
            if (game.halfState != dir && !(game.strikers[game.selectedStriker].offsetY == 2 && dir == 1)) {
                if (game.halfState != dir && !(game.strikers[game.selectedStriker].offsetY == 3 && dir == 4)) {
                    if (game.halfState == dir || (game.strikers[game.selectedStriker].offsetY == 4 && dir == 3)) {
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
