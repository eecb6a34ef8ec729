import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The global scorecard and the score submission, against the score server stand-in. */
public class ScoreServerTest {
	ScoreServer server;
	PlanetSoccer_SE1 game;

	@Before
	public void setUp() throws Exception {
		server = new ScoreServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
		game = Phone.startAtMenu();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The end of a tournament with a top result, the name entered, then YES to wannacompete. */
	ScoreSubmitForm2 submitForm(int wonMatches) throws Exception {
		game.match.wonMatches = wonMatches;
		game.match.showResults();
		Phone.waitUntil("the score entry form", () -> Phone.current(game) == game.scoreEntryForm);
		game.scoreEntryForm.nameField.setString("me");
		Phone.command(game.scoreEntryForm.okCommand, game.scoreEntryForm);
		Phone.waitUntil("wannacompete", () -> Phone.current(game) == game.menuCanvas);
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the submit form", () -> game.submitForm != null && Phone.current(game) == game.submitForm);
		return game.submitForm;
	}

	void submit(String nick, int wonMatches, String country) throws Exception {
		ScoreSubmitForm2 form = submitForm(wonMatches);
		form.nickField.setString(nick);
		form.countryField.setString(country);
		Phone.command(form.okCommand, form);
		Phone.waitUntil("the menu", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("menu"));
	}

	ScoreboardForm scorecard() throws Exception {
		game.menuCanvas.state = "menu";
		Phone.choose(game, 4);
		Phone.waitUntil("the scorecard notice", () -> game.menuCanvas.state.equals("HOF"));
		Phone.key(Phone.LEFT_SOFT);
		Phone.waitUntil("the scoreboard", () -> Phone.current(game) == game.scoreboardForm);
		return game.scoreboardForm;
	}

	String board() throws Exception {
		URL url = new URL("http://127.0.0.1:" + server.port() + "/backend/globalhighscore.asp?game=PlanetSoccer&series=SE1&top=10");
		InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream();
		StringBuilder s = new StringBuilder();
		for (int c; (c = in.read()) != -1;)
			s.append((char) c);
		in.close();
		return s.toString();
	}

	@Test
	public void submittedScoresAreListedBestFirst() throws Exception {
		submit("ann smith", 1, "Spain");
		submit("bob", 3, "Peru");
		assertEquals("bob~~3~~ann_smith~~1", board());
		ScoreboardForm form = scorecard();
		form.fetchThread.join(10000);
		assertEquals(3, form.size());
		assertEquals("1. bob - 3\n", ((StringItem) form.get(1)).getText());
		assertEquals("2. ann_smith - 1\n", ((StringItem) form.get(2)).getText());
	}

	@Test
	public void anEmptyNickOrCountryShowsTheAlertAndSendsNothing() throws Exception {
		ScoreSubmitForm2 form = submitForm(2);
		form.countryField.setString("Peru");
		Phone.command(form.okCommand, form);
		assertSame(form.alert, Phone.current(game));
		form.nickField.setString("bob");
		form.countryField.setString("");
		Phone.command(form.okCommand, form);
		assertSame(form.alert, Phone.current(game));
		assertEquals("", board());
	}

	@Test
	public void withTheServerDownTheScorecardShowsTheConnectionError() throws Exception {
		server.stop();
		ServerSocket down = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		System.setProperty("http.proxyPort", "" + down.getLocalPort());
		ScoreboardForm form = scorecard();
		down.close(); // the request waiting there is refused
		Phone.waitUntil("the connection error", () -> Phone.current(game) == form.errorAlert);
		form.fetchThread.join(10000);
		Phone.command(form.backCommand, form);
		Phone.waitUntil("the menu", () -> Phone.current(game) == game.menuCanvas && game.menuCanvas.state.equals("menu"));
	}

	/** In the stand-in's place: takes one request and, once go opens, answers it in pieces 200 ms apart. */
	void answerOnce(CountDownLatch go, String... pieces) throws Exception {
		server.stop();
		ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		System.setProperty("http.proxyPort", "" + proxy.getLocalPort());
		new Thread(() -> {
			try (ServerSocket p = proxy; Socket s = p.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
				while (!request.readLine().isEmpty())
					;
				go.await();
				for (String piece : pieces) {
					s.getOutputStream().write(piece.getBytes("ISO-8859-1"));
					s.getOutputStream().flush();
					Thread.sleep(200);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
	}

	@Test
	public void aTopListThatArrivesInPiecesIsReadWhole() throws Exception {
		answerOnce(new CountDownLatch(0), "HTTP/1.1 200 OK\r\nContent-Length: 14\r\nConnection: close\r\n\r\nbob~~3", "~~ann~~1");
		ScoreboardForm form = scorecard();
		form.fetchThread.join(10000);
		assertEquals(3, form.size());
		assertEquals("2. ann - 1\n", ((StringItem) form.get(2)).getText());
	}

	@Test
	public void cancelWhileTheTopListLoadsLeavesTheMenuInPeace() throws Exception {
		CountDownLatch go = new CountDownLatch(1);
		answerOnce(go, "HTTP/1.1 200 OK\r\nContent-Length: 6\r\nConnection: close\r\n\r\nbob~~3");
		ScoreboardForm form = scorecard();
		Throwable[] thrown = new Throwable[1];
		form.fetchThread.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		Phone.command(form.cancelCommand, form);
		Phone.waitUntil("the menu", () -> Phone.current(game) == game.menuCanvas);
		go.countDown();
		form.fetchThread.join(10000);
		assertNull(thrown[0]);
		Thread.sleep(300);
		assertSame(game.menuCanvas, Phone.current(game));
	}
}
