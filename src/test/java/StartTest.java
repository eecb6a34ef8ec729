import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

	@Test
	public void menuCanvasGoesFromLoadingThroughIntroToMenu() throws Exception {
		PlanetSoccer_SE1 game = Phone.start();
		assertSame(game.gameScreen, Phone.current(game));
		assertEquals(240, game.gameScreen.w);
		assertEquals(320, game.gameScreen.h);
		Phone.waitUntil("loading", () -> game.gameScreen.loading > 0);
		Phone.waitUntil("intro by its own paints", () -> game.gameScreen.state.equals("intro"));
		Phone.key(Phone.FIRE);
		Phone.waitUntil("menu", () -> game.gameScreen.state.equals("menu"));
		assertNotNull(game.gameScreen.img2);
		assertNotNull(game.gameScreen.arrowDown);
	}
}
