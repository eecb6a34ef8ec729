/*
 * Moves the shared cursor of a MatchCanvas across a scrolling 528 by 416 pitch and draws a sprite
 * once per paint call, reading and writing many of the canvas's fields directly. A move begins in
 * startMove, which turns the offset from the cursor's spot to a target spot into a count of
 * 16-pixel steps, and each later paint advances it one step through stepMove, which shifts the
 * cursor and the scroll offsets together. Paint chooses the target in one of three exclusive
 * branches: a pass between the three entries of opponents or balls, a shot at a fixed spot near
 * either end that also draws matchType and may add to a score, or a pass to the entry picked by
 * kitVariant. It then tests the cursor against two goal boxes and the pitch edges, which sets
 * matchOver and pitchMode, and finally animates and draws the sprite according to matchType. The
 * fields moving, mode and steps carry a move across frames, so a new target is only chosen while
 * moving is false.
 */
import javax.microedition.lcdui.Graphics;

/**
 * All per-move state lives in the fields below and lasts from one paint call to the next; every
 * other value read or changed here belongs to game.
 */
public final class BallController {
    /**
     * Shared canvas whose cursor, scroll offsets, flags, scores and the opponents and balls arrays
     * are both read and written by paint, startMove and stepMove.
     */
    MatchCanvas game;
    /**
     * originX and originY are fixed at construction; the sprite is drawn at this point plus the
     * current scroll offsets, not at the cursor's position.
     */
    int originX;
    int originY;
    /**
     * Index into game.cursorImages, cycling 0 to 3 while input is locked, so that array needs at
     * least four images.
     */
    int frame;
    /**
     * 0 means idle; startMove sets 1, and while it is 1 the pass branches call stepMove every
     * frame; 2 and 3 make paint clear the pass flags and return to 0, and this class never sets 2
     * or 3 itself.
     */
    int mode;
    /**
     * Number of stepMove calls the current move needs; only the shot branch counts it down.
     */
    int steps;
    /**
     * stepX and stepY are subtracted from the cursor on each step, so a positive value moves the
     * cursor toward smaller coordinates, which is toward the target because startMove measures
     * start minus target.
     */
    int stepX;
    int stepY;
    /**
     * Set by startMove and cleared when a shot's steps run out or a mode 2 or 3 reset runs; every
     * target choice in paint requires it false, so no second move starts on top of one in
     * progress.
     */
    boolean moving;

    /**
     * Only the origin is stored; mode, steps, frame and the step sizes start at Java's default of
     * 0 and moving at false, so the first paint can start a move at once.
     */
    BallController(MatchCanvas game, int x, int y) {
        this.game = game;
        this.originX = x;
        this.originY = y;
    }

    /**
     * Works in a fixed order: at most one of the freeze, shot and tackle branches runs (they are
     * chained with else-if and all need matchOver false), then the goal and edge checks, then
     * animation, then drawing, so the image always reflects the state updated earlier in the same
     * frame.
     */
    public final void paint(Graphics g) {

        // Pass branch: while freezeBall is set, a pass is made among the three opponents when
        // kickRequested is set, otherwise among the three balls when ballStopped is set.
        if (game.freezeBall && !game.matchOver) {
            // i1 and j1 become the two indices other than the passer's; if the passer's index is
            // outside 0 to 2 they both stay 0.
            int i1 = 0, j1 = 0;
            // The opponents side of the pass; its rules are repeated below for game.balls with
            // activeBall in place of selectedPlayer.
            if (game.kickRequested) {
                // For example a selectedPlayer of 1 makes i1 0 and j1 2, so the two candidates are
                // always the other team members.
                if (game.selectedPlayer == 0) {
                    i1 = 1;
                    j1 = 2;
                } else if (game.selectedPlayer == 1) {
                    i1 = 0;
                    j1 = 2;
                } else if (game.selectedPlayer == 2) {
                    i1 = 0;
                    j1 = 1;
                }
                // State 1 prefers the nearest teammate with a smaller x; only when none exists
                // does it turn toward larger x and switch to state 2.
                if (game.opponents[game.selectedPlayer].state==1 && !moving) {

                    // Every scrollX term appears on both sides of each comparison and cancels, so
                    // the choice depends only on the stored x values. If the passer's x equals a
                    // teammate's, or the two teammates tie, no strict comparison matches, no move
                    // starts and moving stays false, so the choice is tried again on the next
                    // paint. This case is the passer having the largest x of the three.
                    if (game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[j1].x) {
                        // Both candidates lie at smaller x, so the larger of them is the nearer:
                        // with the passer at 300, i1 at 250 and j1 at 200, i1 is chosen.
                        if (game.scrollX + game.opponents[i1].x > game.scrollX +
                                game.opponents[j1].x) {
                            // The path runs from the cursor's screen spot to the target's; the
                            // scroll offsets are added to both ends, so the step count and sizes
                            // depend only on the stored positions.
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            // The target's selected flag stays set until the mode 2 or 3 reset
                            // clears all three flags.
                            game.opponents[i1].selected = true;
                        } else if (game.scrollX + game.opponents[i1].x < game.scrollX + game.opponents[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                        }
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[j1].x) {
                        // The passer has the smallest x, so no teammate lies at smaller x; the
                        // smaller of the two candidate x values is the nearest one on the other
                        // side.
                        if (game.scrollX + game.opponents[i1].x < game.scrollX + game.opponents[j1].x) {
                            // The expression simplifies to cursor.x - 15, whatever the old x was;
                            // with cursor.x at 200 the passer is placed at x 185.
                            game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x - (15 - (game.cursor.x - game.opponents[game.selectedPlayer].x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                            // Flipping to state 2 makes the next pass from this entry prefer
                            // larger x, matching the direction just taken.
                            game.opponents[game.selectedPlayer].state = 2;
                        } else if (game.scrollX + game.opponents[i1].x > game.scrollX + game.opponents[j1].x) {
                            game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x - (15 - (game.cursor.x - game.opponents[game.selectedPlayer].x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                            game.opponents[game.selectedPlayer].state = 2;
                        }
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[j1].x) {
                        // The passer sits between the two with i1 below it, so i1 is the nearest
                        // teammate at smaller x.
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                        game.opponents[i1].selected = true;
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[j1].x && game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[i1].x) {
                        // Mirror case: j1 is below the passer and i1 above, so j1 is chosen.
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                        game.opponents[j1].selected = true;
                    }
                } else if (game.opponents[game.selectedPlayer].state==2 && !moving) {

                    // State 2 mirrors state 1: it prefers the nearest teammate at larger x; with
                    // all teammates above it the smaller candidate x is the nearest.
                    if (game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[j1].x) {
                        if (game.scrollX + game.opponents[i1].x < game.scrollX + game.opponents[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                        } else if (game.scrollX + game.opponents[i1].x > game.scrollX + game.opponents[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                        }
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[j1].x) {
                        // The passer has the largest x, so no teammate lies at larger x; the pass
                        // goes to the nearer one below and the facing flips.
                        if (game.scrollX + game.opponents[i1].x > game.scrollX + game.opponents[j1].x) {
                            // Simplifies to cursor.x + 15; a cursor.x of 200 places the passer at
                            // 215.
                            game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x + (15 - (game.opponents[game.selectedPlayer].x - game.cursor.x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                            // Back to state 1, so the next pass from here prefers smaller x.
                            game.opponents[game.selectedPlayer].state = 1;
                        } else if (game.scrollX + game.opponents[i1].x < game.scrollX + game.opponents[j1].x) {
                            game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x + (15 - (game.opponents[game.selectedPlayer].x - game.cursor.x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                            game.opponents[game.selectedPlayer].state = 1;
                        }
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[i1].x && game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[j1].x) {
                        // i1 lies above the passer and j1 below, so i1 is the nearest teammate at
                        // larger x.
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                        game.opponents[i1].selected = true;
                    } else if (game.scrollX + game.opponents[game.selectedPlayer].x < game.scrollX + game.opponents[j1].x && game.scrollX + game.opponents[game.selectedPlayer].x > game.scrollX + game.opponents[i1].x) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                        game.opponents[j1].selected = true;
                    }
                } else if (game.opponents[game.selectedPlayer].state==3 && !moving) {

                    // State 3 applies the same rule to y: it prefers the nearest teammate with a
                    // smaller y; here the passer has the largest y, so the larger candidate y is
                    // chosen.
                    if (game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[j1].y) {
                        if (game.scrollY + game.opponents[i1].y > game.scrollY + game.opponents[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                        } else if (game.scrollY + game.opponents[i1].y < game.scrollY + game.opponents[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                        }
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[j1].y) {
                        // With the passer at the smallest y, the nearest teammate above in y is
                        // the one with the smaller y of the two.
                        if (game.scrollY + game.opponents[i1].y < game.scrollY + game.opponents[j1].y) {
                            // Simplifies to cursor.y - 5; a cursor.y of 200 moves the passer to y
                            // 195.
                            game.opponents[game.selectedPlayer].y = game.opponents[game.selectedPlayer].y - (5 - (game.cursor.y - game.opponents[game.selectedPlayer].y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                            // State 4 makes the next pass prefer larger y.
                            game.opponents[game.selectedPlayer].state = 4;
                        } else if (game.scrollY + game.opponents[i1].y > game.scrollY + game.opponents[j1].y) {
                            game.opponents[game.selectedPlayer].y = game.opponents[game.selectedPlayer].y - (5 - (game.cursor.y - game.opponents[game.selectedPlayer].y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                            game.opponents[game.selectedPlayer].state = 4;
                        }
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[j1].y) {
                        // The passer lies between the two with i1 below it in y, so i1 is taken.
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                        game.opponents[i1].selected = true;
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[j1].y && game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[i1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                        game.opponents[j1].selected = true;
                    }
                } else if (game.opponents[game.selectedPlayer].state==4 && !moving) {

                    // State 4 prefers the nearest teammate with a larger y; when both are larger,
                    // the smaller of the two is nearest.
                    if (game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[j1].y) {
                        if (game.scrollY + game.opponents[i1].y < game.scrollY + game.opponents[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                        } else if (game.scrollY + game.opponents[i1].y > game.scrollY + game.opponents[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                        }
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[j1].y) {
                        // The passer has the largest y, so the pass turns toward the nearer
                        // teammate at smaller y.
                        if (game.scrollY + game.opponents[i1].y > game.scrollY + game.opponents[j1].y) {
                            // Simplifies to cursor.y + 20, a larger offset than the 5 used when
                            // turning the other way; a cursor.y of 200 gives 220.
                            game.opponents[game.selectedPlayer].y = game.opponents[game.selectedPlayer].y + (20 - (game.opponents[game.selectedPlayer].y - game.cursor.y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                            game.opponents[i1].selected = true;
                            // Back to state 3 for the next pass.
                            game.opponents[game.selectedPlayer].state = 3;
                        } else if (game.scrollY + game.opponents[i1].y < game.scrollY + game.opponents[j1].y) {
                            game.opponents[game.selectedPlayer].y = game.opponents[game.selectedPlayer].y + (20 - (game.opponents[game.selectedPlayer].y - game.cursor.y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                            game.opponents[j1].selected = true;
                            game.opponents[game.selectedPlayer].state = 3;
                        }
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[i1].y && game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[j1].y) {
                        // i1 lies above the passer in y and j1 below, so i1 is the nearest at
                        // larger y.
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[i1].x, game.scrollY + game.opponents[i1].y);
                        game.opponents[i1].selected = true;
                    } else if (game.scrollY + game.opponents[game.selectedPlayer].y < game.scrollY + game.opponents[j1].y && game.scrollY + game.opponents[game.selectedPlayer].y > game.scrollY + game.opponents[i1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[j1].x, game.scrollY + game.opponents[j1].y);
                        game.opponents[j1].selected = true;
                    }
                }

            } else if (game.ballStopped) {
                // Balls side of the pass: the same index choice, using activeBall to pick the
                // passer among game.balls.
                if (game.activeBall == 0) {
                    i1 = 1;
                    j1 = 2;
                } else if (game.activeBall == 1) {
                    i1 = 0;
                    j1 = 2;
                } else if (game.activeBall == 2) {
                    i1 = 0;
                    j1 = 1;
                }
                // States 1 to 4 follow exactly the rules of the opponents side above, with the
                // same offsets of 15, 5 and 20 and the same state flips.
                if (game.balls[game.activeBall].state == 1 && !moving) {

                    // Passer at the largest x: the larger candidate x is the nearest teammate at
                    // smaller x.
                    if (game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[j1].x) {
                        if (game.scrollX + game.balls[i1].x > game.scrollX +
                                game.balls[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                        } else if (game.scrollX + game.balls[i1].x < game.scrollX + game.balls[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                        }
                    } else if (game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[j1].x) {
                        if (game.scrollX + game.balls[i1].x < game.scrollX + game.balls[j1].x) {
                            // Sets the ball's x to cursor.x - 15 before switching it to state 2.
                            game.balls[game.activeBall].x = game.balls[game.activeBall].x - (15 - (game.cursor.x - game.balls[game.activeBall].x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                            game.balls[game.activeBall].state = 2;
                        } else if (game.scrollX + game.balls[i1].x > game.scrollX + game.balls[j1].x) {
                            game.balls[game.activeBall].x = game.balls[game.activeBall].x - (15 - (game.cursor.x - game.balls[game.activeBall].x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                            game.balls[game.activeBall].state = 2;
                        }
                    } else if (game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[j1].x) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                        game.balls[i1].selected = true;
                    } else if (game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[j1].x && game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[i1].x) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                        game.balls[j1].selected = true;
                    }
                } else if (game.balls[game.activeBall].state == 2 && !moving) {

                    // State 2 on balls: prefers the nearest entry at larger x.
                    if (game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[j1].x) {
                        if (game.scrollX + game.balls[i1].x < game.scrollX + game.balls[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                        } else if (game.scrollX + game.balls[i1].x > game.scrollX + game.balls[j1].x) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                        }
                    } else if (game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[j1].x) {
                        if (game.scrollX + game.balls[i1].x > game.scrollX + game.balls[j1].x) {
                            // Sets the ball's x to cursor.x + 15 before switching it to state 1.
                            game.balls[game.activeBall].x = game.balls[game.activeBall].x + (15 - (game.balls[game.activeBall].x - game.cursor.x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                            game.balls[game.activeBall].state = 1;
                        } else if (game.scrollX + game.balls[i1].x < game.scrollX + game.balls[j1].x) {
                            game.balls[game.activeBall].x = game.balls[game.activeBall].x + (15 - (game.balls[game.activeBall].x - game.cursor.x));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                            game.balls[game.activeBall].state = 1;
                        }
                    } else if (game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[i1].x && game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[j1].x) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                        game.balls[i1].selected = true;
                    } else if (game.scrollX + game.balls[game.activeBall].x < game.scrollX + game.balls[j1].x && game.scrollX + game.balls[game.activeBall].x > game.scrollX + game.balls[i1].x) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                        game.balls[j1].selected = true;
                    }
                } else if (game.balls[game.activeBall].state == 3 && !moving) {

                    // State 3 on balls compares y and prefers the nearest entry with a smaller y.
                    if (game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[j1].y) {
                        if (game.scrollY + game.balls[i1].y > game.scrollY + game.balls[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                        } else if (game.scrollY + game.balls[i1].y < game.scrollY + game.balls[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                        }
                    } else if (game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[j1].y) {
                        if (game.scrollY + game.balls[i1].y < game.scrollY + game.balls[j1].y) {
                            // Sets the ball's y to cursor.y - 5 before switching to state 4.
                            game.balls[game.activeBall].y = game.balls[game.activeBall].y - (5 - (game.cursor.y - game.balls[game.activeBall].y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                            game.balls[game.activeBall].state = 4;
                        } else if (game.scrollY + game.balls[i1].y > game.scrollY + game.balls[j1].y) {
                            game.balls[game.activeBall].y = game.balls[game.activeBall].y - (5 - (game.cursor.y - game.balls[game.activeBall].y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                            game.balls[game.activeBall].state = 4;
                        }
                    } else if (game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[j1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                        game.balls[i1].selected = true;
                    } else if (game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[j1].y && game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[i1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                        game.balls[j1].selected = true;
                    }
                } else if (game.balls[game.activeBall].state == 4 && !moving) {

                    // State 4 on balls prefers the nearest entry with a larger y.
                    if (game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[j1].y) {
                        if (game.scrollY + game.balls[i1].y < game.scrollY + game.balls[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                        } else if (game.scrollY + game.balls[i1].y > game.scrollY + game.balls[j1].y) {
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                        }
                    } else if (game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[j1].y) {
                        if (game.scrollY + game.balls[i1].y > game.scrollY + game.balls[j1].y) {
                            // Sets the ball's y to cursor.y + 20 before switching to state 3.
                            game.balls[game.activeBall].y = game.balls[game.activeBall].y + (20 - (game.balls[game.activeBall].y - game.cursor.y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                            game.balls[i1].selected = true;
                            game.balls[game.activeBall].state = 3;
                        } else if (game.scrollY + game.balls[i1].y < game.scrollY + game.balls[j1].y) {
                            game.balls[game.activeBall].y = game.balls[game.activeBall].y + (20 - (game.balls[game.activeBall].y - game.cursor.y));
                            startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                            game.balls[j1].selected = true;
                            game.balls[game.activeBall].state = 3;
                        }
                    } else if (game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[i1].y && game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[j1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[i1].x, game.scrollY + game.balls[i1].y);
                        game.balls[i1].selected = true;
                    } else if (game.scrollY + game.balls[game.activeBall].y < game.scrollY + game.balls[j1].y && game.scrollY + game.balls[game.activeBall].y > game.scrollY + game.balls[i1].y) {
                        startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[j1].x, game.scrollY + game.balls[j1].y);
                        game.balls[j1].selected = true;
                    }
                }

            }

            // One step per paint; this branch does not count steps down, so stepping repeats every
            // frame for as long as mode stays 1.
            if (mode == 1) {
                stepMove();
            } else if (mode == 2) {
                // Mode 2 ends an opponents pass: all three selected flags are cleared whichever
                // one was set, and mode 0 with moving false lets the next choice start.
                game.freezeBall = false;
                game.kickRequested = false;
                moving = false;
                game.opponents[0].selected = false;
                game.opponents[1].selected = false;
                game.opponents[2].selected = false;
                mode = 0;
            } else if (mode == 3) {
                // Mode 3 ends a balls pass the same way, clearing ballStopped instead of
                // kickRequested.
                game.freezeBall = false;
                game.ballStopped = false;
                moving = false;
                game.balls[0].selected = false;
                game.balls[1].selected = false;
                game.balls[2].selected = false;
                mode = 0;
            }


        } else if (game.shotTaken && !game.matchOver) {
            // Shot branch: a new shot starts only when no move is running; canKick shoots for the
            // opponents side and kickInProgress for the balls side, with the target end chosen by
            // secondHalf.
            if (!moving && game.canKick) {
                if (!game.secondHalf) {
                    // celebrateKind comes from the cursor's zone: at or left of x 264 the y value
                    // picks 1 (y at most 166), 2 (between 166 and 256) or 3 (y 256 or more), and
                    // right of 264 it is 4; for example (100, 200) gives 2 and (300, 50) gives 4.
                    if (game.scrollX + game.cursor.x <= 264 + game.scrollX) {
                        if (game.scrollY + game.cursor.y <= 166 + game.scrollY){
                            game.celebrateKind = 1;}
                        else if (game.scrollY + game.cursor.y > 166 + game.scrollY && game.scrollY + game.cursor.y < 256 + game.scrollY){
                            game.celebrateKind = 2;}
                        else if (game.scrollY + game.cursor.y >= 256 + game.scrollY){
                            game.celebrateKind = 3;}
                    } else if (game.scrollX + game.cursor.x > 264 + game.scrollX){
                        game.celebrateKind = 4;}
                    // Target spot is (42, 178) plus the scroll offsets, written as 52 - 10 and 208
                    // - 30.
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + 52 - 10, game.scrollY + 208 - 30);
                    // Unless already in state 1, the kicker is put at cursor.x + 15 and cursor.y +
                    // 10 and set to state 1 before its x picks the odds.
                    if (game.opponents[game.selectedPlayer].state!=1) {
                        game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x + (15 - (game.opponents[game.selectedPlayer].x - game.cursor.x));
                        game.opponents[game.selectedPlayer].y = game.cursor.y + 10;
                        game.opponents[game.selectedPlayer].state = 1;
                    }
                    // The kicker's x sets the odds of matchType 1. Below 190 the chance is about 1
                    // in 3 and a hit adds a home goal. From 190 to 260 it is about 1 in 4, with a
                    // home goal too. Beyond 260 the result is always 2.
                    if (game.opponents[game.selectedPlayer].x < 190) {
                        // Java's % keeps the sign of nextInt(), so Math.abs is needed before
                        // adding 1; the result is 1, 2 or 3, and the next two lines fold
                        // everything except 1 into 2.
                        game.matchType = Math.abs(game.random.nextInt() % 3) +
                                1;
                        if (game.matchType != 1)
                            game.matchType = 2;
                        if (game.matchType == 1)
                            game.scoreHome = game.scoreHome + 1;
                    } else if (game.opponents[game.selectedPlayer].x <= 260) {
                        game.matchType = Math.abs(game.random.nextInt() % 4) +
                                1;
                        if (game.matchType != 1)
                            game.matchType = 2;
                        if (game.matchType == 1)
                            game.scoreHome = game.scoreHome + 1;
                    } else if (game.opponents[game.selectedPlayer].x > 260)
                        game.matchType = 2;
                    // pitchMode 1 records which end this first-half shot was aimed at.
                    game.pitchMode = 1;
                } else if (game.secondHalf) {
                    // Second half mirrors the zones: the cursor at or right of x 264 picks 1 to 3
                    // by the same y limits, left of 264 gives 4.
                    if (game.scrollX + game.cursor.x >= 264 + game.scrollX) {
                        if (game.scrollY + game.cursor.y <= 166 + game.scrollY){
                            game.celebrateKind = 1;}
                        else if (game.scrollY + game.cursor.y > 166 + game.scrollY && game.scrollY + game.cursor.y < 256 + game.scrollY){
                            game.celebrateKind = 2;}
                        else if (game.scrollY + game.cursor.y >= 256 + game.scrollY){
                            game.celebrateKind = 3;}
                    } else if (game.scrollX + game.cursor.x < 264 + game.scrollX){
                        game.celebrateKind = 4;}
                    // Target spot is (486, 178) plus the scroll offsets, computed as 528 - 42 and
                    // 208 - 30.
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX - 42 + 528, game.scrollY + 208 - 30);
                    // Unless already in state 2, the kicker is put at cursor.x - 15 and cursor.y +
                    // 10 and faces state 2.
                    if (game.opponents[game.selectedPlayer].state!=2) {
                        game.opponents[game.selectedPlayer].x = game.opponents[game.selectedPlayer].x - (15 - (game.cursor.x - game.opponents[game.selectedPlayer].x));
                        game.opponents[game.selectedPlayer].y = game.cursor.y + 10;
                        game.opponents[game.selectedPlayer].state = 2;
                    }
                    // The odds mirror the first half: above 338 about 1 in 3 with a home goal,
                    // 270..338 about 1 in 4 with a home goal, and below 270 always 2.
                    if (game.opponents[game.selectedPlayer].x > 338) {
                        // Same draw of 1 to 3 as the first half; only a 1 is kept and adds to
                        // scoreHome.
                        game.matchType = Math.abs(game.random.nextInt() % 3) +
                                1;
                        if (game.matchType != 1)
                            game.matchType = 2;
                        if (game.matchType == 1)
                            game.scoreHome = game.scoreHome + 1;
                    } else if (game.opponents[game.selectedPlayer].x >= 270) {
                        // A draw of 1 to 4; a 1 adds to scoreHome, anything else becomes 2.
                        game.matchType = Math.abs(game.random.nextInt() % 4) +
                                1;
                        if (game.matchType != 1)
                            game.matchType = 2;
                        if (game.matchType == 1)
                            game.scoreHome = game.scoreHome + 1;
                    } else if (game.opponents[game.selectedPlayer].x < 270)
                        game.matchType = 2;
                    // pitchMode 2 records the other end.
                    game.pitchMode = 2;
                }
            } else if (!moving && game.kickInProgress) {
                // Balls-side shot, aimed at the end opposite the opponents' shot in the same half;
                // its odds do not depend on position and a 1 adds to scoreAway.
                if (!game.secondHalf) {
                    // Zones for this shot use x at or right of 264 for kinds 1 to 3, with the same
                    // y limits of 166 and 256.
                    if (game.scrollX + game.cursor.x >= 264 + game.scrollX) {
                        if (game.scrollY + game.cursor.y <= 166 + game.scrollY){
                            game.celebrateKind = 1;}
                        else if (game.scrollY + game.cursor.y > 166 + game.scrollY && game.scrollY + game.cursor.y < 256 + game.scrollY){
                            game.celebrateKind = 2;}
                        else if (game.scrollY + game.cursor.y >= 256 + game.scrollY){
                            game.celebrateKind = 3;}
                    } else if (game.scrollX + game.cursor.x < 264 + game.scrollX){
                        game.celebrateKind = 4;}
                    // Aimed at (486, 178) plus scroll, the same spot as the opponents' second-half
                    // shot.
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX - 42 + 528, game.scrollY + 208 - 30);
                    // The active ball is set to state 2 with x at cursor.x - 15 and y at cursor.y
                    // + 10 unless it is already in state 2.
                    if (game.balls[game.activeBall].state!=2) {
                        game.balls[game.activeBall].x = game.balls[game.activeBall].x - (15 - (game.cursor.x - game.balls[game.activeBall].x));
                        game.balls[game.activeBall].y = game.cursor.y + 10;
                        game.balls[game.activeBall].state = 2;
                    }
                    // Always a draw of 1 to 3, folded to 1 or 2 below.
                    game.matchType = Math.abs(game.random.nextInt() % 3) +
                            1;
                    if (game.matchType != 1)
                        game.matchType = 2;
                    if (game.matchType == 1)
                        game.scoreAway = game.scoreAway + 1;
                    // Records end 2, matching the target spot.
                    game.pitchMode = 2;
                } else if (game.secondHalf) {
                    // Second-half balls shot: zones flip back to x at or left of 264 for kinds 1
                    // to 3.
                    if (game.scrollX + game.cursor.x <= 264 + game.scrollX) {
                        if (game.scrollY + game.cursor.y <= 166 + game.scrollY){
                            game.celebrateKind = 1;}
                        else if (game.scrollY + game.cursor.y > 166 + game.scrollY && game.scrollY + game.cursor.y < 256 + game.scrollY){
                            game.celebrateKind = 2;}
                        else if (game.scrollY + game.cursor.y >= 256 + game.scrollY){
                            game.celebrateKind = 3;}
                    } else if (game.scrollX + game.cursor.x > 264 + game.scrollX){
                        game.celebrateKind = 4;}
                    // Aimed at (42, 178) plus scroll.
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + 52 - 10, game.scrollY + 208 - 30);
                    // The active ball faces state 1 at cursor.x + 15 and cursor.y + 10 unless
                    // already in state 1.
                    if (game.balls[game.activeBall].state!=1) {
                        game.balls[game.activeBall].x = game.balls[game.activeBall].x + (15 - (game.balls[game.activeBall].x - game.cursor.x));
                        game.balls[game.activeBall].y = game.cursor.y + 10;
                        game.balls[game.activeBall].state = 1;
                    }
                    // Same 1-in-3 draw, scoring to scoreAway.
                    game.matchType = Math.abs(game.random.nextInt() % 3) +
                            1;
                    if (game.matchType != 1)
                        game.matchType = 2;
                    if (game.matchType == 1)
                        game.scoreAway = game.scoreAway + 1;
                    // Records end 1.
                    game.pitchMode = 1;
                }
            }
            // Counts the shot down one step per paint, including the frame it starts in. With
            // steps at 16 the cursor moves on 16 frames, celebrating is set as steps falls from 2
            // to 1, and the following frame finds 0 and ends the shot. If startMove produced 0
            // steps, the shot ends in the same frame and celebrating is never set.
            if (steps > 0) {
                stepMove();
                steps--;
                if (steps == 1)
                    game.celebrating = true;
            } else if (steps <= 0) {
                // Clearing shotTaken leaves this branch, and clearing moving lets the goal checks
                // below and a later shot start.
                moving = false;
                game.shotTaken = false;
            }
        } else if (game.tackleDone && !game.matchOver) {
            // Tackle branch: pitchMode 1 passes to a balls entry and 2 to an opponents entry, with
            // kitVariant 1 to 3 picking index 0 to 2; any other kitVariant starts nothing.
            if (game.pitchMode == 1) {
                if (game.kitVariant == 1 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[0].x, game.scrollY + game.balls[0].y);
                    game.balls[0].selected = true;
                } else if (game.kitVariant == 2 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[1].x, game.scrollY + game.balls[1].y);
                    game.balls[1].selected = true;
                } else if (game.kitVariant == 3 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.balls[2].x, game.scrollY + game.balls[2].y);
                    game.balls[2].selected = true;
                }
            } else if (game.pitchMode == 2) {
                if (game.kitVariant == 1 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[0].x, game.scrollY + game.opponents[0].y);
                    game.opponents[0].selected = true;
                } else if (game.kitVariant == 2 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[1].x, game.scrollY + game.opponents[1].y);
                    game.opponents[1].selected = true;
                } else if (game.kitVariant == 3 && !moving) {
                    startMove(game.scrollX + game.cursor.x, game.scrollY + game.cursor.y, game.scrollX + game.opponents[2].x, game.scrollY + game.opponents[2].y);
                    game.opponents[2].selected = true;
                }
            }
            // Mode 1 steps as in the pass branch; mode 3 is not handled here, so only mode 2 ends
            // a tackle pass.
            if (mode == 1) {
                stepMove();
            } else if (mode == 2) {
                // The reset clears the selected flags of both arrays, since this branch can mark
                // an entry in either one.
                game.freezeBall = false;
                moving = false;

                game.balls[0].selected = false;
                game.balls[1].selected = false;
                game.balls[2].selected = false;
                game.opponents[0].selected = false;
                game.opponents[1].selected = false;
                game.opponents[2].selected = false;
                mode = 0;
                // Clearing tackleDone leaves the branch so the next frame does not start another
                // pass.
                game.tackleDone = false;
            }
        }
        // Goal checks run only outside a pass or shot and while inputLocked is set; each goal is
        // tested until its flag turns true, after which it is no longer re-tested.
        if (!game.freezeBall && !game.shotTaken && game.inputLocked) {
            if (!game.penaltyKick) {
                // Left goal box is 25 by 60 at (50, 181) plus scroll, tested against a 14 by 14
                // box centred on the cursor. A cursor at (60, 200) with no scroll gives a box
                // corner at (53, 193), inside 50 to 75 and 181 to 241, so the test passes.
                game.penaltyKick = intersects(g, game.scrollX + 52 + 10 - 10 - 2,
                        game.scrollY + 208 + 16 - 43, 25, 60, game.scrollX +
                                game.cursor.x - 7, game.scrollY + game.cursor.y - 7,
                        14, 14);
                // kickDirection splits the 60-pixel box by cursor.y: at most 200 gives -15, 224 or
                // more gives 15, and 201 to 223 gives 0; the value only chooses where the sprite
                // is drawn in the goal.
                if (game.penaltyKick) {
                    if (game.cursor.y <= 200)
                        game.kickDirection = -15;
                    else if (game.cursor.y >= 224)
                        game.kickDirection = 15;
                    else
                        game.kickDirection = 0;
                    // matchOver stops all three movement branches from the next frame.
                    game.matchOver = true;
                    game.pitchMode = 1;
                }
            }
            // Right goal box is the same size at (454, 181) plus scroll, computed as 528 - 62 -
            // 12.
            if (!game.ballAway) {
                game.ballAway = intersects(g, game.scrollX - 62 + 528 - 12,
                        game.scrollY + 208 + 16 -
                                43, 25, 60, game.scrollX + game.cursor.x - 7, game.scrollY +
                                game.cursor.y - 7, 14, 14);
                if (game.ballAway) {
                    if (game.cursor.y <= 200)
                        game.kickDirection = -15;
                    else if (game.cursor.y >= 224)
                        game.kickDirection = 15;
                    else
                        game.kickDirection = 0;
                    game.matchOver = true;
                    // pitchMode 2 marks the right-hand end, as 1 marks the left.
                    game.pitchMode = 2;
                }
            }
        }

        // The cursor leaving the 0 to 528 width ends the match with specialKick set; pitchMode
        // names the side it left from.
        if (game.cursor.x < 0) {
            game.matchOver = true;
            game.pitchMode = 1;
            game.specialKick = true;
        } else if (game.cursor.x > 528) {
            game.matchOver = true;
            game.pitchMode = 2;
            game.specialKick = true;
        }
        // Leaving the 0 to 416 height also ends it, with the side chosen by x against 264; when
        // both x and y are out, this check runs last, and for x below 0 or above 528 it picks the
        // same pitchMode as the x check.
        if (game.cursor.y < 0) {
            if (game.cursor.x <= 264) {
                game.matchOver = true;
                game.pitchMode = 1;
                game.specialKick = true;
            } else if (game.cursor.x > 264) {
                game.matchOver = true;
                game.pitchMode = 2;
                game.specialKick = true;
            }
        } else if (game.cursor.y > 416) {
            if (game.cursor.x <= 264) {
                game.matchOver = true;
                game.pitchMode = 1;
                game.specialKick = true;
            } else if (game.cursor.x > 264) {
                game.matchOver = true;
                game.pitchMode = 2;
                game.specialKick = true;
            }
        }
        // Advances the animation on even frameCounter values only, so each image shows for two
        // frames while input is locked.
        if (game.inputLocked) {
            if ((game.frameCounter % 2) == 0)
                frame++;

            // Wraps after index 3, keeping frame within 0 to 3.
            if (frame > 3)
                frame = 0;
        }

        // matchType 0 means no shot result yet: draw the sprite normally, or in a goal once one of
        // the goal boxes was hit.
        if (game.matchType == 0) {
            if (!game.penaltyKick && !game.ballAway) {
                g.setColor(0, 0, 0);
                // Blinks a 7-pixel dot just off the origin: frameCounter values 0 to 4 of each 10
                // show it, 5 to 9 hide it, and only while input is locked.
                if ((game.frameCounter % 10) < 5 && game.inputLocked)
                    g.fillArc(game.scrollX + originX - 2, game.scrollY + originY - 2, 7, 7, 0, 360);

                // HCENTER and VCENTER place the image's centre on the origin point shifted by the
                // scroll offsets.
                g.drawImage(game.cursorImages[frame], game.scrollX + originX, game.scrollY + originY, Graphics.HCENTER | Graphics.VCENTER);
            } else if (game.penaltyKick ||
                    game.ballAway) {
                // Left goal sprite positions by kickDirection, before scroll: (75, 188) for
                // negative, (72, 224) for positive, (70, 204) for 0.
                if (game.penaltyKick) {
                    if (game.kickDirection < 0)
                        g.drawImage(game.cursorImages[1], game.scrollX + 52 + 10 + 13,
                                game.scrollY + 208 + 16 - 36, Graphics.HCENTER | Graphics.VCENTER);
                    else if (game.kickDirection > 0)
                        g.drawImage(game.cursorImages[1], game.scrollX + 52 + 10 + 10,
                                game.scrollY + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);
                    else if (game.kickDirection == 0)
                        g.drawImage(game.cursorImages[1], game.scrollX + 52 + 18,
                                game.scrollY + 208 + 16 - 20, Graphics.HCENTER | Graphics.VCENTER);
                }
                // Right goal sprite positions, before scroll: (456, 188) for negative, (456, 224)
                // for positive, (458, 204) for 0.
                if (game.ballAway) {
                    if (game.kickDirection < 0)
                        g.drawImage(game.cursorImages[1], game.scrollX - 62 + 528 - 10,
                                game.scrollY + 208 + 16 - 36, Graphics.HCENTER | Graphics.VCENTER);
                    else if (game.kickDirection > 0)
                        g.drawImage(game.cursorImages[1], game.scrollX - 62 + 528 - 10,
                                game.scrollY + 208 + 16, Graphics.HCENTER | Graphics.VCENTER);
                    else if (game.kickDirection == 0)
                        g.drawImage(game.cursorImages[1], game.scrollX - 62 + 528 - 8,
                                game.scrollY + 208 + 16 - 20, Graphics.HCENTER | Graphics.VCENTER);
                }
            }

        } else if (game.matchType == 1) {
            // matchType 1 is the draw that added to a score: the sprite moves normally while the
            // shot runs, and once shotTaken clears it is shown fixed beside the kicking side's
            // end.
            if (game.shotTaken) {
                g.setColor(0, 0, 0);
                if ((game.frameCounter % 10) < 5 && game.inputLocked)
                    g.fillArc(game.scrollX + originX - 2, game.scrollY + originY - 2, 7, 7, 0, 360);

                g.drawImage(game.cursorImages[frame], game.scrollX + originX, game.scrollY + originY, Graphics.HCENTER | Graphics.VCENTER);
            } else if (!game.shotTaken) {
                // (20, 188) plus scroll for the opponents side, (508, 188) for the balls side;
                // each is drawn only while its side's flag is set.
                if (game.canKick)
                    g.drawImage(game.cursorImages[0], game.scrollX + 20, game.scrollY + 208 - 20, Graphics.HCENTER | Graphics.VCENTER);
                if (game.kickInProgress)
                    g.drawImage(game.cursorImages[0], game.scrollX - 20 + 528, game.scrollY + 208 - 20, Graphics.HCENTER | Graphics.VCENTER);
            }
        } else if (game.matchType == 2 && !game.celebrating) {
            // matchType 2 draws the normal sprite until celebrating is set; any other matchType
            // value draws nothing.
            g.setColor(0, 0, 0);
            if ((game.frameCounter % 10) < 5 && game.inputLocked)
                g.fillArc(game.scrollX + originX - 2, game.scrollY + originY - 2, 7, 7, 0, 360);

            g.drawImage(game.cursorImages[frame], game.scrollX + originX, game.scrollY + originY, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    // True if a corner or the centre of the second rectangle lies strictly inside the first.
    public final boolean intersects(Graphics g, int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Tests the top-left, top-right, bottom-right and bottom-left corners of the second box,
        // then its centre, with strict comparisons, so a point lying exactly on an edge does not
        // count; g is not read.
        boolean flag = false;
        // Top-left corner; for example a second box at (51, 182) inside a first box at (50, 181)
        // of 25 by 60 passes here.
        if (x2 > x1 && x2 < x1 + w1 && y2 > y1 && y2 < y1 + h1) {
            flag = true;
        } else if (x2 + w2 > x1 && x2 + w2 < x1 + w1 && y2 > y1 && y2 <
                y1 + h1) {
            flag = true;
        } else if (x2 + w2 > x1 && x2 + w2 < x1 + w1 && y2 + h2 > y1 && y2 + h2 < y1 + h1) {
            flag = true;
        } else if (x2 > x1 && x2 < x1 + w1 && y2 + h2 > y1 && y2 + h2 <
                y1 + h1) {
            flag = true;
        } else if (x2 + w2 / 2 > x1 && x2 + w2 / 2 < x1 + w1 && y2 + h2 / 2 > y1 && y2 + h2 / 2 < y1 + h1) {
            // Reached through the centre test, where integer halves of w2 and h2 locate the
            // centre; for a 14 by 14 box it is 7 pixels in from the top-left.
            flag = true;
        }
        return flag;
    }

    // Splits the path from (x1, y1) to (x2, y2) into steps of 16 pixels along the longer axis.
    public final void startMove(int x1, int y1, int x2, int y2) {
        // Only the step computation sits in the try block; moving and mode are set after it,
        // whether or not it throws.
        try {
            // x3 and y3 are start minus target, so a target to the left gives a positive x3 and a
            // positive stepX, which stepMove subtracts.
            int x3 = x1 - x2;
            int y3 = y1 - y2;
            int z = 0;
            // The longer axis moves a full 16 pixels per step and sets the step count; the shorter
            // axis gets its share per step.
            if (Math.abs(x3) > Math.abs(y3)) {
                // Division truncates before Math.abs; from (300, 200) to (42, 178) x3 is 258,
                // giving 16 steps that cover 256 pixels, with the last 2 left over.
                steps = Math.abs(x3 / 16);
                if (x3 >= 0)
                    stepX = 16;
                else if (x3 < 0)
                    stepX = -16;
                // In that example stepY is 22 / 16 = 1, so 16 steps cover 16 of the 22 pixels in
                // y; if steps is 0 the division is skipped and stepY stays 0.
                if (steps > 0)
                    stepY = y3 / steps;
                else
                    stepY = 0;
            } else if (Math.abs(x3) < Math.abs(y3)) {
                steps = Math.abs(y3 / 16);
                // Same sharing for x when y is the longer axis, truncated toward zero.
                if (steps > 0)
                    stepX = x3 / steps;
                else
                    stepX = 0;
                if (y3 >= 0)
                    stepY = 16;
                else if (y3 < 0)
                    stepY = -16;
            } else if (Math.abs(x3) == Math.abs(y3)) {
                // Equal offsets move 16 on both axes each step. When both offsets are 0 this
                // branch also runs, giving 0 steps while stepX and stepY are set to 16.
                steps = Math.abs(x3 / 16);
                if (x3 >= 0)
                    stepX = 16;
                else if (x3 < 0)
                    stepX = -16;
                if (y3 >= 0)
                    stepY = 16;
                else if (y3 < 0)
                    stepY = -16;
            }
        } catch (Exception ex) {
            // Reports to standard output only; the move is still marked as started below.
            System.out.println("Exception=>>  " + ex);
        }
        // Marks a move in progress: moving blocks a new target choice, and mode 1 makes the pass
        // branches call stepMove.
        moving = true;
        mode = 1;
    }

    // Moves the cursor one step, scrolling the view while the cursor is inside the scroll band.
    public final void stepMove() {
        // Horizontal movement has three zones keyed on cursor.x: beyond 404, between 128 and 404,
        // and at or below 128; only the middle band scrolls.
        if (stepX > 0) {
            // Beyond 404 the cursor moves alone and is clamped at 404, so a step crossing 404
            // stops there and the next step starts scrolling.
            if (game.scrollX + game.cursor.x > 404 + game.scrollX) {
                game.cursor.x -= stepX;
                if (game.cursor.x < 404)
                    game.cursor.x = 404;
            } else if (game.scrollX + game.cursor.x > 128 + game.scrollX) {
                // Inside the band scrollX rises by exactly what cursor.x loses, so scrollX +
                // cursor.x stays the same and the cursor holds its screen spot while the view
                // scrolls.
                game.scrollX += stepX;
                game.cursor.x -= stepX;
                // Crossing below 128 snaps to the band's end: with stepX 16, cursor.x 136 and
                // scrollX -40, the step gives 120 and -24, which snap to 128 and -32.
                if (game.cursor.x < 128) {
                    game.scrollX = -32;
                    game.cursor.x = 128;
                }
            } else if (game.scrollX + game.cursor.x <= 128 + game.scrollX)
                game.cursor.x -= stepX;
        } else if (stepX < 0) {
            // Negative stepX moves the cursor toward larger x, using the same zones in reverse:
            // below 128 it moves alone and is clamped at 128.
            if (game.scrollX + game.cursor.x < 128 + game.scrollX) {
                game.cursor.x -= stepX;
                if (game.cursor.x > 128)
                    game.cursor.x = 128;
            } else if (game.scrollX + game.cursor.x < 404 + game.scrollX) {
                // Band movement toward larger x, keeping scrollX + cursor.x the same.
                game.scrollX += stepX;
                game.cursor.x -= stepX;
                // Crossing above 404 snaps the cursor to 404 and scrollX to -320.
                if (game.cursor.x > 404) {
                    game.scrollX = -320;
                    game.cursor.x = 404;
                }
            } else if (game.scrollX + game.cursor.x >= 404 + game.scrollX)
                game.cursor.x -= stepX;
        }
        // Vertical movement uses the same three-zone pattern with a band of 160 to 252.
        if (stepY > 0) {
            // Beyond 252 the cursor moves alone in y and is clamped at 252.
            if (game.scrollY + game.cursor.y > 252 + game.scrollY) {
                game.cursor.y -= stepY;
                if (game.cursor.y < 252)
                    game.cursor.y = 252;
            } else if (game.scrollY + game.cursor.y > 160 + game.scrollY) {
                // Inside the band scrollY and cursor.y change by opposite amounts, so their sum
                // stays the same.
                game.scrollY += stepY;
                game.cursor.y -= stepY;
                // Crossing below 160 snaps to cursor.y 160 and scrollY -56.
                if (game.cursor.y < 160) {
                    game.scrollY = -56;
                    game.cursor.y = 160;
                }
            } else if (game.scrollY + game.cursor.y <= 160 + game.scrollY)
                game.cursor.y -= stepY;
        } else if (stepY < 0) {
            // Negative stepY moves toward larger y; below 160 the cursor moves alone and is
            // clamped at 160.
            if (game.scrollY + game.cursor.y < 160 + game.scrollY) {
                game.cursor.y -= stepY;
                if (game.cursor.y > 160)
                    game.cursor.y = 160;
            } else if (game.scrollY + game.cursor.y < 252 + game.scrollY) {
                // Band movement toward larger y, keeping scrollY + cursor.y the same.
                game.scrollY += stepY;
                game.cursor.y -= stepY;
                // Crossing above 252 snaps to cursor.y 252 and scrollY -152.
                if (game.cursor.y > 252) {
                    game.scrollY = -152;
                    game.cursor.y = 252;
                }
            } else if (game.scrollY + game.cursor.y >= 252 + game.scrollY)
                game.cursor.y -= stepY;
        }
    }
}
