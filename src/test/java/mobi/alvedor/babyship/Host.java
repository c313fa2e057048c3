/*
 * Stateless helpers: one serves a config data file on the app's port, and the other sets sound
 * timing and launches MainActivity until it starts a screen.
 */
package mobi.alvedor.babyship;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import configserver.ConfigServer;

/**
 * The host's part, shared by the start and the tests: the config server stand-in on the port that
 * ad_provider_url names, media info for the host's MediaPlayer, and the launch up to the menu.
 */
final class Host {
	static final String APPS = "stubs/configserver/apps.tsv";

	static ConfigServer startConfigServer(String dataFile) throws IOException {
		String url = RuntimeEnvironment.getApplication().getString(R.string.ad_provider_url);
		// The caller owns the returned server and must stop it.
		ConfigServer server = new ConfigServer(Uri.parse(url).getPort(), dataFile);
		server.start();
		return server;
	}

	/** Every sound lasts a second. */
	static void mediaInfo() {
		// 1000 is the duration in milliseconds and 0 the preparation delay, so preparing a player
		// completes at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts MainActivity and runs the config fetch until it has started the menu. */
	static MainActivity launch() throws InterruptedException {
		mediaInfo();
		MainActivity launch = Robolectric.buildActivity(MainActivity.class).setup().get();
		// At most 500 rounds of 10 ms, about 5 s. Sleeping gives background work real time, and
		// idling runs what was posted to the main looper; the method returns even if nothing
		// started.
		for (int i = 0; i < 500 && shadowOf(launch).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return launch;
	}
}
