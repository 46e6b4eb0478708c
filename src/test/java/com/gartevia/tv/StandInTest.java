package com.gartevia.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Runs each test against the stand-in server in stubs/, and moves through the app the way a user
 * does: from MainActivity on, each screen built from the intent that its caller started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

	static final Path STUBS = Paths.get("stubs");
	StandInServer standIn;

	@Before
	public void startStandIn() throws Exception {
		standIn = new StandInServer(STUBS).start();
	}

	@After
	public void stopStandIn() {
		standIn.stop();
	}

	/** Restarts the stand-in with the config's first object changed: key, value, key, value... */
	void serveConfig(String... changes) throws Exception {
		JsonArray config = new Gson().fromJson(Files.readString(STUBS.resolve("config.json")), JsonArray.class);
		for (int i = 0; i < changes.length; i += 2) {
			config.get(0).getAsJsonObject().addProperty(changes[i], changes[i + 1]);
		}
		serveConfigBody(config.toString());
	}

	/** Restarts the stand-in serving the given body as the config file. */
	void serveConfigBody(String body) throws Exception {
		Path file = Files.writeString(Files.createTempFile("config", ".json"), body);
		standIn.stop();
		standIn = new StandInServer(STUBS, file).start();
	}

	/** Runs the main looper, and lets background requests and timers finish, until done holds. */
	static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/** The next started intent that opens the given screen, waiting for it. */
	static Intent startedFor(Class<?> screen) {
		return started(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()));
	}

	/** The next started intent that views the given link, waiting for it. */
	static Intent viewing(String link) {
		return started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()) && link.equals(String.valueOf(intent.getData())));
	}

	private static Intent started(java.util.function.Predicate<Intent> wanted) {
		Intent[] found = new Intent[1];
		waitUntil(() -> {
			for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
				if (wanted.test(next)) {
					found[0] = next;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Opens the screen that the app started last, from that intent. */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, startedFor(screen)).setup().get();
	}

	/** Launches the app from MainActivity and returns the HomeActivity that the splash opens. */
	static HomeActivity launchHome() {
		Robolectric.buildActivity(MainActivity.class).setup();
		return open(HomeActivity.class);
	}
}
