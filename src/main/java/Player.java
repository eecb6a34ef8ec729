import javax.microedition.lcdui.Graphics;

public class Player {
	GameState match;
	int offsetX;
	int offsetY;
	int animFrame;
	int state;
	int heightLevel;
	boolean hasBall;
	int kickCooldown;
	int stepCounter;
	int targetX;
	boolean isDisabled;

	Player(int s, int x, int y, GameState g) {
		match = g;
		state = s;
		offsetX = x;
		offsetY = y;
		kickCooldown = 10;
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
		if (strikerNumber != match.selectedStriker && !isDisabled
				&& !match.playPhaseDone && match.kickoffReady) {
			if (strikerNumber == 0) {
				targetX = 52;
			} else if (strikerNumber == 1) {
				targetX = 170;
			} else if (strikerNumber == 2) {
				targetX = 288;
			}
			if (state == 1) {
				if (match.fieldX + offsetX > 0 + heightLevel + match.fieldX) {
					if (!match.strikerHasBall) {
						offsetX -= 6;
					} else {
						offsetX -= 4;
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
				if (match.fieldX + offsetX < 0 - heightLevel + 528
						+ match.fieldX) {
					if (!match.strikerHasBall) {
						offsetX += 6;
					} else {
						offsetX += 4;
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
				if (match.fieldY + offsetY > targetX + match.fieldY + 40) {
					if (!match.strikerHasBall) {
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
				if (match.fieldY + offsetY < targetX + 118 + match.fieldY - 40) {
					if (!match.strikerHasBall) {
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
		else if (strikerNumber == match.selectedStriker && !isDisabled
				&& !match.playPhaseDone && match.kickoffReady) {
			// moving with the ball
			if (hasBall) {
				// increasing stepCounter to control defenders movement
				match.defenders[0].stepCounter++;
				match.defenders[1].stepCounter++;
				match.defenders[2].stepCounter++;

				// moving left side:
				if (state == 1) {
					if (offsetX - match.ball.hasBall < 15) {
						offsetX += (15 - (offsetX - match.ball.hasBall));
						offsetY = 10 + match.ball.offsetY;
					}
					if (match.fieldX + match.ball.hasBall > 440 + match.fieldX) {
						match.ball.hasBall -= 4;
						offsetX -= 4;
					} else if (match.fieldX + match.ball.hasBall > 88
							+ match.fieldX && match.fieldX != 0) {
						match.fieldX += 4;
						match.ball.hasBall -= 4;
						offsetX -= 4;
						if (match.fieldX > 0) {
							int overshoot = match.fieldX;
							match.fieldX = 0;
							match.ball.hasBall += overshoot;
							offsetX += overshoot;
						}
					} else if (match.ball.hasBall > 0 + heightLevel) {
						match.ball.hasBall -= 4;
						offsetX -= 4;
					}
				}
				// moving right side:
				else if (state == 2) {
					if (match.ball.hasBall - offsetX < 15) {
						offsetX -= (15 - (match.ball.hasBall - offsetX));
						offsetY = 10 + match.ball.offsetY;
					}
					if (match.fieldX + match.ball.hasBall < 88 + match.fieldX) {
						match.ball.hasBall += 4;
						offsetX += 4;
					} else if (match.fieldX + match.ball.hasBall < 440
							+ match.fieldX && match.fieldX != -352) {
						match.fieldX -= 4;
						match.ball.hasBall += 4;
						offsetX += 4;
						if (match.fieldX < -352) {
							int overshoot = -352 - match.fieldX;
							match.fieldX = -352;
							match.ball.hasBall -= overshoot;
							offsetX -= overshoot;
						}
					} else if (match.ball.hasBall < -heightLevel + 528) {
						match.ball.hasBall += 4;
						offsetX += 4;
					}
				}

				// moving back side:
				if (state == 3) {
					if (offsetY - match.ball.offsetY < 20) {
						offsetY += (20 - (offsetY - match.ball.offsetY));
						offsetX = match.ball.hasBall;
					}
					if (match.fieldY + match.ball.offsetY > 312 + match.fieldY) {
						if (match.fieldX + match.ball.hasBall < heightLevel
								+ match.fieldX) {
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall += 4;
							offsetX += 4;
						} else if (match.fieldX + match.ball.hasBall > -heightLevel
								+ 528 + match.fieldX) {
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall -= 4;
							offsetX -= 4;
						} else {
							match.ball.offsetY -= 4;
							offsetY -= 4;
						}
					} else if (match.fieldY + match.ball.offsetY > 104
							+ match.fieldY && match.fieldY != 0) {
						if (match.fieldX + match.ball.hasBall < heightLevel
								+ match.fieldX) {
							match.fieldY += 4;
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall += 4;
							offsetX += 4;
						} else if (match.fieldX + match.ball.hasBall > -heightLevel
								+ 528 + match.fieldX) {
							match.fieldY += 4;
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall -= 4;
							offsetX -= 4;
						} else {
							match.fieldY += 4;
							match.ball.offsetY -= 4;
							offsetY -= 4;
						}
						if (match.fieldY > 0) {
							int overshoot = match.fieldY;
							match.fieldY = 0;
							match.ball.offsetY += overshoot;
							offsetY += overshoot;
						}
					} else if (match.ball.offsetY > 0 + 72) {
						if (match.fieldX + match.ball.hasBall < heightLevel
								+ match.fieldX) {
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall += 4;
							offsetX += 4;
						} else if (match.fieldX + match.ball.hasBall > -heightLevel
								+ 528 + match.fieldX) {
							match.ball.offsetY -= 4;
							offsetY -= 4;
							match.ball.hasBall -= 4;
							offsetX -= 4;
						} else {
							match.ball.offsetY -= 4;
							offsetY -= 4;
						}
					}
				}

				// moving front side:
				else if (state == 4) {
					if (match.ball.offsetY - offsetY < 5) {
						offsetY -= (5 - (match.ball.offsetY - offsetY));
						offsetX = match.ball.hasBall;
					}
					if (match.fieldY + match.ball.offsetY < 104
							+ match.fieldY) {
						match.ball.offsetY += 4;
						offsetY += 4;
					} else if (match.fieldY + match.ball.offsetY < 312 + match.fieldY
							&& match.fieldY != -208) {
						match.fieldY -= 4;
						match.ball.offsetY += 4;
						offsetY += 4;
						if (match.fieldY < -208) {
							int overshoot = -208 - match.fieldY;
							match.fieldY = -208;
							match.ball.offsetY -= overshoot;
							offsetY -= overshoot;
						}
					} else if (match.ball.offsetY < 368) {
						match.ball.offsetY += 4;
						offsetY += 4;
					}
				}
			}

			// when not having ball
			else if (!hasBall) {
				int locSpeed = 0;
				if (!match.penaltyKick) {
					locSpeed = 6;
				} else if (match.penaltyKick) {
					locSpeed = 4;
				}
				if (state == 1) {
					if (offsetX > 0 + heightLevel) {
						offsetX -= locSpeed;
					}
				} else if (state == 2) {
					if (offsetX < 0 - heightLevel + 528) {
						offsetX += locSpeed;
					}
				}
				if (state == 3) {
					if (offsetY > 0 + 72) {
						if (offsetX < 0 + heightLevel) {
							offsetY -= 4;
							offsetX += 4;
						} else if (offsetX > 0 - heightLevel + 528) {
							offsetY -= 4;
							offsetX -= 4;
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
		if (!hasBall && kickCooldown >= 10 && !match.strikerHasBall) {
			// checking for collision with ball
			hasBall = rectanglesOverlap(g, match.fieldX + offsetX - 11,
					match.fieldY + offsetY - 18, 20, 20, match.fieldX
							+ match.ball.hasBall - 7, match.fieldY
							+ match.ball.offsetY - 7, 14, 14);

			if (hasBall) {
				match.selectedStriker = strikerNumber;
				if (state == 1 || state == 2) {
					// left or right
					int diff = Math.abs(match.ball.offsetY - offsetY) - 10;
					offsetY -= diff;
				} else if (state == 3 || state == 4) {
					int dif = offsetX - match.ball.hasBall;
					offsetX -= dif;
				}
				match.defenders[match.activeDefenderIndex].kickCooldown = false;
				match.defenderHasBall = false;
				match.defenders[0].stepCounter = 0;
				match.defenders[1].stepCounter = 0;
				match.defenders[2].stepCounter = 0;
				if (match.passChosen) {
					match.ball.animFrame = 2;
				}
				if (match.rushPending) {
					match.ball.animFrame = 3;
				}
				if(match.shootoutDone){
					match.ball.animFrame=2;
				}
				if(match.penaltyTaken){
					match.ball.state=0;
					match.goalState=0;
					match.cutsceneKind=0;
					match.penaltyKick=false;
					match.opponentKick=false;
				}
			}
		}

		if (!match.playPhaseDone && match.kickoffReady) {
			if (match.frameCounter % 3 == 0) {
				animFrame++;
			}
			if (animFrame > 6) {
				animFrame = 1;
			}
		}

		// drawing pointer
		if (strikerNumber == match.selectedStriker) {
			g.setColor(128, 255, 0);
			// largest
			g.drawArc(match.fieldX + offsetX - 15,
					match.fieldY + offsetY - 10, 30, 10, 0, 360);
			// mid
			g.drawArc(match.fieldX + offsetX - 15 + 1, match.fieldY + offsetY
					- 10 + 1, 30 - 2, 10 - 2, 0, 360);
			// smallest
			g.drawArc(match.fieldX + offsetX - 15 + 2, match.fieldY + offsetY
					- 10 + 2, 30 - 4, 10 - 4, 0, 360);
		}
		// draw striker
		if (state == 1) {
			g.drawImage(match.rightFastFrames[match.playerTeam][animFrame],
					match.fieldX + offsetX, match.fieldY + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		} else if (state == 2) {
			g.drawImage(match.rightFrames[match.playerTeam][animFrame],
					match.fieldX + offsetX, match.fieldY + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 3) {
			g.drawImage(match.backFrames[match.playerTeam][animFrame],
					match.fieldX + offsetX, match.fieldY + offsetY,
					Graphics.HCENTER | Graphics.BOTTOM);
		}

		else if (state == 4) {
			g.drawImage(match.frontFrames[match.playerTeam][animFrame],
					match.fieldX + offsetX, match.fieldY + offsetY,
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
		if (match.defenders[match.activeDefenderIndex].kickCooldown) {
			if (match.fieldX + offsetX < match.fieldX + match.ball.hasBall) {
				state = Math.abs(match.random.nextInt() % 3) + 2;
			} else if (match.fieldX + this.offsetX > match.fieldX
					+ this.match.ball.hasBall) {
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
