/*
 * Runs the config fetch on a background thread, then opens the Babyshipmenu screen with the result
 * and finishes the launching MainActivity. doInBackground builds an AdDetailsProvider and returns
 * its config. onPostExecute runs on the main thread and passes that config to onConfigLoaded,
 * which starts the menu.
 */
package mobi.alvedor.babyship;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

class AppConfigLoader extends AsyncTask<Void, Void, AppConfig> {
	final MainActivity activity;
	private final String appId;
	private final String appVersion;
	private final String providerUrl;
	
	public AppConfigLoader(MainActivity activity, String appId, String appVersion, String url) {
		super();
		this.activity = activity;
		this.appId = appId;
		this.appVersion = appVersion;
		this.providerUrl = url;
		Log.d("AddDetailsProvider", "Created ad details provider for arguments [app_id, app_version, url] - [" + appId
				+ ", " + appVersion + ", " + providerUrl + " ]");
	}

	@Override
	protected AppConfig doInBackground(Void... params) {
		AdDetailsProvider detailsProvider = new AdDetailsProvider(providerUrl, appId, appVersion);
		return detailsProvider.fetchConfig();
	}

	protected void onConfigLoaded(AppConfig config) {
		Intent intent = new Intent(this.activity, Babyshipmenu.class);
		// The "appConfig" key must match the key that Babyshipmenu and Babyaction read.
		intent.putExtra("appConfig", config);
		activity.startActivity(intent);
		// Finishing removes the splash screen from the back stack, so Back from the menu does not
		// return to it.
		activity.finish();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(AppConfig config) {
		onConfigLoaded(config);
	}
}
