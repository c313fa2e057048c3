/*
 * Splash screen. It plays the welcome tune once and starts an AppConfigLoader with the app name,
 * version and provider URL from string resources. The loader later opens the menu and finishes
 * this activity.
 */
package mobi.alvedor.babyship;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

public class MainActivity extends Activity {
	private MediaPlayer mymusic;
	 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // MediaPlayer.create returns a prepared player, so start can follow without a prepare
        // call.
        mymusic = MediaPlayer.create(this,R.raw.welcome_music);
 	    mymusic.setLooping(false);
 	    // Released once the tune has played out, which may be after this activity has finished.
 	    mymusic.setOnCompletionListener(MediaPlayer::release);
 	    mymusic.start();
        
        String appName = getString(R.string.ad_app_name);
        String pkgVersion = getString(R.string.ad_app_version);
        String detailsUrl = getString(R.string.ad_provider_url);
        AppConfigLoader task = new AppConfigLoader(this, appName, pkgVersion, detailsUrl);
		// The fetch runs on a background thread, and the result comes back on the main thread in
		// onPostExecute.
		task.execute();
    }
}
