import javax.microedition.lcdui.Graphics;

public class Player {
	GameState match;
	int x;
	int offsetY;
	int animFrame;
	int state;
	int heightLevel;
	boolean hasBall;
	int timer;
	int stepCounter;
	int targetX;
	boolean targeted;

	Player(int s, int x, int y, GameState g) {
		match = g;
		state = s;
		this.x = x;
		offsetY = y;
		timer = 10;
		stepCounter = 0;
	}

	public void updateAndDraw(int strikerNumber, Graphics g) {
		if (offsetY <= 0 + 70) {
			heightLevel = 84;
		} else if (offsetY <= 0 + 88) {
			heightLevel = 84;
		} else if (offsetY <= 0 + 106) {
			heightLevel = 80;
		} else if (offsetY <= 0 + 124) {
			heightLevel = 76;
		} else if (offsetY <= 0 + 142) {
			heightLevel = 72;
		} else if (offsetY <= 0 + 160) {
			heightLevel = 68;
		} else if (offsetY <= 0 + 178) {
			heightLevel = 64;
		} else if (offsetY <= 0 + 196) {
			heightLevel = 60;
		} else if (offsetY <= 0 + 214) {
			heightLevel = 56;
		} else if (offsetY <= 0 + 232) {
			heightLevel = 52;
		} else if (offsetY <= 0 + 250) {
			heightLevel = 48;
		} else if (offsetY <= 0 + 268) {
			heightLevel = 44;
		} else if (offsetY <= 0 + 286) {
			heightLevel = 40;
		} else if (offsetY <= 0 + 304) {
			heightLevel = 36;
		} else if (offsetY <= 0 + 322) {
			heightLevel = 32;
		} else if (offsetY <= 0 + 340) {
			heightLevel = 28;
		} else if (offsetY <= 0 + 358) {
			heightLevel = 24;
		} else if (offsetY <= 0 + 376) {
			heightLevel = 20;
		} else if (offsetY <= 0 + 394) {
			heightLevel = 16;
		} else if (offsetY > 0 + 394) {
			heightLevel = 12;
		}
		// AI
		if (strikerNumber != match.activePlayer && !targeted
				&& !match.playPhaseComplete && match.kickMode) {
			if (strikerNumber == 0) {
				targetX = 52;
			} else if (strikerNumber == 1) {
				targetX = 170;
			} else if (strikerNumber == 2) {
				targetX = 288;
			}
			if (state == 1) {
				if (match.fx + x > 0 + heightLevel + match.fx) {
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
				if (match.fx + x < 0 - heightLevel + 528
						+ match.fx) {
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
			if (state == 3) {
				if (match.fy + offsetY > targetX + match.fy + 40) {
					if (!match.playerHasBall) {
						offsetY -= 6;
					} else {
						offsetY -= 4;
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
				if (match.fy + offsetY < targetX + 118 + match.fy - 40) {
					if (!match.playerHasBall) {
						offsetY += 6;
					} else {
						offsetY += 4;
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
				&& !match.playPhaseComplete && match.kickMode) {
			// moving with the ball
			if (hasBall) {
				// increasing stepCounter to control defenders movement
				match.plyr1[0].moveRandomCounter++;
				match.plyr1[1].moveRandomCounter++;
				match.plyr1[2].moveRandomCounter++;

				// moving left side:
				if (state == 1) {
					if (x - match.ball.x < 15) {
						x += (15 - (x - match.ball.x));
						offsetY = 10 + match.ball.y;
					}
					if (match.fx + match.ball.x > 440 + match.fx) {
						match.ball.x -= 4;
						x -= 4;
					} else if (match.fx + match.ball.x > 88
							+ match.fx && match.fx != 0) {
						match.fx += 4;
						match.ball.x -= 4;
						x -= 4;
						if (match.fx > 0) {
							int overshoot = match.fx;
							match.fx = 0;
							match.ball.x += overshoot;
							x += overshoot;
						}
					} else if (match.ball.x > 0 + heightLevel) {
						match.ball.x -= 4;
						x -= 4;
					}
				}
				// moving right side:
				else if (state == 2) {
					if (match.ball.x - x < 15) {
						x -= (15 - (match.ball.x - x));
						offsetY = 10 + match.ball.y;
					}
					if (match.fx + match.ball.x < 88 + match.fx) {
						match.ball.x += 4;
						x += 4;
					} else if (match.fx + match.ball.x < 440
							+ match.fx && match.fx != -352) {
						match.fx -= 4;
						match.ball.x += 4;
						x += 4;
						if (match.fx < -352) {
							int overshoot = -352 - match.fx;
							match.fx = -352;
							match.ball.x -= overshoot;
							x -= overshoot;
						}
					} else if (match.ball.x < -heightLevel + 528) {
						match.ball.x += 4;
						x += 4;
					}
				}

				// moving back side:
				if (state == 3) {
					if (offsetY - match.ball.y < 20) {
						offsetY += (20 - (offsetY - match.ball.y));
						x = match.ball.x;
					}
					if (match.fy + match.ball.y > 312 + match.fy) {
						if (match.fx + match.ball.x < heightLevel
								+ match.fx) {
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fx + match.ball.x > -heightLevel
								+ 528 + match.fx) {
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.ball.y -= 4;
							offsetY -= 4;
						}
					} else if (match.fy + match.ball.y > 104
							+ match.fy && match.fy != 0) {
						if (match.fx + match.ball.x < heightLevel
								+ match.fx) {
							match.fy += 4;
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fx + match.ball.x > -heightLevel
								+ 528 + match.fx) {
							match.fy += 4;
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.fy += 4;
							match.ball.y -= 4;
							offsetY -= 4;
						}
						if (match.fy > 0) {
							int overshoot = match.fy;
							match.fy = 0;
							match.ball.y += overshoot;
							offsetY += overshoot;
						}
					} else if (match.ball.y > 0 + 72) {
						if (match.fx + match.ball.x < heightLevel
								+ match.fx) {
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x += 4;
							x += 4;
						} else if (match.fx + match.ball.x > -heightLevel
								+ 528 + match.fx) {
							match.ball.y -= 4;
							offsetY -= 4;
							match.ball.x -= 4;
							x -= 4;
						} else {
							match.ball.y -= 4;
							offsetY -= 4;
						}
					}
				}

				// moving front side:
				else if (state == 4) {
					if (match.ball.y - offsetY < 5) {
						offsetY -= (5 - (match.ball.y - offsetY));
						x = match.ball.x;
					}
					if (match.fy + match.ball.y < 104
							+ match.fy) {
						match.ball.y += 4;
						offsetY += 4;
					} else if (match.fy + match.ball.y < 312 + match.fy
							&& match.fy != -208) {
						match.fy -= 4;
						match.ball.y += 4;
						offsetY += 4;
						if (match.fy < -208) {
							int overshoot = -208 - match.fy;
							match.fy = -208;
							match.ball.y -= overshoot;
							offsetY -= overshoot;
						}
					} else if (match.ball.y < 368) {
						match.ball.y += 4;
						offsetY += 4;
					}
				}
			}

			// when not having ball
			else if (!hasBall) {
				int locSpeed = 0;
				if (!match.penaltyTaken) {
					locSpeed = 6;
				} else if (match.penaltyTaken) {
					locSpeed = 4;
				}
				if (state == 1) {
					if (x > 0 + heightLevel) {
						x -= locSpeed;
					}
				} else if (state == 2) {
					if (x < 0 - heightLevel + 528) {
						x += locSpeed;
					}
				}
				if (state == 3) {
					if (offsetY > 0 + 72) {
						if (x < 0 + heightLevel) {
							offsetY -= 4;
							x += 4;
						} else if (x > 0 - heightLevel + 528) {
							offsetY -= 4;
							x -= 4;
						} else {
							offsetY -= locSpeed;
						}
					}
				} else if (state == 4) {
					if (offsetY < 368) {
						offsetY += locSpeed;
					}
				}
			}
		}

		// striker without the ball picks it up on contact
		if (!hasBall && timer >= 10 && !match.playerHasBall) {
			// checking for collision with ball
			hasBall = rectanglesOverlap(g, match.fx + x - 11,
					match.fy + offsetY - 18, 20, 20, match.fx
							+ match.ball.x - 7, match.fy
							+ match.ball.y - 7, 14, 14);

			if (hasBall) {
				match.activePlayer = strikerNumber;
				if (state == 1 || state == 2) {
					// left or right
					int diff = offsetY - match.ball.y - 10;
					offsetY -= diff;
				} else if (state == 3 || state == 4) {
					int dif = x - match.ball.x;
					x -= dif;
				}
				match.plyr1[match.oppFront].hasBall = false;
				match.defenderHasBall = false;
				match.plyr1[0].moveRandomCounter = 0;
				match.plyr1[1].moveRandomCounter = 0;
				match.plyr1[2].moveRandomCounter = 0;
				if (match.passTaken) {
					match.ball.phase = 2;
				}
				if (match.aiPassTaken) {
					match.ball.phase = 3;
				}
				if(match.shootAnimDone){
					match.ball.phase=2;
				}
				if(match.penalty){
					match.ball.moveCount=0;
					match.goalInd=0;
					match.dodgedir=0;
					match.penaltyTaken=false;
					match.aiShot=false;
				}
			}
		}

		if (!match.playPhaseComplete && match.kickMode) {
			if (match.tickfc % 3 == 0) {
				animFrame++;
			}
			if (animFrame > 6) {
				animFrame = 1;
			}
		}

		// drawing pointer
		if (strikerNumber == match.activePlayer) {
			g.setColor(128, 255, 0);
			// largest
			g.drawArc(match.fx + x - 15,
					match.fy + offsetY - 10, 30, 10, 0, 360);
			// mid
			g.drawArc(match.fx + x - 15 + 1, match.fy + offsetY
					- 10 + 1, 30 - 2, 10 - 2, 0, 360);
			// smallest
			g.drawArc(match.fx + x - 15 + 2, match.fy + offsetY
					- 10 + 2, 30 - 4, 10 - 4, 0, 360);
		}
		// draw striker
		if (state == 1) {
			g.drawImage(match.rDash[match.teamKit][animFrame],
					match.fx + x, match.fy + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		} else if (state == 2) {
			g.drawImage(match.right[match.teamKit][animFrame],
					match.fx + x, match.fy + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 3) {
			g.drawImage(match.back[match.teamKit][animFrame],
					match.fx + x, match.fy + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 4) {
			g.drawImage(match.front[match.teamKit][animFrame],
					match.fx + x, match.fy + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	// Collision Rectangle method
	public boolean rectanglesOverlap(Graphics g, int t1x, int t1y,
			int t1width, int t1height, int t2x, int t2y, int t2width,
			int t2height) {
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

	public int chooseDirection(int i) {
		if (match.plyr1[match.oppFront].hasBall) {
			if (match.fx + x < match.fx + match.ball.x) {
				state = Math.abs(match.random.nextInt() % 3) + 2;
			} else if (match.fx + this.x > match.fx
					+ this.match.ball.x) {
				state = Math.abs(match.random.nextInt() % 4) + 1;
				if (state == 2) {
					state = this.chooseDirection(i);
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
