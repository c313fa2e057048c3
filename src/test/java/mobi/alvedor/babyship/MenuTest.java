/*
 * Opens Babyshipmenu from a real launch against apps.tsv and from a hand-made AppConfig intent,
 * then checks banner placement, the start button and the promo buttons. Ad activity is read from
 * the Ads log tag, which the shown banner class h writes on load and on destroy.
 */
package mobi.alvedor.babyship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.h;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** One promo and a bottom banner. */
	private static final AppConfig BY_HAND = new AppConfig("hand-banner", "-1", 0, "false", "bottom",
			new CrossPromo[] { new CrossPromo("https://example.com/promo/one", "One") });

	private ConfigServer server;

	/**
	 * Every test gets a fresh server on the app's port, stopped after it, whether or not the test
	 * launches.
	 */
	@Before
	public void startServer() throws Exception {
		server = Host.startConfigServer(Host.APPS);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Full path: launch, fetch from the server, then build the menu from the intent MainActivity
	 * started.
	 */
	private static ActivityController<Babyshipmenu> openFromLaunch() throws Exception {
		return Robolectric.buildActivity(Babyshipmenu.class, shadowOf(Host.launch()).getNextStartedActivity()).setup();
	}

	/**
	 * Skips the fetch: the given config goes straight into the appConfig extra.
	 */
	private static ActivityController<Babyshipmenu> open(AppConfig config) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Babyshipmenu.class);
		return Robolectric.buildActivity(Babyshipmenu.class, intent.putExtra("appConfig", config)).setup();
	}

	/**
	 * Matches whole messages under the Ads tag exactly, for example "banner hand-banner loaded".
	 */
	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void bannerGoesInTheConfiguredContainerAndIsDestroyedWithTheMenu() throws Exception {
		ActivityController<Babyshipmenu> fetched = openFromLaunch();
		RelativeLayout top = fetched.get().findViewById(R.id.topAd);
		// apps.tsv puts this app's banner on top, so the banner view is the top container's first
		// child and the bottom container is GONE.
		assertTrue(top.getChildAt(0) instanceof h);
		assertEquals(View.GONE, fetched.get().findViewById(R.id.bottomAd).getVisibility());
		assertTrue(logged("banner babyship-banner loaded"));
		// Destroying the menu must destroy its banner, which writes the destroyed line.
		fetched.destroy();
		assertTrue(logged("banner babyship-banner destroyed"));

		Babyshipmenu byHand = open(BY_HAND).get();
		RelativeLayout bottom = byHand.findViewById(R.id.bottomAd);
		assertTrue(bottom.getChildAt(0) instanceof h);
		assertEquals(View.GONE, byHand.findViewById(R.id.topAd).getVisibility());
		assertTrue(logged("banner hand-banner loaded"));
	}

	@Test
	public void withoutBannerOrPromosNothingIsAddedAndThePromoButtonsAreHidden() {
		// With a banner id of -1 and null promos, the test expects neither container to get a
		// child or be hidden.
		Babyshipmenu menu = open(new AppConfig("-1", "-1", 0, "false", "top", null)).get();

		for (int id : new int[] { R.id.topAd, R.id.bottomAd }) {
			RelativeLayout container = menu.findViewById(id);
			assertEquals(0, container.getChildCount());
			assertEquals(View.VISIBLE, container.getVisibility());
		}
		// Promo buttons without a promo become INVISIBLE, which keeps their layout space, rather
		// than GONE.
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.crossPromo1).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.crossPromo2).getVisibility());
	}

	@Test
	public void startButtonOpensThePlayScreenWithTheConfig() throws Exception {
		for (Babyshipmenu menu : new Babyshipmenu[] { openFromLaunch().get(), open(BY_HAND).get() }) {
			menu.findViewById(R.id.startdriving).performClick();

			Intent play = shadowOf(menu).getNextStartedActivity();
			assertEquals(Babyaction.class.getName(), play.getComponent().getClassName());
			AppConfig config = (AppConfig) play.getSerializableExtra("appConfig");
			// The menu passes its own config on unchanged; comparing the banner id checks this for
			// both the fetched and the hand-made config.
			assertEquals(menu.config.getBannerId(), config.getBannerId());
		}
	}

	@Test
	public void crossPromosShowTheirTextFadeAndOpenTheirUrl() throws Exception {
		Babyshipmenu fetched = openFromLaunch().get();
		assertPromo(fetched, R.id.crossPromo1, "Sea Animals", "https://example.com/promo/sea-animals");
		assertPromo(fetched, R.id.crossPromo2, "Baby Train", "https://example.com/promo/baby-train");

		Babyshipmenu byHand = open(BY_HAND).get();
		assertPromo(byHand, R.id.crossPromo1, "One", "https://example.com/promo/one");
		// BY_HAND has one promo, so only the first button is shown.
		assertEquals(View.INVISIBLE, byHand.findViewById(R.id.crossPromo2).getVisibility());
	}

	private static void assertPromo(Babyshipmenu menu, int buttonId, String text, String url) {
		Button button = menu.findViewById(buttonId);
		assertEquals(text, button.getText().toString());
		assertEquals(View.VISIBLE, button.getVisibility());
		// A non-null animation on the button is taken as its fade running.
		assertNotNull(button.getAnimation());

		button.performClick();
		// The click's browser intent is read back from the activity's started intents, which also
		// consumes it.
		Intent browser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(url, browser.getDataString());
	}
}
