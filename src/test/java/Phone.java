import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.CommonInterface;
import org.microemu.app.Headless;

/** Test helper: the phone. Starts PlanetSoccer_SE1 in MicroEmulator, headless, and presses its keys. */
final class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	static PlanetSoccer_SE1 start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "PlanetSoccer_SE1" });
		return started();
	}

	/** The program started again on the same phone: its record stores stay, its static data does not. */
	static PlanetSoccer_SE1 restart(PlanetSoccer_SE1 game) throws Exception {
		game.notifyDestroyed();
		SaveData.playerNames = new String[] { "A", "B", "C", "D", "E", "F" };
		SaveData.playerScores = new int[6];
		((CommonInterface) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return started();
	}

	private static PlanetSoccer_SE1 started() throws Exception {
		PlanetSoccer_SE1 game = (PlanetSoccer_SE1) MIDletBridge.getCurrentMIDlet();
		waitUntil("the menu canvas", () -> current(game) == game.menuCanvas);
		return game;
	}

	/** Loading, intro, then FIRE: the main menu. */
	static PlanetSoccer_SE1 startAtMenu() throws Exception {
		PlanetSoccer_SE1 game = start();
		waitUntil("intro", () -> game.menuCanvas.state.equals("intro"));
		key(FIRE);
		waitUntil("menu", () -> game.menuCanvas.state.equals("menu"));
		return game;
	}

	static Displayable current(PlanetSoccer_SE1 game) {
		return Display.getDisplay(game).getCurrent();
	}

	static void key(int code) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(code);
		display.keyReleased(code);
	}

	/** Moves the menu's (or submenu's) selection to the entry and selects it. */
	static void choose(PlanetSoccer_SE1 game, int entry) throws InterruptedException {
		while (game.menuCanvas.selection != entry) {
			int before = game.menuCanvas.selection;
			key(DOWN);
			waitUntil("the next entry", () -> game.menuCanvas.selection != before);
		}
		key(FIRE);
	}

	static void command(Command c, Displayable d) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
	}

	static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(10);
		}
	}
}
