/*
 * Runs the play screen. It reads the AppConfig extra to build a banner and an AdController, loops
 * a zoom animation over the whole layout, plays nursery songs in sequence on musicPlayer, and
 * wires each image to a listener that animates it and plays a sound on effectPlayer. The listeners
 * reach into this activity's package-private fields, so onCreate must set those fields before any
 * tap. onPause stops both players, onResume restarts the interrupted song, and Back also asks
 * adController whether to show an interstitial.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.Random;

public class Babyaction extends Activity implements MediaPlayer.OnCompletionListener,
		Animation.AnimationListener {
	/**
	 * Listeners replace this with a new player on each tap, so onDestroy releases whichever player
	 * the last tap left.
	 */
	MediaPlayer effectPlayer;
	MediaPlayer musicPlayer;
	ImageView shellImage, starsImage, lightImage, pausePlayButton,
			steeringImage, boatImage, perfumeImage, sunglassImage, crabImage,
			drinkImage, goggleImage, compassImage, bird1Image, bird2Image,
			bird3Image, bird4Image, cloud1Image, cloud2Image;
	ImageView leftIndicator, rightIndicator, blinkLeftIndicator, blinkRightIndicator;
	Animation leftBlinkAnimation, rightBlinkAnimation;
	RelativeLayout actionScreen;
	/**
	 * Twelve slots, but only 0 to 10 are filled and played. The random start and the wrap in
	 * onCompletion both stay within that range.
	 */
	int[] songs = new int[12];
	private int songIndex = 0;
	/** Set when onPause stops a playing song, so that onResume starts it again. */
	private boolean songStopped;
	
	private AdController adController;
	private BannerAdManager bannerController;
	private com.google.android.gms.ads.h adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babyaction);
		
		// Create banner
		AppConfig config = (AppConfig) getIntent().getSerializableExtra("appConfig");
		// Both the top and bottom ad view ids are passed to the banner manager.
		bannerController = new BannerAdManager(config, R.id.topAd, R.id.bottomAd, this);
		adView = bannerController.createBanner();
		adController = new AdController(config, this);

		actionScreen = (RelativeLayout) findViewById(R.id.actionscreen);
		effectPlayer = new MediaPlayer();
		musicPlayer = new MediaPlayer();

		pausePlayButton = (ImageView) findViewById(R.id.pauseplay);

		songs[0] = R.raw.baa_baa_black_sheep;
		songs[1] = R.raw.its_raining;
		songs[2] = R.raw.the_muffin_man;
		songs[3] = R.raw.tisket;
		songs[4] = R.raw.row_boat;
		songs[5] = R.raw.london_bridge;
		songs[6] = R.raw.old_man;
		songs[7] = R.raw.smelly_feat;
		songs[8] = R.raw.wheels_on_the_bus;
		songs[9] = R.raw.where_is_my_dog;
		songs[10] = R.raw.yankee_doodle;

		musicPlayer.setOnCompletionListener(this);

		leftIndicator = (ImageView) findViewById(R.id.leftind);
		rightIndicator = (ImageView) findViewById(R.id.rightind);
		blinkLeftIndicator = (ImageView) findViewById(R.id.blinkleftind);
		blinkRightIndicator = (ImageView) findViewById(R.id.blinkrightind);
		leftBlinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.indblink);
		leftBlinkAnimation.setAnimationListener(this);
		// Loaded separately from the same resource, so the two blink animations are distinct
		// objects that onAnimationEnd can tell apart by identity.
		rightBlinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.indblink);
		rightBlinkAnimation.setAnimationListener(this);
		Animation zoomInAnimation = AnimationUtils.loadAnimation(
				Babyaction.this, R.anim.zoomin);
		Animation zoomOutAnimation = AnimationUtils.loadAnimation(
				Babyaction.this, R.anim.zoomout);
		actionScreen.setAnimation(zoomInAnimation);
		actionScreen.setAnimation(zoomOutAnimation);
		// When the zoom-in ends, ZoomInThenOutListener starts the zoom-out on actionScreen. The
		// zoom-out's listener is given the zoom-in to continue the cycle.
		zoomInAnimation
				.setAnimationListener(new ZoomInThenOutListener(this, zoomOutAnimation));

		// chaining the animation in onAnimationEnd

		zoomOutAnimation
				.setAnimationListener(new ChainedAnimationListener(this, zoomInAnimation));

		// Light image animation
		lightImage = (ImageView) findViewById(R.id.imgLight);
		Animation litRotZoom = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.litrotzoom);
		lightImage.startAnimation(litRotZoom);
		Random songGenerate = new Random(); // to Generate Random Music
		// nextInt(11) gives 0 to 10, the filled slots of songs.
		songIndex = songGenerate.nextInt(11);
		playSong(songIndex);

		pausePlayButton.setOnClickListener(new PlaybackToggleListener(this));

		steeringImage = (ImageView) findViewById(R.id.shipsteering);
		steeringImage.setOnClickListener(new WheelHornListener(this));

		shellImage = (ImageView) findViewById(R.id.imgshell);
		shellImage.setOnClickListener(new StarOneListener(this));

		starsImage = (ImageView) findViewById(R.id.imgstars);
		starsImage.setOnClickListener(new StarTwoListener(this));

		boatImage = (ImageView) findViewById(R.id.imgboat);
		boatImage.setOnClickListener(new BoatZoomListener(this));

		perfumeImage = (ImageView) findViewById(R.id.imgperfume);
		perfumeImage.setOnClickListener(new PerfumeZoomListener(this));

		sunglassImage = (ImageView) findViewById(R.id.imgsunglass);
		sunglassImage.setOnClickListener(new SunglassZoomListener(this));

		leftIndicator.setOnClickListener(new LeftIndicatorListener(this));
		rightIndicator.setOnClickListener(new RightIndicatorListener(this));

		crabImage = (ImageView) findViewById(R.id.imgcrab);
		crabImage.setOnClickListener(new CrabListener(this));

		drinkImage = (ImageView) findViewById(R.id.imgdrink);
		drinkImage.setOnClickListener(new DrinkListener(this));

		goggleImage = (ImageView) findViewById(R.id.imggoggle);
		goggleImage.setOnClickListener(new GoggleListener(this));

		compassImage = (ImageView) findViewById(R.id.imgcompassneedle);
		compassImage.setOnClickListener(new CompassListener(this));

		bird1Image = (ImageView) findViewById(R.id.imgbird1);
		bird1Image.setOnClickListener(new Bird1Listener(this));

		bird2Image = (ImageView) findViewById(R.id.imgbird2);
		bird2Image.setOnClickListener(new SparrowFlyListener(this));

		bird3Image = (ImageView) findViewById(R.id.imgbird3);
		bird3Image.setOnClickListener(new SparrowFlyAltListener(this));

		bird4Image = (ImageView) findViewById(R.id.imgbird4);
		bird4Image.setOnClickListener(new SparrowFlyThirdListener(this));

		cloud1Image = (ImageView) findViewById(R.id.imgcloud1);
		cloud1Image.setOnClickListener(new WhistleListener(this));

		cloud2Image = (ImageView) findViewById(R.id.imgcloud2);
		cloud2Image.setOnClickListener(new CloudWhistleListener(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		Log.d("Baby Ship", "onsavedinst");
		savedInstanceState.putInt("songnumber", songIndex);
	}

	@Override
	public void onDestroy() {
		Log.d("Baby Ship", "ondestroy");
		super.onDestroy();
		effectPlayer.release();
		musicPlayer.release();
		if (adView != null) {
			adView.c();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("Baby Ship", "onstop");
		// Stops both players if either one is playing.
		if (musicPlayer.isPlaying() || effectPlayer.isPlaying()) {
			effectPlayer.stop();
			musicPlayer.stop();
		}
	}

	@Override
	protected void onPause() {
		Log.d("Baby Ship", "onpause");
		// Players are stopped, not paused. A stopped player needs reset and prepare before it can
		// play again, which playSong does when onResume finds the song stopped.
		if (musicPlayer.isPlaying() || effectPlayer.isPlaying()) {
			// Records whether the song itself was playing, so an effect sound playing on its own
			// does not make onResume restart the song.
			songStopped = musicPlayer.isPlaying();
			musicPlayer.stop();
			effectPlayer.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (songStopped) {
			// Cleared before playing, so a later resume without a new pause does not restart the
			// song again.
			songStopped = false;
			playSong(songIndex);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the key-down of Back is routed to onBackPressed and consumed. Every other key goes
	    // to the default handling.
	    if(event.getAction() == KeyEvent.ACTION_DOWN){
	        switch(keyCode)
	        {
	            case KeyEvent.KEYCODE_BACK:
	                onBackPressed();
	                return true;
	        }

	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    Log.d("Back Pressed", "Back Pressed");
	    // super.onBackPressed has already begun finishing this activity when the controller is
	    // asked about the interstitial.
	    adController.maybeShowInterstitial("back time");
	}
	
	/**
	 * Plays songs[index] from the start, and the index must be 0 to 10. Setup failures are
	 * only printed. In that case nothing plays, so onCompletion does not start a next song.
	 */
	public void playSong(int index) {
		Log.d("Baby Ship", "onplay");
		try {
			// reset returns the player to idle whatever state it is in (playing, completed or
			// stopped), which setDataSource requires.
			musicPlayer.reset();
			// The resource URI is built from the package name and the raw resource id.
			Uri url = Uri.parse("android.resource://mobi.alvedor.babyship/"
					+ songs[index]);
			musicPlayer.setDataSource(getApplicationContext(), url);
			// prepare is synchronous, so the file loads on the calling thread before start.
			musicPlayer.prepare();
			musicPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Only musicPlayer has this listener, so only songs advance. Index 4 moves to 5, and index
		// 10 wraps to 0.
		if (songIndex < 10) {
			Log.d("song..........", "India--------");
			songIndex = songIndex + 1;
			playSong(songIndex);
		} else {
			songIndex = 0;
			playSong(songIndex);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// One listener serves both blink animations. The identity check hides only the indicator
		// whose blink just ended.
		if (animation == leftBlinkAnimation) {
			blinkLeftIndicator.setVisibility(View.INVISIBLE);
		}
		if (animation == rightBlinkAnimation) {
			blinkRightIndicator.setVisibility(View.INVISIBLE);
		}
	}
}
