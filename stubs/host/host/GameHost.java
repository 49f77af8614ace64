// The Android host for NinjaVSZombieActivity under Robolectric, used by the tests and StartGame:
// stand-in for the GPU (a GL10 that answers defaults), the display (GLSurfaceView and its GL thread:
// onSurfaceCreated/onSurfaceChanged(800x480), then onDrawFrame every 16 ms on the main looper), the
// touch screen and back key (events to the game view, in the 800x480 screen's pixels, y down), the
// media player (every data source is an hour-long clip) and the activity lifecycle.
package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.time.Duration;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.game.help.BaseScreen;
import com.game.help.SplashScreen;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.ScreenNavigator;
import com.valnovan.ninja.vs.zombies.fighting.game.NinjaVSZombieActivity;

public final class GameHost {
	public static final int WIDTH = 800, HEIGHT = 480, FRAME_MS = 16;

	public final ActivityController<NinjaVSZombieActivity> controller;
	public final NinjaVSZombieActivity activity;
	public final AndroidGraphics graphics;
	public final GL10 gl = newGL();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			graphics.onDrawFrame(gl);
			main.postDelayed(this, FRAME_MS);
		}
	};
	/** The held touch points by pointer id (null when up). */
	private final float[][] held = new float[2][];
	private long downTime;
	private boolean paused;

	/** Starts the activity (created, started, resumed, visible), its surface and the frames. */
	public static GameHost start() {
		// An hour: the shadow player's looping piles up its pending events on every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		return new GameHost(Robolectric.buildActivity(NinjaVSZombieActivity.class).setup());
	}

	private GameHost(ActivityController<NinjaVSZombieActivity> controller) {
		this.controller = controller;
		activity = controller.get();
		newProcess();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT); // first time: the game's create()
		main.postDelayed(frame, FRAME_MS);
	}

	/**
	 * Robolectric keeps static fields from test to test, where a device starts each launch in a new
	 * process: the game's classes get back the static state their initializers give, with the
	 * navigator that this launch set. The engine-side classes come first, as a launch uses them first
	 * (the screens' initializers read the preferences and the player's stats).
	 */
	private static void newProcess() {
		ScreenNavigator navigator = NinzomGame.navigator;
		Path classes = Paths.get("target", "classes");
		try (Stream<Path> files = Files.walk(classes)) {
			for (String name : (Iterable<String>) files.map(f -> classes.relativize(f).toString().replace('/', '.'))
					.filter(n -> n.endsWith(".class") && (n.startsWith("com.melsarix.") || n.startsWith("com.game.")))
					.sorted(Comparator.comparing((String n) -> n.startsWith("com.game."))).toList()::iterator) {
				Class<?> c = Class.forName(name.substring(0, name.length() - 6), true, GameHost.class.getClassLoader());
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					if (!Modifier.isStatic(m) || Modifier.isFinal(m) || f.isSynthetic()) continue;
					f.setAccessible(true);
					f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
				}
				for (Method init : c.getDeclaredMethods())
					if (init.getName().equals("__staticInitializer__")) {
						init.setAccessible(true);
						init.invoke(null);
					}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		NinzomGame.navigator = navigator;
	}

	public NinzomGame game() {
		return (NinzomGame) activity.getApplicationListener();
	}

	public BaseScreen currentScreen() {
		return game().getCurrentScreen();
	}

	/** Lets ms of (Robolectric) time pass on the main looper: a frame every 16 ms. */
	public void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Runs frames until the current screen is of the given type, telling onChange each screen shown
	 * (the first one too). The loading screen is tapped about every 0.5 s as a player would to continue;
	 * its assets load on libGDX's loader thread in real time, which gets 10 ms of it per 100 ms of
	 * game time. Fails after 2 minutes of real time.
	 */
	public void waitFor(Class<? extends BaseScreen> type) {
		waitFor(type, screen -> {
		});
	}

	public void waitFor(Class<? extends BaseScreen> type, Consumer<BaseScreen> onChange) {
		long deadline = System.nanoTime() + 120_000_000_000L;
		BaseScreen shown = null;
		for (int step = 0;; step++) {
			if (currentScreen() != shown) onChange.accept(shown = currentScreen());
			if (type.isInstance(shown)) return;
			if (System.nanoTime() > deadline)
				throw new AssertionError("no " + type.getSimpleName() + " in 2 min; showing " + shown);
			if (!(shown instanceof SplashScreen)) advance(100);
			else if (step % 5 == 0) tap(WIDTH / 2, HEIGHT / 2);
			else {
				advance(100);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	/** A touch held for one frame, then released, and one frame more. */
	public void tap(float x, float y) {
		int id = press(x, y);
		advance(FRAME_MS);
		release(id);
		advance(FRAME_MS);
	}

	/** Puts a finger down (pointer 0, or 1 if 0 is held) and returns its pointer id. */
	public int press(float x, float y) {
		if (count() == 2) throw new IllegalStateException("two fingers are down already");
		int id = held[0] == null ? 0 : 1;
		held[id] = new float[] { x, y };
		int count = count();
		if (count == 1) downTime = SystemClock.uptimeMillis();
		touch(count == 1 ? MotionEvent.ACTION_DOWN
				: MotionEvent.ACTION_POINTER_DOWN | index(id) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		return id;
	}

	/** Moves a held finger. */
	public void drag(int id, float x, float y) {
		held[id] = new float[] { x, y };
		touch(MotionEvent.ACTION_MOVE);
	}

	/** Lifts a held finger. */
	public void release(int id) {
		touch(count() == 1 ? MotionEvent.ACTION_UP
				: MotionEvent.ACTION_POINTER_UP | index(id) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		held[id] = null;
	}

	/** Lifts every held finger. */
	public void release() {
		for (int id = 1; id >= 0; id--)
			if (held[id] != null) release(id);
	}

	/** A fast drag from (x1, y1) to (x2, y2) in 4 moves 16 ms apart, lifted with the last move. */
	public void fling(float x1, float y1, float x2, float y2) {
		int id = press(x1, y1);
		for (int i = 1; i <= 4; i++) {
			advance(FRAME_MS);
			drag(id, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		release(id);
		advance(FRAME_MS);
	}

	/** The back key, pressed and released, and one frame. */
	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		advance(FRAME_MS);
	}

	public void pause() {
		if (paused) return;
		paused = true;
		main.removeCallbacks(frame);
		withGlThread(controller::pause);
	}

	public void stop() {
		pause();
		controller.stop();
	}

	/** Resumes (restarting first if stopped); the next frame resumes the game. */
	public void resume() {
		controller.resume();
		paused = false;
		main.removeCallbacks(frame);
		main.postDelayed(frame, FRAME_MS);
	}

	/** finish(), then pause (the game's pause and dispose), stop and destroy. */
	public void finish() {
		activity.finish();
		stop();
		controller.destroy();
	}

	private int count() {
		return (held[0] != null ? 1 : 0) + (held[1] != null ? 1 : 0);
	}

	private int index(int id) {
		return id == 1 && held[0] != null ? 1 : 0;
	}

	private void touch(int action) {
		int n = count();
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int id = 0, i = 0; id < 2; id++) {
			if (held[id] == null) continue;
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = id;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = held[id][0];
			coords[i].y = held[id][1];
			coords[i++].pressure = 1;
		}
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1,
				0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		graphics.getView().dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Runs a lifecycle call while a short-lived thread plays the GL thread: AndroidGraphics.pause()
	 * and destroy() wait until onDrawFrame takes the request, so the thread calls onDrawFrame while
	 * one is pending, until the call has returned and the frame taking it is done.
	 */
	private void withGlThread(Runnable lifecycle) {
		AtomicBoolean done = new AtomicBoolean();
		Throwable[] failed = { null };
		Thread glThread = new Thread(() -> {
			try {
				while (!done.get()) {
					if (flag("pause") || flag("destroy")) graphics.onDrawFrame(gl);
					else Thread.sleep(1);
				}
			} catch (Throwable t) {
				failed[0] = t;
			}
		}, "GLThread stand-in");
		glThread.start();
		try {
			lifecycle.run();
		} finally {
			done.set(true);
		}
		try {
			glThread.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (failed[0] != null) throw new RuntimeException("GL thread stand-in", failed[0]);
	}

	private boolean flag(String name) throws ReflectiveOperationException {
		Field f = AndroidGraphics.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getBoolean(graphics);
	}

	/** The GPU: a GLES 1.0 that draws nothing and answers zero, false or null; glGetString names it. */
	static GL10 newGL() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, m, args) -> {
					switch (m.getName()) {
					case "glGetString":
						int name = (Integer) args[0];
						return name == GL10.GL_VERSION ? "OpenGL ES-CM 1.0" : name == GL10.GL_EXTENSIONS ? "" : "stand-in";
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "toString":
						return "GL10 stand-in";
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
				});
	}
}
