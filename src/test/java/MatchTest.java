import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The match: GameState as PlanetSoccer_SE1 creates it, driven by its own keyPressed and paint. */
public class MatchTest {
	PlanetSoccer_SE1 game;
	GameState match;
	Image screen;

	@Before
	public void setUp() throws Exception {
		game = Phone.start();
		match = game.match;
		match.random = new Random(7);
		match.showNotify();
		screen = Image.createImage(240, 320);
	}

	void paint() {
		match.paint(screen.getGraphics());
	}

	void paintUntil(String what, BooleanSupplier condition) {
		for (int i = 0; i < 5000; i++) {
			if (condition.getAsBoolean())
				return;
			paint();
		}
		throw new AssertionError("never: " + what);
	}

	/** Intro text, the round's screen, the pitch, then FIRE kicks off. */
	void kickOff() {
		match.keyPressed(Phone.FIRE);
		match.keyPressed(Phone.FIRE);
		match.keyPressed(Phone.FIRE);
	}

	/** Plays on, FIRE after each stop of play, until the condition holds. */
	void playUntil(String what, BooleanSupplier condition) {
		paintUntil(what, () -> {
			if (condition.getAsBoolean())
				return true;
			if (match.playPhaseComplete && !match.matchEnded)
				match.keyPressed(Phone.FIRE);
			if (!match.ballInPlay && match.onPitch && match.gameMode == 0)
				match.keyPressed(Phone.FIRE);
			return false;
		});
	}

	@Test
	public void introScreensThenKickoffStartsTheClockAndThePlayers() {
		assertEquals(0, match.preMatchScreen);
		match.keyPressed(Phone.DOWN);
		for (int i = 0; i < 20; i++)
			paint(); // scrolls the intro text past "off! Select" and "the CHAMPION !"
		assertTrue(match.introScroll < -50);
		match.keyReleased(Phone.DOWN);
		match.keyPressed(Phone.FIRE);
		assertEquals(3, match.preMatchScreen);
		paint();
		match.keyPressed(Phone.FIRE);
		assertTrue(match.onPitch);
		for (int i = 0; i < 30; i++)
			paint();
		assertEquals(0, match.gameTime + match.gameTimeTenths);
		int x = match.players[1].x;
		match.keyPressed(Phone.FIRE);
		assertTrue(match.ballInPlay);
		for (int i = 0; i < 30; i++)
			paint();
		assertTrue(match.gameTimeTenths > 0);
		assertNotEquals(x, match.players[1].x);
	}

	@Test
	public void firePassesTheBallToATeammate() {
		kickOff();
		paintUntil("the user's player has the ball", () -> match.players[match.activePlayer].hasBall);
		Player passer = match.players[match.activePlayer];
		match.keyPressed(Phone.FIRE);
		assertTrue(match.passActive && match.passTaken);
		assertFalse(passer.hasBall);
		paint();
		Player receiver = null;
		for (int i = 0; i < 3; i++)
			if (match.players[i].targeted)
				receiver = match.players[i];
		assertTrue(receiver != passer && match.ball.moving);
		int distance = Math.abs(receiver.x - match.ball.x) + Math.abs(receiver.y - match.ball.y);
		paint();
		assertTrue(Math.abs(receiver.x - match.ball.x) + Math.abs(receiver.y - match.ball.y) < distance);
		paintUntil("the pass ends", () -> !match.passActive);
		assertFalse(match.passTaken || receiver.targeted);
	}

	@Test
	public void aTackleTakesTheBallAndTurnsTheTacklerAgainstTheCarriersRun() {
		kickOff();
		paintUntil("the user's player has the ball", () -> match.players[match.activePlayer].hasBall);
		Player carrier = match.players[match.activePlayer];
		match.keyPressed(Phone.LEFT);
		PlayerSprite tackler = match.aiPlayers[0];
		tackler.x = match.ball.x;
		tackler.y = match.ball.y + 10;
		paint();
		assertTrue(tackler.hasBall && match.defenderHasBall);
		assertFalse(carrier.hasBall);
		assertEquals(0, match.activeDefender);
		assertEquals(3, tackler.dir);
	}

	/** Plays until the user's player has the ball in open play. */
	void getTheBall() {
		paintUntil("the user's player has the ball", () -> {
			if (match.playPhaseComplete || !match.ballInPlay)
				match.keyPressed(Phone.FIRE);
			return match.players[match.activePlayer].hasBall && !match.penalty && match.ballInPlay;
		});
	}

	@Test
	public void shotsEndInGoalsThatScoreAndSavesThatDoNot() {
		kickOff();
		int goals = 0, saves = 0;
		while (goals < 3 || saves < 1) {
			getTheBall();
			int before = match.userScore;
			match.keyPressed(Canvas.KEY_NUM3); // key 3 shoots
			assertTrue(match.penalty && match.penaltyTaken);
			paintUntil("the shot ends", () -> match.playPhaseComplete || !match.penaltyTaken);
			if (!match.playPhaseComplete)
				continue; // a defender took the ball
			for (int i = 0; i < 15; i++)
				paint();
			if (match.shotResult == 1) {
				goals++;
				assertEquals(before + 1, match.userScore);
				assertTrue(match.goalBannerY > -40);
			} else {
				saves++;
				assertEquals(2, match.shotResult);
				assertEquals(before, match.userScore);
				assertTrue(match.messageY > -30);
			}
			match.keyPressed(Phone.FIRE);
		}
	}

	@Test
	public void theComputersShotFliesAndEndsThePlay() {
		kickOff();
		playUntil("the computer shoots", () -> match.aiShot);
		int before = match.opponentScore;
		paintUntil("the shot ends the play", () -> match.playPhaseComplete);
		assertFalse(match.penalty);
		assertEquals(before + (match.shotResult == 1 ? 1 : 0), match.opponentScore);
	}

	@Test
	public void theClockEndsTheFirstHalfAndTheMatch() {
		kickOff();
		playUntil("half time", () -> match.secondHalf);
		assertEquals(45, match.gameTime);
		assertTrue(match.playPhaseComplete && !match.matchEnded && match.gameMode == 0);
		playUntil("full time", () -> match.matchEnded);
		assertEquals(90, match.gameTime);
		int expected = match.userScore > match.opponentScore ? 1 : match.userScore < match.opponentScore ? 2 : 3;
		assertEquals(expected, match.matchResult);
		assertEquals(expected == 3, match.extraTime);
	}

	/** Plays the last minute of a match with the given score. */
	void finishMatch(int userScore, int opponentScore) {
		playUntil("the second half", () -> match.ballInPlay && match.onPitch);
		match.secondHalf = true;
		match.gameTime = 89;
		match.userScore = userScore;
		match.opponentScore = opponentScore;
		paintUntil("full time", () -> match.matchEnded);
	}

	@Test
	public void wonMatchesLeadThroughTheRoundsToTheScoreEntry() throws Exception {
		kickOff();
		for (int round = 1; round <= 2; round++) {
			assertEquals(round, match.matchNumber);
			finishMatch(2, 1);
			assertEquals(1, match.matchResult);
			match.keyPressed(Phone.FIRE);
			assertEquals(round + 1, match.matchNumber);
			assertFalse(match.onPitch);
			assertEquals(3, match.preMatchScreen);
			assertEquals(0, match.userScore);
			paint();
			match.keyPressed(Phone.FIRE);
			assertTrue(match.onPitch);
		}
		finishMatch(1, 0);
		match.keyPressed(Phone.FIRE);
		assertTrue(match.showStats);
		paint();
		match.keyPressed(Phone.FIRE);
		assertEquals(3, match.wonMatches);
		assertEquals(1, match.finished);
		Phone.waitUntil("the score entry form", () -> Phone.current(game) == game.scoreEntryForm);
	}

	@Test
	public void aLostFirstMatchEndsTheTournamentAtWannacompete() throws Exception {
		kickOff();
		finishMatch(0, 1);
		assertEquals(2, match.matchResult);
		match.keyPressed(Phone.FIRE);
		paint();
		match.keyPressed(Phone.FIRE);
		assertEquals(0, match.wonMatches);
		assertEquals("wannacompete", game.menuCanvas.state);
		Phone.waitUntil("the menu canvas", () -> Phone.current(game) == game.menuCanvas);
	}

	@Test
	public void aDrawGoesToAGoldenGoal() {
		kickOff();
		finishMatch(1, 1);
		assertEquals(3, match.matchResult);
		match.keyPressed(Phone.FIRE);
		assertTrue(match.extraTime && !match.matchEnded);
		playUntil("the golden goal", () -> {
			if (match.players[match.activePlayer].hasBall && !match.penalty)
				match.keyPressed(Canvas.KEY_NUM3);
			return match.matchEnded;
		});
		assertTrue(match.goldenGoalScored);
		assertEquals(match.userScore > match.opponentScore ? 1 : 2, match.matchResult);
	}

	@Test
	public void pauseStopsTheClockAndTheLeftSoftKeyOpensTheSubmenu() throws Exception {
		kickOff();
		for (int i = 0; i < 20; i++)
			paint();
		match.keyPressed(Phone.RIGHT_SOFT);
		assertTrue(match.paused);
		int time = match.gameTime * 10 + match.gameTimeTenths;
		for (int i = 0; i < 40; i++)
			paint();
		assertEquals(time, match.gameTime * 10 + match.gameTimeTenths);
		match.keyPressed(Phone.RIGHT_SOFT);
		assertFalse(match.paused);
		match.keyPressed(Phone.LEFT_SOFT);
		assertEquals("submenu", game.menuCanvas.state);
		assertEquals(0, game.menuCanvas.selection);
		Phone.waitUntil("the menu canvas", () -> Phone.current(game) == game.menuCanvas);
		assertSame(game.menuCanvas, Phone.current(game));
	}
}
