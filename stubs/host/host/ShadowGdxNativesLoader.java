// Stand-in for libGDX's native library loading (GdxNativesLoader.load): there is no libgdx.so here;
// the natives the game reaches are the other Shadow* classes of this package.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.GdxNativesLoader;

@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {
	@Implementation
	protected static void load() {
	}
}
