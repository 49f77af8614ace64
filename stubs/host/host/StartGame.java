// The start runner (README): `mvn -q test -Dtest=StartGame` starts NinjaVSZombieActivity under
// Robolectric with the stand-ins of this package, lets the company logo and the loading screen pass,
// taps to continue and prints each screen the game shows, ending on the main menu. Its name keeps it
// out of a plain `mvn test`.
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.game.help.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		GameHost.start().waitFor(MainMenuScreen.class, screen -> System.out.println(screen.getClass().getSimpleName()));
	}
}
