/*
 * Checks the config fetch two ways: through a full launch, by reading the AppConfig that
 * MainActivity hands to the menu, and through AdDetailsProvider alone against
 * src/test/configs.tsv. A missing server, unknown app, missing key or bad number must each fall
 * back to the default config.
 */
package mobi.alvedor.babyship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * Null when a test runs without a server, which the null check in stopServer relies on.
	 */
	private ConfigServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private AppConfig fetch(String appId) {
		String url = RuntimeEnvironment.getApplication().getString(R.string.ad_provider_url);
		// Uses the same URL as the app, so requests reach the server started on that port; the
		// version sent is always 1.0.
		return new AdDetailsProvider(url, appId, "1.0").fetchConfig();
	}

	/**
	 * The default has no banner, no interstitial, no immediate load, and an empty rather than null
	 * promo array.
	 */
	private static void assertDefault(AppConfig config) {
		assertFalse(config.hasBanner());
		assertFalse(config.hasInterstitial());
		assertFalse(config.isInterImmediateLoad());
		assertEquals(0, config.getCrossPromos().length);
	}

	@Test
	public void launchFetchesTheConfigAndOpensTheMenu() throws Exception {
		server = Host.startConfigServer(Host.APPS);
		MainActivity launch = Host.launch();

		Intent menu = shadowOf(launch).getNextStartedActivity();
		assertEquals(Babyshipmenu.class.getName(), menu.getComponent().getClassName());
		// The config crosses to the menu as a Serializable extra under the key appConfig.
		AppConfig config = (AppConfig) menu.getSerializableExtra("appConfig");
		assertEquals("babyship-banner", config.getBannerId());
		assertEquals("babyship-interstitial", config.getInterstitialId());
		assertTrue(config.isBannerOnTop());
		assertFalse(config.isInterImmediateLoad());
		assertEquals("Sea Animals", config.getCrossPromos()[0].getText());
		assertEquals("https://example.com/promo/baby-train", config.getCrossPromos()[1].getUrl());
		// The launch screen finishes itself after starting the menu.
		assertTrue(launch.isFinishing());
	}

	@Test
	public void launchWithoutServerOpensTheMenuWithTheDefaultConfig() throws Exception {
		// No server listens on the port, so the fetch fails and the default config is passed on.
		MainActivity launch = Host.launch();

		assertDefault((AppConfig) shadowOf(launch).getNextStartedActivity().getSerializableExtra("appConfig"));
		assertTrue(launch.isFinishing());
	}

	@Test
	public void unknownAppMissingKeyOrBadNumberGiveTheDefaultConfig() throws Exception {
		server = Host.startConfigServer("src/test/configs.tsv");

		assertDefault(fetch("unknown-app"));
		assertDefault(fetch("missing-key"));
		assertDefault(fetch("bad-frequency"));
	}

	@Test
	public void immediateLoadAndPromoCountRules() throws Exception {
		server = Host.startConfigServer("src/test/configs.tsv");

		AppConfig config = fetch("immediate-short-promos");
		assertTrue(config.isInterImmediateLoad());
		// A count of 2 with only the first promo's keys leaves the second slot empty.
		assertEquals(2, config.getCrossPromos().length);
		assertEquals("One", config.getCrossPromos()[0].getText());
		assertNull(config.getCrossPromos()[1]);

		// Without a count there are no promos, and the rest of the config stands.
		config = fetch("no-promo-count");
		assertEquals(0, config.getCrossPromos().length);
		assertEquals("b", config.getBannerId());
	}
}
