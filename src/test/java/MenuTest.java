import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** The menu canvas of PlanetSoccer_SE1 and the screens it opens. */
public class MenuTest {
	static ScoreServer server;

	@BeforeClass
	public static void startScoreServer() throws Exception {
		server = new ScoreServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
	}

	@AfterClass
	public static void stopScoreServer() {
		server.stop();
	}

	@Test
	public void startGameShowsTheMatchAndTheSubmenuLeadsBackOrAnew() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		GameState match = game.match;
		Phone.choose(game, 0);
		Phone.waitUntil("the match", () -> Phone.current(game) == match);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submenu", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("submenu"));
		Phone.choose(game, 0); // CONTINUE
		Phone.waitUntil("the match", () -> Phone.current(game) == match);
		match.matchNumber = 2;
		match.userScore = 3;
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submenu", () -> Phone.current(game) == game.menuCanvas);
		Phone.choose(game, 1); // NEW GAME
		Phone.waitUntil("the match", () -> Phone.current(game) == match);
		assertEquals(1, match.matchNumber);
		assertEquals(0, match.userScore);
		assertEquals(0, match.preMatchScreen);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submenu", () -> Phone.current(game) == game.menuCanvas);
		Phone.choose(game, 2); // MENU
		Phone.waitUntil("the menu", () -> game.menuCanvas.state.equals("menu"));
		assertEquals(0, game.menuCanvas.selection);
		Phone.waitUntil("CONTINUE", () -> game.menuCanvas.menu[0].equals("CONTINUE"));
		Phone.choose(game, 0);
		Phone.waitUntil("the match", () -> Phone.current(game) == match);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submenu", () -> Phone.current(game) == game.menuCanvas);
		Phone.choose(game, 3); // EXIT
		Phone.waitUntil("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

	@Test
	public void instructionsAndAboutShowFromTheTopAndBackReturns() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		game.menuCanvas.scroll = 40;
		Phone.choose(game, 1);
		Phone.waitUntil("the instructions", () -> game.menuCanvas.state.equals("instruction"));
		assertEquals(0, game.menuCanvas.scroll);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitUntil("the menu", () -> game.menuCanvas.state.equals("menu"));
		game.menuCanvas.scroll = 40;
		Phone.choose(game, 5);
		Phone.waitUntil("about", () -> game.menuCanvas.state.equals("about"));
		assertEquals(0, game.menuCanvas.scroll);
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitUntil("the menu", () -> game.menuCanvas.state.equals("menu"));
	}

	@Test
	public void soundTogglesTheIntroMusic() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		assertTrue(game.soundOn);
		Phone.choose(game, 2);
		Phone.waitUntil("sound off", () -> !game.soundOn);
		assertEquals("SOUND(OFF)", game.menuCanvas.menu[2]);
		Phone.key(Phone.FIRE);
		Phone.waitUntil("sound on", () -> game.soundOn);
		assertEquals("SOUND(ON)", game.menuCanvas.menu[2]);
	}

	@Test
	public void topScoreListsWhatTheScoreEntryFormSavedAlsoAfterARestart() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		game.match.wonMatches = 2;
		game.match.showResults();
		Phone.waitUntil("the score entry form", () -> Phone.current(game) == game.scoreEntryForm);
		ScoreEntryForm form = game.scoreEntryForm;
		Phone.command(form.okCommand, form);
		assertSame(form.errorAlert, Phone.current(game));
		form.nameField.setString("ANN");
		Phone.command(form.okCommand, form);
		Phone.waitUntil("wannacompete", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("wannacompete"));
		PlanetSoccer_SE1 again = Phone.restart(game);
		Phone.waitUntil("intro", () -> again.menuCanvas.state.equals("intro"));
		Phone.key(Phone.FIRE);
		Phone.waitUntil("the menu", () -> again.menuCanvas.state.equals("menu"));
		Phone.choose(again, 3);
		Phone.waitUntil("top score", () -> again.menuCanvas.state.equals("topscore"));
		assertEquals("ANN", SaveData.playerNames[0]);
		assertEquals(2, SaveData.playerScores[0]);
	}

	@Test
	public void globalScorecardOpensTheScoreboardAndBackReturns() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		Phone.choose(game, 4);
		Phone.waitUntil("the scorecard notice", () -> game.menuCanvas.state.equals("HOF"));
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the scoreboard", () -> Phone.current(game) == game.scoreboardForm);
		ScoreboardForm board = game.scoreboardForm;
		board.fetchThread.join(10000);
		Phone.command(board.backCommand, board);
		Phone.waitUntil("the menu", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("menu"));
	}

	@Test
	public void wannacompeteYesOpensTheSubmitFormAndNoReturnsToTheMenu() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		game.match.showResults(); // no match won
		Phone.waitUntil("wannacompete", () -> game.menuCanvas.state.equals("wannacompete"));
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submit form", () -> game.submitForm != null && Phone.current(game) == game.submitForm);
		Phone.command(game.submitForm.cancelCommand, game.submitForm);
		Phone.waitUntil("the menu", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("menu"));
		game.match.showResults();
		Phone.waitUntil("wannacompete", () -> game.menuCanvas.state.equals("wannacompete"));
		Phone.key(Phone.RIGHT_SOFT);
		Phone.waitUntil("the menu", () -> game.menuCanvas.state.equals("menu"));
		assertSame(game.menuCanvas, Phone.current(game));
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		PlanetSoccer_SE1 game = Phone.startAtMenu();
		Phone.key(Phone.UP);
		Phone.waitUntil("EXIT", () -> game.menuCanvas.selection == 6);
		Phone.key(Phone.FIRE);
		Phone.waitUntil("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof PlanetSoccer_SE1);
	}
}
