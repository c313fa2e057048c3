/*
 * A manual run rather than an assertion suite: it only prints progress, and it passes unless a
 * step throws.
 */
package mobi.alvedor.babyship;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in Robolectric, its host, with the config server stand-in on this machine,
 * from the launch screen to the open menu, and prints the app's log. mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Host.startConfigServer(Host.APPS);
		MainActivity launch = Host.launch();
		// The menu is built from the intent MainActivity started, so it receives the fetched
		// config extra; if the launch started nothing, this intent is null.
		Robolectric.buildActivity(Babyshipmenu.class, shadowOf(launch).getNextStartedActivity()).setup();
		System.out.println("Babyshipmenu started");
	}
}
