/*
 * Models one outfield player: each call of updateAndDraw moves it, may hand it the ball and draws
 * it, using state held in the shared GameCanvas. A player that isn't the active defender patrols a
 * 118-row band picked by its index, turning at the side margins and re-rolling its direction
 * through chooseState. The active one either dribbles, pushing the ball and scrolling the shared
 * fieldOffsetX and fieldOffsetY, or runs without it. A loose ball is taken through the overlaps
 * box test, which makes the player active and resets keeper and shot flags in GameCanvas.
 * Positions are field coordinates, and the two offsets turn them into screen coordinates.
 */
import javax.microedition.lcdui.Graphics;

public final class Athlete {

    GameCanvas game;
    /**
     * Field position of the player's feet; drawing adds the field offsets to it.
     */
    int posX;
    int posY;
    /**
     * animation frame, 1..6
     */
    int frame;
    /**
     * 1: walk left 2: walk right 3: walk back 4: walk forward
     */
    int state;
    /**
     * Side margin in field pixels, recomputed from posY on each update; horizontal movement stays
     * between reach and 528 - reach.
     */
    int reach;
    boolean hasBall;
    /**
     * Starts at 10, and a loose ball is picked up only while this is at least 10.
     */
    int kickCooldown;
    /**
     * Counts the steps a patrolling player has taken since its last direction choice; on the 16th
     * step chooseState picks a new direction and the count restarts.
     */
    int stateTimer;
    /**
     * Used as a row, not a column: a patrolling player moving vertically stays between rows
     * targetX and targetX + 118.
     */
    int targetX;
    /**
     * While set, the player neither patrols nor dribbles, though its animation still advances.
     */
    boolean sentOff;

    Athlete(int state, int posX, int posY, GameCanvas game) {
        this.game = game;
        this.state = state;
        this.posX = posX;
        this.posY = posY;
        kickCooldown = 10;
        stateTimer = 0;
    }

    /**
     * Runs one frame for the player at team slot index, which is compared with game.activeDefender
     * to decide whether it patrols or is the controlled player.
     */
    public final void updateAndDraw(int index, Graphics g) {
        // The margin narrows by 4 for every 18 rows further down the field, from 84 at rows up to
        // 106 down to 12 below row 394. For example, posY 150 falls in the 142..160 step and gets
        // 68; the first two steps both give 84.
        if (posY <= 70) {
            reach = 84;
        } else if (posY <= 88) {
            reach = 84;
        } else if (posY <= 106) {
            reach = 80;
        } else if (posY <= 124) {
            reach = 76;
        } else if (posY <= 142) {
            reach = 72;
        } else if (posY <= 160) {
            reach = 68;
        } else if (posY <= 178) {
            reach = 64;
        } else if (posY <= 196) {
            reach = 60;
        } else if (posY <= 214) {
            reach = 56;
        } else if (posY <= 232) {
            reach = 52;
        } else if (posY <= 250) {
            reach = 48;
        } else if (posY <= 268) {
            reach = 44;
        } else if (posY <= 286) {
            reach = 40;
        } else if (posY <= 304) {
            reach = 36;
        } else if (posY <= 322) {
            reach = 32;
        } else if (posY <= 340) {
            reach = 28;
        } else if (posY <= 358) {
            reach = 24;
        } else if (posY <= 376) {
            reach = 20;
        } else if (posY <= 394) {
            reach = 16;
        } else if (posY > 394) {
            reach = 12;
        }
        // Patrol branch: runs only while play is on and not interrupted, for a player that isn't
        // sent off and isn't the active defender.
        if (index != game.activeDefender && !sentOff && !game.interruption && game.pausePlay) {
            // Slots 0, 1 and 2 get bands starting at rows 52, 170 and 288, each 118 rows tall, so
            // the three lanes tile the field; any other slot keeps its previous targetX.
            if (index == 0) {
                targetX = 52;
            } else if (index == 1) {
                targetX = 52 + 118;
            } else if (index == 2) {
                targetX = 52 + 236;
            }
            if (state == 1) {
                // fieldOffsetX is added to both sides and cancels out, so this compares field x
                // with the margin; speed drops from 6 to 4 while a defender holds the ball.
                if (game.fieldOffsetX + posX > reach + 0 + game.fieldOffsetX) {
                    if (!game.defenderHasBall) {
                        posX -= 6;
                    } else {
                        posX -= 4;
                    }
                    stateTimer++;
                    if (stateTimer > 15) {
                        state = chooseState(index);
                        stateTimer = 0;
                    }
                } else {
                    // At the margin the player turns round instead of choosing at random, and
                    // stateTimer keeps its count.
                    state = 2;
                }
            } else if (state == 2) {
                if (game.fieldOffsetX + posX < -reach + 528 + game.fieldOffsetX) {
                    if (!game.defenderHasBall) {
                        posX += 6;
                    } else {
                        posX += 4;
                    }
                    stateTimer++;
                    if (stateTimer > 15) {
                        state = chooseState(index);
                        stateTimer = 0;
                    }
                } else {
                    state = 1;
                }
            }
            // The vertical states are tested separately, so a player whom chooseState just
            // switched to 3 or 4 also takes a vertical step in the same frame.
            if (state == 3) {
                if (game.fieldOffsetY + posY > targetX + game.fieldOffsetY) {
                    if (!game.defenderHasBall) {
                        posY -= 6;
                    } else {
                        posY -= 4;
                    }
                    stateTimer++;
                    if (stateTimer > 15) {
                        state = chooseState(index);
                        stateTimer = 0;
                    }
                } else {
                    state = 4;
                }
            } else if (state == 4) {
                if (game.fieldOffsetY + posY < targetX + 118 + game.fieldOffsetY) {
                    if (!game.defenderHasBall) {
                        posY += 6;
                    } else {
                        posY += 4;
                    }
                    stateTimer++;
                    if (stateTimer > 15) {
                        state = chooseState(index);
                        stateTimer = 0;
                    }
                } else {
                    state = 3;
                }
            }
        } else if (index == game.activeDefender && !sentOff && !game.interruption && game.pausePlay) {
            // Dribbling: every frame of possession adds one tick to each keeper's moveTicks, and
            // the ball and player move together by 4 px.
            if (hasBall) {
                game.keepers[0].moveTicks++;
                game.keepers[1].moveTicks++;
                game.keepers[2].moveTicks++;
                if (state == 1) {
                    // Keeps the player at least 15 px to the right of the ball, behind it when
                    // running left, and 10 rows below it.
                    if (posX - game.ball.x < 15) {
                        posX = posX + (15 - (posX - game.ball.x));
                        posY = game.ball.y + 10;
                    }
                    // Outside the 88..440 middle zone only the ball and player move; inside it the
                    // view also scrolls by 4 so the ball keeps its screen place, with the offset
                    // held within 0..-352. For example, with offset -2 and ball.x 200, the offset
                    // becomes 2 and ball.x 196, then the 2 px overshoot resets the offset to 0 and
                    // ball.x to 198, still at screen x 198.
                    if (game.fieldOffsetX + game.ball.x > 440 + game.fieldOffsetX) {
                        game.ball.x -= 4;
                        posX -= 4;
                    } else if (game.fieldOffsetX + game.ball.x > 88 + game.fieldOffsetX && game.fieldOffsetX != 0) {
                        game.fieldOffsetX += 4;
                        game.ball.x -= 4;
                        posX -= 4;
                        if (game.fieldOffsetX > 0) {
                            int overshoot = game.fieldOffsetX;
                            game.fieldOffsetX = 0;
                            game.ball.x += overshoot;
                            posX += overshoot;
                        }
                    } else if (game.ball.x > reach + 0) {
                        game.ball.x -= 4;
                        posX -= 4;
                    }
                } else if (state == 2) {
                    // Mirror of the left run: the player stays at least 15 px left of the ball and
                    // 10 rows below it.
                    if (game.ball.x - posX < 15) {
                        posX -= 15 - (game.ball.x - posX);
                        posY = game.ball.y + 10;
                    }
                    if (game.fieldOffsetX + game.ball.x < 88 + game.fieldOffsetX) {
                        game.ball.x += 4;
                        posX += 4;
                    } else if (game.fieldOffsetX + game.ball.x < 440 + game.fieldOffsetX && game.fieldOffsetX != -352) {
                        game.fieldOffsetX -= 4;
                        game.ball.x += 4;
                        posX += 4;
                        // Clamps the offset at -352, the scroll limit in x, and takes the
                        // overshoot back from the ball and the player.
                        if (game.fieldOffsetX < -352) {
                            int overshoot = -352 - game.fieldOffsetX;
                            game.fieldOffsetX = -352;
                            game.ball.x -= overshoot;
                            posX -= overshoot;
                        }
                    } else if (game.ball.x < -reach + 528) {
                        game.ball.x += 4;
                        posX += 4;
                    }
                }
                if (state == 3) {
                    // Running up, the carrier is kept at least 20 rows below the ball, on its
                    // column.
                    if (posY - game.ball.y < 20) {
                        posY += 20 - (posY - game.ball.y);
                        posX = game.ball.x;
                    }
                    // Near either side margin the carrier also drifts 4 px inward, moving
                    // diagonally. The view scrolls while the ball is between rows 104 and 312,
                    // with the offset held within 0..-208.
                    if (game.fieldOffsetY + game.ball.y > 312 + game.fieldOffsetY) {
                        if (game.fieldOffsetX + game.ball.x < reach + game.fieldOffsetX) {
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x += 4;
                            posX += 4;
                        } else if (game.fieldOffsetX + game.ball.x > -reach + 528 + game.fieldOffsetX) {
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x -= 4;
                            posX -= 4;
                        } else {
                            game.ball.y -= 4;
                            posY -= 4;
                        }
                    } else if (game.fieldOffsetY + game.ball.y > 104 + game.fieldOffsetY && game.fieldOffsetY != 0) {
                        if (game.fieldOffsetX + game.ball.x < reach + game.fieldOffsetX) {
                            game.fieldOffsetY += 4;
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x += 4;
                            posX += 4;
                        } else if (game.fieldOffsetX + game.ball.x > -reach + 528 + game.fieldOffsetX) {
                            game.fieldOffsetY += 4;
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x -= 4;
                            posX -= 4;
                        } else {
                            game.fieldOffsetY += 4;
                            game.ball.y -= 4;
                            posY -= 4;
                        }
                        if (game.fieldOffsetY > 0) {
                            int overshoot = game.fieldOffsetY;
                            game.fieldOffsetY = 0;
                            game.ball.y += overshoot;
                            posY += overshoot;
                        }
                    } else if (game.ball.y > 52) {
                        if (game.fieldOffsetX + game.ball.x < reach + game.fieldOffsetX) {
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x += 4;
                            posX += 4;
                        } else if (game.fieldOffsetX + game.ball.x > -reach + 528 + game.fieldOffsetX) {
                            game.ball.y -= 4;
                            posY -= 4;
                            game.ball.x -= 4;
                            posX -= 4;
                        } else {
                            game.ball.y -= 4;
                            posY -= 4;
                        }
                    }
                } else if (state == 4) {
                    // Running down, the ball leads: the player is held 5 rows above it, on its
                    // column.
                    if (game.ball.y - posY < 5) {
                        posY -= 5 - (game.ball.y - posY);
                        posX = game.ball.x;
                    }
                    if (game.fieldOffsetY + game.ball.y < 104 + game.fieldOffsetY) {
                        game.ball.y += 4;
                        posY += 4;
                    } else if (game.fieldOffsetY + game.ball.y < 312 + game.fieldOffsetY && game.fieldOffsetY != -208) {
                        game.fieldOffsetY -= 4;
                        game.ball.y += 4;
                        posY += 4;
                        if (game.fieldOffsetY < -208) {
                            int overshoot = -208 - game.fieldOffsetY;
                            game.fieldOffsetY = -208;
                            game.ball.y -= overshoot;
                            posY -= overshoot;
                        }
                    } else if (game.ball.y < 424 - 16) {
                        game.ball.y += 4;
                        posY += 4;
                    }
                }
            } else if (!hasBall) {
                // Without the ball the active player moves 6 px a frame, or 4 once tackleFlag is
                // set.
                int step = 0;
                if (!game.tackleFlag) {
                    step = 6;
                } else if (game.tackleFlag) {
                    step = 4;
                }
                if (state == 1) {
                    if (posX > reach + 0) {
                        posX -= step;
                    }
                } else if (state == 2) {
                    if (posX < -reach + 528) {
                        posX += step;
                    }
                }
                // Running up near a side margin moves diagonally inward at a fixed 4 px.
                if (state == 3) {
                    if (posY > 52) {
                        if (posX < reach + 0) {
                            posY -= 4;
                            posX += 4;
                        } else if (posX > -reach + 528) {
                            posY -= 4;
                            posX -= 4;
                        } else {
                            posY -= step;
                        }
                    }
                } else if (state == 4) {
                    if (posY < 424 - 16) {
                        posY += step;
                    }
                }
            }
        }
        // Pickup runs for every player, active or not, but only while no defender holds the ball.
        if (!hasBall && kickCooldown >= 10) {
            if (!game.defenderHasBall) {
                // The player box is 20x20, starting 11 px left of and 18 px above the feet; the
                // ball box is 14x14 and centred on the ball; both are in screen coordinates.
                hasBall = overlaps(g, game.fieldOffsetX + posX - 11, game.fieldOffsetY + posY - 18, 20, 20, game.fieldOffsetX + game.ball.x - 7, game.fieldOffsetY + game.ball.y - 7, 14, 14);
                if (hasBall) {
                    game.activeDefender = index;
                    if (state == 1 || state == 2) {
                        // Snaps the player 10 px below the ball's row, or onto its column, so the
                        // carrier lines up with the ball.
                        int offset = posY - game.ball.y - 10;
                        posY -= offset;
                    } else if (state == 3 || state == 4) {
                        int offset = posX - game.ball.x;
                        posX -= offset;
                    }
                    // Taking the ball frees the active keeper and clears keeper possession and all
                    // three keepers' move counters.
                    game.keepers[game.activeKeeper].busy = false;
                    game.keeperHasBall = false;
                    game.keepers[0].moveTicks = 0;
                    game.keepers[1].moveTicks = 0;
                    game.keepers[2].moveTicks = 0;
                    // Ball state is set by these flags in order, so the last true flag wins:
                    // goalieDone gives 2 even when keeperAlert has just set 3.
                    if (game.tackled) {
                        game.ball.state = 2;
                    }
                    if (game.keeperAlert) {
                        game.ball.state = 3;
                    }
                    if (game.goalieDone) {
                        game.ball.state = 2;
                    }
                    // After a keeper shot, the ball, shot and celebration state is cleared, as are
                    // the tackle and dive flags.
                    if (game.keeperShot) {
                        game.ball.disabled = 0;
                        game.shotState = 0;
                        game.celebrationKind = 0;
                        game.tackleFlag = false;
                        game.keeperDiving = false;
                    }
                }
            }
        }
        // Frames advance every third frameTick and wrap from 6 back to 1; frame is 0 until its
        // first advance, so image index 0 is drawn only before that.
        if (!game.interruption && game.pausePlay) {
            if (game.frameTick % 3 == 0) {
                frame++;
            }
            if (frame > 6) {
                frame = 1;
            }
        }
        // The active defender gets a marker of three nested ellipses, 30x10 down to 26x6, drawn
        // just above the feet.
        if (index == game.activeDefender) {
            g.setColor(128, 255, 0);
            g.drawArc(game.fieldOffsetX + posX - 15, game.fieldOffsetY + posY - 10, 30, 10, 0, 360);
            g.drawArc(game.fieldOffsetX + posX - 15 + 1, game.fieldOffsetY + posY - 10 + 1, 28, 8, 0, 360);
            g.drawArc(game.fieldOffsetX + posX - 15 + 2, game.fieldOffsetY + posY - 10 + 2, 26, 6, 0, 360);
        }
        // Anchor 33 is HCENTER | BOTTOM, so posX, posY is the sprite's bottom centre; running left
        // uses the flipped set of the right-facing images.
        if (state == 1) {
            g.drawImage(game.playerRightFlipImages[game.groupCursorHome][frame], game.fieldOffsetX + posX, game.fieldOffsetY + posY, 33);
        } else if (state == 2) {
            g.drawImage(game.playerRightImages[game.groupCursorHome][frame], game.fieldOffsetX + posX, game.fieldOffsetY + posY, 33);
        } else if (state == 3) {
            g.drawImage(game.playerBackImages[game.groupCursorHome][frame], game.fieldOffsetX + posX, game.fieldOffsetY + posY, 33);
        } else if (state == 4) {
            g.drawImage(game.playerFrontImages[game.groupCursorHome][frame], game.fieldOffsetX + posX, game.fieldOffsetY + posY, 33);
        }
    }

    /**
     * Returns true when the top-left, top-right, bottom-right or bottom-left corner of the second
     * box, or its centre, lies strictly inside the first box; edges that only touch don't count.
     * For example, with boxes (0,0,20,20) and (15,15,14,14), the corner (15,15) is inside, so the
     * result is true.
     */
    public final boolean overlaps(Graphics g, int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
        boolean hit = false;
        if (otherX > x && otherX < x + width && otherY > y && otherY < y + height) {
            hit = true;
        } else if (otherX + otherWidth > x && otherX + otherWidth < x + width && otherY > y && otherY < y + height) {
            hit = true;
        } else if (otherX + otherWidth > x && otherX + otherWidth < x + width && otherY + otherHeight > y && otherY + otherHeight < y + height) {
            hit = true;
        } else if (otherX > x && otherX < x + width && otherY + otherHeight > y && otherY + otherHeight < y + height) {
            hit = true;
        } else if (otherX + otherWidth / 2 > x && otherX + otherWidth / 2 < x + width && otherY + otherHeight / 2 > y && otherY + otherHeight / 2 < y + height) {
            hit = true;
        }
        return hit;
    }

    /**
     * Picks a random direction, stores it in state and returns it; Math.abs of nextInt() % 3 or %
     * 4 gives 0..2 or 0..3 before the offset is added.
     */
    public final int chooseState(int index) {
        if (game.keepers[game.activeKeeper].busy) {
            // While the active keeper is busy, a player left of the ball picks 2..4, and one right
            // of it redraws 2 by recursion, so it gets 1, 3 or 4; at equal x the state is
            // unchanged. Otherwise the first half gives 1, 3 or 4 and the second half 2..4.
            if (game.fieldOffsetX + posX < game.fieldOffsetX + game.ball.x) {
                state = Math.abs(game.random.nextInt() % (5 - 2)) + 2;
            } else if (game.fieldOffsetX + posX > game.fieldOffsetX + game.ball.x) {
                state = Math.abs(game.random.nextInt() % (5 - 1)) + 1;
                if (state == 2) {
                    state = chooseState(index);
                }
            }
        } else if (!game.secondHalf) {
            state = Math.abs(game.random.nextInt() % (5 - 1)) + 1;
            if (state == 2) {
                state = chooseState(index);
            }
        } else if (game.secondHalf) {
            state = Math.abs(game.random.nextInt() % (5 - 2)) + 2;
        }
        return state;
    }
}
