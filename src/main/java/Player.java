/*
 * Moves and draws one striker on a pitch 528 units wide that scrolls under the screen.
 * updateAndDraw runs once per frame with the striker's index and first sets a side margin from y.
 * A striker that is not the active player then wanders by a simple AI. The active one follows its
 * direction state, dragging the ball and scrolling fieldX/fieldY while it holds it. It then tests
 * for picking up a loose ball, advances the run animation and draws a pointer and a sprite. x and
 * y are pitch coordinates; the screen position is fieldX + x and fieldY + y, all shared through
 * GameState.
 */
import javax.microedition.lcdui.Graphics;

public class Player {
	GameState match;
	int x;
	int y;
	int animFrame;
	/**
	 * Direction: 1 moves left, 2 right, 3 up the screen (back), 4 down (front); it also picks the
	 * sprite set.
	 */
	int state;
	/**
	 * Inset from each side, in pitch units, recomputed every frame from y; the usable x range is
	 * sideMargin to 528 - sideMargin.
	 */
	int sideMargin;
	boolean hasBall;
	int timer;
	/**
	 * Counts AI steps in one direction; past 15 a new direction is drawn.
	 */
	int stepCounter;
	/**
	 * Top of the AI striker's vertical band, set from its index.
	 */
	int laneY;
	/**
	 * While set, neither movement branch runs, but ball pickup, animation and drawing still do.
	 */
	boolean targeted;

	Player(int state, int x, int y, GameState g) {
		match = g;
		this.state = state;
		this.x = x;
		this.y = y;
		// Starts at the pickup threshold of 10, which this class never changes.
		timer = 10;
		stepCounter = 0;
	}

	public void updateAndDraw(int strikerNumber, Graphics g) {
		// The margin grows as y shrinks: 84 up to y 88, then 4 less for each further 18 units. For
		// example, y 100 falls in the 106 band and gives 80, and anything past 394 gets 12.
		if (y <= 0 + 70) {
			sideMargin = 84;
		} else if (y <= 0 + 88) {
			sideMargin = 84;
		} else if (y <= 0 + 106) {
			sideMargin = 80;
		} else if (y <= 0 + 124) {
			sideMargin = 76;
		} else if (y <= 0 + 142) {
			sideMargin = 72;
		} else if (y <= 0 + 160) {
			sideMargin = 68;
		} else if (y <= 0 + 178) {
			sideMargin = 64;
		} else if (y <= 0 + 196) {
			sideMargin = 60;
		} else if (y <= 0 + 214) {
			sideMargin = 56;
		} else if (y <= 0 + 232) {
			sideMargin = 52;
		} else if (y <= 0 + 250) {
			sideMargin = 48;
		} else if (y <= 0 + 268) {
			sideMargin = 44;
		} else if (y <= 0 + 286) {
			sideMargin = 40;
		} else if (y <= 0 + 304) {
			sideMargin = 36;
		} else if (y <= 0 + 322) {
			sideMargin = 32;
		} else if (y <= 0 + 340) {
			sideMargin = 28;
		} else if (y <= 0 + 358) {
			sideMargin = 24;
		} else if (y <= 0 + 376) {
			sideMargin = 20;
		} else if (y <= 0 + 394) {
			sideMargin = 16;
		} else if (y > 0 + 394) {
			sideMargin = 12;
		}
		// AI
		if (strikerNumber != match.activePlayer && !targeted
				&& !match.playPhaseComplete && match.ballInPlay) {
			// Each index has its own lane 118 units tall, starting at 52, 170 and 288. An index
			// outside 0 to 2 keeps the previous laneY.
			if (strikerNumber == 0) {
				laneY = 52;
			} else if (strikerNumber == 1) {
				laneY = 170;
			} else if (strikerNumber == 2) {
				laneY = 288;
			}
			// fieldX appears on both sides, so the test is just x > sideMargin. Speed drops from 6
			// to 4 while playerHasBall is set. After 16 steps chooseDirection draws a new state;
			// at the edge the direction flips.
			if (state == 1) {
				if (match.fieldX + x > 0 + sideMargin + match.fieldX) {
					if (!match.playerHasBall) {
						x -= 6;
					} else {
						x -= 4;
					}
					stepCounter++;
					if (stepCounter > 15) {
						state = chooseDirection(strikerNumber);
						stepCounter = 0;
					}
				} else {
					state = 2;
				}
			} else if (state == 2) {
				if (match.fieldX + x < 0 - sideMargin + 528
						+ match.fieldX) {
					if (!match.playerHasBall) {
						x += 6;
					} else {
						x += 4;
					}
					stepCounter++;
					if (stepCounter > 15) {
						state = chooseDirection(strikerNumber);
						stepCounter = 0;
					}
				} else {
					state = 1;
				}

			}
			// This is a separate if, not an else-if, so a vertical state just drawn by
			// chooseDirection above moves in the same frame. The striker bounces between laneY +
			// 40 and laneY + 78, for example 210 to 248 for striker 1.
			if (state == 3) {
				if (match.fieldY + y > laneY + match.fieldY + 40) {
					if (!match.playerHasBall) {
						y -= 6;
					} else {
						y -= 4;
					}
					stepCounter++;
					if (stepCounter > 15) {
						state = chooseDirection(strikerNumber);
						stepCounter = 0;
					}
				} else {
					state = 4;
				}
			} else if (state == 4) {
				if (match.fieldY + y < laneY + 118 + match.fieldY - 40) {
					if (!match.playerHasBall) {
						y += 6;
					} else {
						y += 4;
					}
					stepCounter++;
					if (stepCounter > 15) {
						state = chooseDirection(strikerNumber);
						stepCounter = 0;
					}
				} else {
					state = 3;
				}

			}
		}

		// Human Control
		else if (strikerNumber == match.activePlayer && !targeted
				&& !match.playPhaseComplete && match.ballInPlay) {
			// moving with the ball
			if (hasBall) {
				// increasing moveRandomCounter to control defenders movement
				match.aiPlayers[0].moveRandomCounter++;
				match.aiPlayers[1].moveRandomCounter++;
				match.aiPlayers[2].moveRandomCounter++;

				// moving left side:
				if (state == 1) {
					// The player stays at least 15 units right of the ball it pushes left. If it
					// is closer, x is moved to ball.x + 15 and y is set 10 below the ball.
					if (x - match.ball.x < 15) {
						x += (15 - (x - match.ball.x));
						y = 10 + match.ball.y;
					}
					// There are three zones. Past 440, ball and player move without scrolling.
					// Between 88 and 440 the view scrolls right by 4, which cancels their 4-unit
					// move on screen. With fieldX at 0 they move until the ball reaches
					// sideMargin.
					if (match.fieldX + match.ball.x > 440 + match.fieldX) {
						match.ball.x -= 4;
						x -= 4;
					} else if (match.fieldX + match.ball.x > 88
							+ match.fieldX && match.fieldX != 0) {
						match.fieldX += 4;
						match.ball.x -= 4;
						x -= 4;
						// Clamps the scroll at 0 and hands back the excess. For example, fieldX -2
						// plus 4 is 2, so fieldX becomes 0 and ball and player move 2 right,
						// keeping their screen spot.
						if (match.fieldX > 0) {
							int overshoot = match.fieldX;
							match.fieldX = 0;
							match.ball.x += overshoot;
							x += overshoot;
						}
					} else if (match.ball.x > 0 + sideMargin) {
						match.ball.x -= 4;
						x -= 4;
					}
				}
				// moving right side:
				else if (state == 2) {
					// Mirror of the left case: the player is kept at least 15 units left of the
					// ball.
					if (match.ball.x - x < 15) {
						x -= (15 - (match.ball.x - x));
						y = 10 + match.ball.y;
					}
					if (match.fieldX + match.ball.x < 88 + match.fieldX) {
						match.ball.x += 4;
						x += 4;
					} else if (match.fieldX + match.ball.x < 440
							+ match.fieldX && match.fieldX != -352) {
						match.fieldX -= 4;
						match.ball.x += 4;
						x += 4;
						// -352 is the farthest scroll. For example, fieldX -350 minus 4 gives
						// -354, so the overshoot of 2 is handed back.
						if (match.fieldX < -352) {
							int overshoot = -352 - match.fieldX;
							match.fieldX = -352;
							match.ball.x -= overshoot;
							x -= overshoot;
						}
					} else if (match.ball.x < -sideMargin + 528) {
						match.ball.x += 4;
						x += 4;
					}
				}

				// moving back side:
				if (state == 3) {
					// Moving up, the player stays at least 20 units below the ball and takes its
					// x.
					if (y - match.ball.y < 20) {
						y += (20 - (y - match.ball.y));
						x = match.ball.x;
					}
					// Same three zones vertically: above 312 move, between 104 and 312 scroll
					// fieldY toward 0, otherwise move until the ball's y reaches 72. In each zone,
					// a ball past a side margin also shifts 4 inward as it climbs.
					if (match.fieldY + match.ball.y > 312 + match.fieldY) {
						if (match.fieldX + match.ball.x < sideMargin
								+ match.fieldX) {
							match.ball.y -= 4;
							y -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fieldX + match.ball.x > -sideMargin
								+ 528 + match.fieldX) {
							match.ball.y -= 4;
							y -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.ball.y -= 4;
							y -= 4;
						}
					} else if (match.fieldY + match.ball.y > 104
							+ match.fieldY && match.fieldY != 0) {
						if (match.fieldX + match.ball.x < sideMargin
								+ match.fieldX) {
							match.fieldY += 4;
							match.ball.y -= 4;
							y -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fieldX + match.ball.x > -sideMargin
								+ 528 + match.fieldX) {
							match.fieldY += 4;
							match.ball.y -= 4;
							y -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.fieldY += 4;
							match.ball.y -= 4;
							y -= 4;
						}
						// Clamps fieldY at 0 the same way as fieldX.
						if (match.fieldY > 0) {
							int overshoot = match.fieldY;
							match.fieldY = 0;
							match.ball.y += overshoot;
							y += overshoot;
						}
					} else if (match.ball.y > 0 + 72) {
						if (match.fieldX + match.ball.x < sideMargin
								+ match.fieldX) {
							match.ball.y -= 4;
							y -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fieldX + match.ball.x > -sideMargin
								+ 528 + match.fieldX) {
							match.ball.y -= 4;
							y -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.ball.y -= 4;
							y -= 4;
						}
					}
				}

				// moving front side:
				else if (state == 4) {
					// Moving down, the player keeps at least 5 units above the ball and takes its
					// x.
					if (match.ball.y - y < 5) {
						y -= (5 - (match.ball.y - y));
						x = match.ball.x;
					}
					if (match.fieldY + match.ball.y < 104
							+ match.fieldY) {
						match.ball.y += 4;
						y += 4;
					} else if (match.fieldY + match.ball.y < 312 + match.fieldY
							&& match.fieldY != -208) {
						match.fieldY -= 4;
						match.ball.y += 4;
						y += 4;
						// -208 is the lowest scroll. For example, fieldY -206 minus 4 gives -210,
						// so 2 units are handed back.
						if (match.fieldY < -208) {
							int overshoot = -208 - match.fieldY;
							match.fieldY = -208;
							match.ball.y -= overshoot;
							y -= overshoot;
						}
					} else if (match.ball.y < 368) {
						match.ball.y += 4;
						y += 4;
					}
				}
			}

			// when not having ball
			else if (!hasBall) {
				// Without the ball the same bounds apply: x from sideMargin to 528 - sideMargin
				// and y from 72 to 368. Speed is 6, or 4 once penaltyTaken is set.
				int speed = 0;
				if (!match.penaltyTaken) {
					speed = 6;
				} else if (match.penaltyTaken) {
					speed = 4;
				}
				if (state == 1) {
					if (x > 0 + sideMargin) {
						x -= speed;
					}
				} else if (state == 2) {
					if (x < 0 - sideMargin + 528) {
						x += speed;
					}
				}
				if (state == 3) {
					if (y > 0 + 72) {
						// The margin widens as y falls, so a striker moving up can end up outside
						// it; it then steps 4 inward as well as 4 up.
						if (x < 0 + sideMargin) {
							y -= 4;
							x += 4;
						} else if (x > 0 - sideMargin + 528) {
							y -= 4;
							x -= 4;
						} else {
							y -= speed;
						}
					}
				} else if (state == 4) {
					if (y < 368) {
						y += speed;
					}
				}
			}
		}

		// striker without the ball picks it up on contact
		if (!hasBall && timer >= 10 && !match.playerHasBall) {
			// checking for collision with ball
			hasBall = rectanglesOverlap(g, match.fieldX + x - 11,
					match.fieldY + y - 18, 20, 20, match.fieldX
							+ match.ball.x - 7, match.fieldY
							+ match.ball.y - 7, 14, 14);

			// Pickup is tried only when no player holds the ball. It checks a 20 by 20 box
			// spanning x-11 to x+9 and y-18 to y+2 against a 14 by 14 box centred on the ball,
			// both in screen coordinates.
			if (hasBall) {
				// Taking the ball makes this striker the active, human-controlled one and clears
				// the active defender's hold. It also aligns the striker with the ball for its
				// direction.
				match.activePlayer = strikerNumber;
				if (state == 1 || state == 2) {
					// left or right
					y = match.ball.y + 10;
				} else if (state == 3 || state == 4) {
					x = match.ball.x;
				}
				match.aiPlayers[match.activeDefender].hasBall = false;
				match.defenderHasBall = false;
				match.aiPlayers[0].moveRandomCounter = 0;
				match.aiPlayers[1].moveRandomCounter = 0;
				match.aiPlayers[2].moveRandomCounter = 0;
				// Order matters: shootAnimDone is tested last, so its phase 2 overrides the 3 set
				// by aiPassTaken.
				if (match.passTaken) {
					match.ball.phase = 2;
				}
				if (match.aiPassTaken) {
					match.ball.phase = 3;
				}
				if(match.shootAnimDone){
					match.ball.phase=2;
				}
				// A pickup during a penalty resets the ball's move count, the shot result, the
				// dive direction and the penalty and AI-shot flags.
				if(match.penalty){
					match.ball.moveCount=0;
					match.shotResult=0;
					match.diveDirection=0;
					match.penaltyTaken=false;
					match.aiShot=false;
				}
			}
		}

		if (!match.playPhaseComplete && match.ballInPlay) {
			// Frames advance every third tick and cycle 1 to 6. Frame 0 is drawn only before the
			// first advance, so each sprite row needs indices 0 to 6.
			if (match.frameCounter % 3 == 0) {
				animFrame++;
			}
			if (animFrame > 6) {
				animFrame = 1;
			}
		}

		// drawing pointer
		if (strikerNumber == match.activePlayer) {
			// Three ellipses, each 1 unit smaller per side, form a ring 30 wide centred on x with
			// its bottom at the feet's y.
			g.setColor(128, 255, 0);
			// largest
			g.drawArc(match.fieldX + x - 15,
					match.fieldY + y - 10, 30, 10, 0, 360);
			// mid
			g.drawArc(match.fieldX + x - 15 + 1, match.fieldY + y
					- 10 + 1, 30 - 2, 10 - 2, 0, 360);
			// smallest
			g.drawArc(match.fieldX + x - 15 + 2, match.fieldY + y
					- 10 + 2, 30 - 4, 10 - 4, 0, 360);
		}
		// draw striker
		if (state == 1) {
			// HCENTER | BOTTOM anchoring puts the sprite's feet at (x, y); a state outside 1 to 4
			// draws nothing.
			g.drawImage(match.rightF[match.teamKit][animFrame],
					match.fieldX + x, match.fieldY + y,
					Graphics.HCENTER | Graphics.BOTTOM);
		} else if (state == 2) {
			g.drawImage(match.right[match.teamKit][animFrame],
					match.fieldX + x, match.fieldY + y,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 3) {
			g.drawImage(match.back[match.teamKit][animFrame],
					match.fieldX + x, match.fieldY + y,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 4) {
			g.drawImage(match.front[match.teamKit][animFrame],
					match.fieldX + x, match.fieldY + y,
					Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	// Collision Rectangle method
	public boolean rectanglesOverlap(Graphics g, int t1x, int t1y,
			int t1width, int t1height, int t2x, int t2y, int t2width,
			int t2height) {
		// Returns true when any corner of the second rectangle, or its centre, lies strictly
		// inside the first. Edges that only touch do not count: with the first at (0,0,20,20), a
		// second starting at x 20 fails every test. A second rectangle that encloses the first is
		// caught only if its centre falls inside.
		boolean collided = false;
		if ((t2x > t1x && t2x < t1x + t1width)
				&& (t2y > t1y && t2y < t1y + t1height)) {
			collided = true;
		} else if ((t2x + t2width > t1x && t2x + t2width < t1x + t1width)
				&& (t2y > t1y && t2y < t1y + t1height)) {
			collided = true;
		} else if ((t2x + t2width > t1x && t2x + t2width < t1x + t1width)
				&& (t2y + t2height > t1y && t2y + t2height < t1y + t1height)) {
			collided = true;
		} else if ((t2x > t1x && t2x < t1x + t1width)
				&& (t2y + t2height > t1y && t2y + t2height < t1y + t1height)) {
			collided = true;
		}

		else if ((t2x + t2width / 2 > t1x && t2x + t2width / 2 < t1x
				+ t1width)
				&& (t2y + t2height / 2 > t1y && t2y + t2height / 2 < t1y
						+ t1height)) {
			collided = true;
		}
		return collided;
	}

	/**
	 * Draws and stores a new direction, then returns it. When the active defender holds the ball,
	 * a striker left of the ball gets 2, 3 or 4. One right of it gets 1, 3 or 4, because a drawn 2
	 * recurses to draw again; at equal x the state is kept. Otherwise the first half gives 1, 3 or
	 * 4 and the second half 2, 3 or 4. Math.abs of nextInt() % n gives 0 to n - 1.
	 */
	public int chooseDirection(int i) {
		if (match.aiPlayers[match.activeDefender].hasBall) {
			if (match.fieldX + x < match.fieldX + match.ball.x) {
				state = Math.abs(match.random.nextInt() % 3) + 2;
			} else if (match.fieldX + x > match.fieldX
					+ match.ball.x) {
				state = Math.abs(match.random.nextInt() % 4) + 1;
				if (state == 2) {
					state = chooseDirection(i);
				}
			}
		} else if (!match.secondHalf) {
			state = Math.abs(match.random.nextInt() % 4) + 1;
			if (state == 2) {
				state = chooseDirection(i);
			}
		} else if (match.secondHalf) {
			state = Math.abs(match.random.nextInt() % 3) + 2;
		}
		return state;
	}

}
