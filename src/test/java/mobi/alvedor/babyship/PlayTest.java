/*
 * Opens Babyaction from a hand-made AppConfig and drives it on a paused clock, where idle advances
 * time in 16 ms frames so that animations and one-second sounds end on schedule. Tests read the
 * activity's fields directly and check players through their shadow state. Interstitials are
 * counted through the showingAd and onAdLoaded log tags.
 */
package mobi.alvedor.babyship;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.h;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Top banner and an interstitial, with no immediate load and no promos; with this config the
	 * back test expects the interstitial on every other back.
	 */
	private static final AppConfig ALTERNATE = new AppConfig("play-banner", "play-inter", 2, "false", "top", null);

	/** Frames run only as the clock is moved on, and the window is drawn, so its animations run. */
	@Before
	public void host() {
		ShadowChoreographer.setPaused(true);
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		// Every sound lasts one second, which sets the pace of song changes below.
		Host.mediaInfo();
	}

	@After
	public void hideWindows() {
		// Clears the property so that later test classes don't get visible windows.
		System.clearProperty("robolectric.areWindowsMarkedVisible");
	}

	private static ActivityController<Babyaction> open(AppConfig config) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Babyaction.class);
		return Robolectric.buildActivity(Babyaction.class, intent.putExtra("appConfig", config)).setup();
	}

	/** Moves the clock on a frame at a time: each step runs one frame. */
	private static void idle(long millis) {
		// Time advances in whole frames, so it is rounded up: idle(1000) runs 63 steps, or 1008
		// ms, and idle(100) runs 7 steps, or 112 ms.
		for (long time = 0; time < millis; time += 16) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static int songPlaying(Babyaction play) {
		DataSource source = shadowOf(play.musicPlayer).getDataSource();
		// Compares the player's data source with each of the 11 songs, taken as android.resource
		// URIs; -1 means that none matched.
		for (int i = 0; i < 11; i++) {
			Uri song = Uri.parse("android.resource://mobi.alvedor.babyship/" + play.songs[i]);
			if (source.equals(DataSource.toDataSource(play.getApplicationContext(), song))) {
				return i;
			}
		}
		return -1;
	}

	private static ShadowMediaPlayer.State state(MediaPlayer player) {
		return shadowOf(player).getState();
	}

	@Test
	public void songsPlayInTurnPauseResumeAndStopWithTheScreen() {
		ActivityController<Babyaction> controller = open(ALTERNATE);
		Babyaction play = controller.get();
		int first = songPlaying(play);
		assertTrue(first >= 0);
		assertTrue(play.musicPlayer.isPlaying());
		for (int i = 1; i <= 11; i++) {
			idle(1000);
			// Each idle(1000) lets the current one-second song end and the next one start, so
			// after 11 steps the index has wrapped round to first.
			assertEquals((first + i) % 11, songPlaying(play));
			assertTrue(play.musicPlayer.isPlaying());
		}

		View pausePlay = play.findViewById(R.id.pauseplay);
		pausePlay.performClick();
		// Tapping pause also starts an animation on the button.
		assertNotNull(pausePlay.getAnimation());
		assertFalse(play.musicPlayer.isPlaying());
		pausePlay.performClick();
		assertTrue(play.musicPlayer.isPlaying());

		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// The 11 changes brought the song back to first, so the saved songnumber equals it.
		assertEquals(first, saved.getInt("songnumber"));
		controller.pause().stop();
		// Stopping the screen stops the music, and destroying it releases the player (END).
		assertEquals(ShadowMediaPlayer.State.STOPPED, state(play.musicPlayer));
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, state(play.musicPlayer));
	}

	@Test
	public void eachPictureTapAnimatesAndPlaysItsOwnSoundOnce() {
		// Each row pairs a picture id with the raw sound its tap must play; the four birds share
		// one sound, and so do the two clouds.
		int[][] pictureSounds = { { R.id.shipsteering, R.raw.boathorn }, { R.id.imgshell, R.raw.star1 },
				{ R.id.imgstars, R.raw.star2 }, { R.id.imgboat, R.raw.boat }, { R.id.imgperfume, R.raw.perfumespray },
				{ R.id.imgsunglass, R.raw.sunglass }, { R.id.imgcrab, R.raw.crab }, { R.id.imgdrink, R.raw.slurpy },
				{ R.id.imggoggle, R.raw.snorkel }, { R.id.imgcompassneedle, R.raw.compass },
				{ R.id.imgbird1, R.raw.sparrowflying }, { R.id.imgbird2, R.raw.sparrowflying },
				{ R.id.imgbird3, R.raw.sparrowflying }, { R.id.imgbird4, R.raw.sparrowflying },
				{ R.id.imgcloud1, R.raw.cartoon_whistle }, { R.id.imgcloud2, R.raw.cartoon_whistle } };
		Babyaction play = open(ALTERNATE).get();
		for (int[] pictureSound : pictureSounds) {
			View picture = play.findViewById(pictureSound[0]);
			MediaPlayer previous = play.effectPlayer;
			picture.performClick();

			assertNotNull(picture.getAnimation());
			// Each tap releases the previous effect player and creates a new one, while the music
			// keeps playing.
			assertNotSame(previous, play.effectPlayer);
			assertEquals(ShadowMediaPlayer.State.END, state(previous));
			assertEquals(pictureSound[1], shadowOf(play.effectPlayer).getSourceResId());
			assertTrue(play.effectPlayer.isPlaying());
			assertFalse(play.effectPlayer.isLooping());
			assertTrue(play.musicPlayer.isPlaying());
		}
	}

	@Test
	public void indicatorTapBlinksItsSideClearsTheOtherAndHidesWhenTheBlinkEnds() {
		Babyaction play = open(ALTERNATE).get();
		// Even the effect player that exists before any tap must be released.
		MediaPlayer idle = play.effectPlayer;
		play.findViewById(R.id.leftind).performClick();
		assertEquals(ShadowMediaPlayer.State.END, state(idle));
		assertEquals(View.GONE, play.blinkRightIndicator.getVisibility());
		assertEquals(View.VISIBLE, play.blinkLeftIndicator.getVisibility());
		assertSame(play.leftBlinkAnimation, play.blinkLeftIndicator.getAnimation());
		assertEquals(R.raw.carindicator, shadowOf(play.effectPlayer).getSourceResId());
		assertTrue(play.effectPlayer.isPlaying());
		// 3000 ms (188 frames, 3008 ms) is long enough for the blink to end, after which the
		// indicator is INVISIBLE rather than GONE.
		idle(3000);
		assertEquals(View.INVISIBLE, play.blinkLeftIndicator.getVisibility());

		// The indicator sound has played out: the right tap still releases its player.
		MediaPlayer playedOut = play.effectPlayer;
		play.findViewById(R.id.rightind).performClick();
		assertEquals(ShadowMediaPlayer.State.END, state(playedOut));
		assertEquals(View.GONE, play.blinkLeftIndicator.getVisibility());
		assertEquals(View.VISIBLE, play.blinkRightIndicator.getVisibility());
		assertSame(play.rightBlinkAnimation, play.blinkRightIndicator.getAnimation());
		assertEquals(R.raw.carindicator, shadowOf(play.effectPlayer).getSourceResId());
		idle(3000);
		assertEquals(View.INVISIBLE, play.blinkRightIndicator.getVisibility());
	}

	@Test
	public void zoomPulseAlternatesWithoutEnd() {
		Babyaction play = open(ALTERNATE).get();
		// The screen must swap between exactly these two Animation objects, which are reused
		// rather than rebuilt.
		Animation zoomOut = play.actionScreen.getAnimation();
		Animation zoomIn = nextPulse(play);
		assertNotSame(zoomOut, zoomIn);
		for (int i = 0; i < 3; i++) {
			assertSame(zoomOut, nextPulse(play));
			assertSame(zoomIn, nextPulse(play));
		}
	}

	private static Animation nextPulse(Babyaction play) {
		Animation current = play.actionScreen.getAnimation();
		// Waits at most 30 rounds of idle(100), about 3.4 s, for the animation to change, then
		// returns whatever animation is set.
		for (int i = 0; i < 30 && play.actionScreen.getAnimation() == current; i++) {
			idle(100);
		}
		return play.actionScreen.getAnimation();
	}

	private static boolean back(AppConfig config) {
		Babyaction play = open(config).get();
		// Counts showingAd entries before the key press, so the result reflects only this back.
		int shown = ShadowLog.getLogsForTag("showingAd").size();
		// Only the key-down event is sent; the test expects that alone to finish the screen.
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(play.isFinishing());
		return ShadowLog.getLogsForTag("showingAd").size() > shown;
	}

	@Test
	public void backFinishesAndShowsTheInterstitialOnEveryOrEveryOtherCall() {
		// The call count is the process's own: this is the only test that takes that branch.
		assertTrue(back(ALTERNATE));
		assertFalse(back(ALTERNATE));
		assertTrue(back(ALTERNATE));
		assertFalse(back(ALTERNATE));
		RelativeLayout top = open(ALTERNATE).get().findViewById(R.id.topAd);
		assertTrue(top.getChildAt(0) instanceof h);

		// Clears the log so that the onAdLoaded count below covers only the immediate-load
		// screens.
		ShadowLog.clear();
		// No banner and immediate load true: the interstitial is expected on every back.
		AppConfig immediate = new AppConfig("-1", "play-inter", 2, "true", "top", null);
		assertTrue(back(immediate));
		assertTrue(back(immediate));
		// Each closed interstitial is requested again: two opened screens, two reloads.
		assertEquals(4, ShadowLog.getLogsForTag("onAdLoaded").size());
	}

	@Test
	public void withoutInterstitialIdNothingIsRequestedOrShown() {
		assertFalse(back(new AppConfig("-1", "-1", 0, "true", "top", null)));
		// Nothing was logged under Ads, so no banner or interstitial was loaded.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
	}
}
