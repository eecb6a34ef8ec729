import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

	@Test
	public void menuCanvasGoesFromLoadingThroughIntroToMenu() throws Exception {
		PlanetSoccer_SE1 game = Phone.start();
		assertSame(game.menuCanvas, Phone.current(game));
		assertEquals(240, game.menuCanvas.w);
		assertEquals(320, game.menuCanvas.h);
		Phone.waitUntil("loading", () -> game.menuCanvas.loading > 0);
		Phone.waitUntil("intro by its own paints", () -> game.menuCanvas.state.equals("intro"));
		Phone.key(Phone.FIRE);
		Phone.waitUntil("menu", () -> game.menuCanvas.state.equals("menu"));
		assertNotNull(game.menuCanvas.menuBackground);
		assertNotNull(game.menuCanvas.arrowDown);
	}
}
