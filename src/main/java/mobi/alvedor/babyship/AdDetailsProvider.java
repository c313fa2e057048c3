/*
 * Fetches ad and cross-promotion settings from a server. fetchConfig posts app_id and app_version
 * as a form, parses the first response line as a JSON object and builds an AppConfig from its
 * string fields. Any IO, JSON or number error is only logged, and the fallback config is returned:
 * "-1" ids, frequency 0, immediate load off, empty banner position and no cross promos.
 * parseCrossPromos reads the numbered promo fields from the same object. The call blocks on the
 * network, and AppConfigLoader runs it in doInBackground.
 */
package mobi.alvedor.babyship;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AdDetailsProvider {
	private String providerUrl;
	private String appId;
	private String appVersion;
	
	public AdDetailsProvider(String providerUrl, String appId, String appVersion){
		this.providerUrl = providerUrl;
		this.appId = appId;
		this.appVersion = appVersion;
	}

	/**
	 * Reads numberOfCrossPromos as a string and parses it, then reads 1-based keys into 0-based
	 * slots. With a count of 2 it reads crossPromo1Url and crossPromo1Text into slot 0, then
	 * crossPromo2Url and crossPromo2Text into slot 1. A bad count returns null. A missing later
	 * key returns the array with the slots not yet reached left null.
	 */
	private CrossPromo[] parseCrossPromos(JSONObject jObject){
		CrossPromo[] crossPromos = null;
		try{
			int numberOfCrossPromos = Integer.parseInt(jObject.getString("numberOfCrossPromos"));
			crossPromos = new CrossPromo[numberOfCrossPromos];
			for(int i = 1; i <= numberOfCrossPromos; i++){
				String url = jObject.getString("crossPromo" + i+ "Url");
				String display = jObject.getString("crossPromo" + i+ "Text");
				crossPromos[i - 1] = new CrossPromo(url, display);
			}
		}catch (JSONException je) {
			Log.e("AppConfigProvider", "JSONException" + je.getMessage());
		} catch (NumberFormatException ne) {
			Log.e("AppConfigProvider", "NumberFormatException" + ne.getMessage());
		}
		return crossPromos;
	}
	
	public AppConfig fetchConfig(){
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(providerUrl);
		
		// Set default values if we are unable to call server
		AppConfig config = new AppConfig("-1", "-1", 0, "false", "", null);
		
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("app_id", appId));
			nameValuePairs.add(new BasicNameValuePair("app_version", appVersion));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post);
			BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),"UTF-8"));
			// Only the first line of the body is parsed. A body split over several lines yields
			// incomplete JSON, a JSONException, and the fallback config.
			String line= rd.readLine();
			Log.d("AppConfigProvider", "String returned is - "+ line);

			
			JSONTokener tokener = new JSONTokener(line);
			JSONObject jObject = new JSONObject(tokener);
			// getString throws for a missing key even here in the log call, which also sends
			// control to the fallback.
			Log.d("AdDetailsProvider", "Returning ad details [BannerId - InterstitialId - InterstitialFrequency] : [" + 
					jObject.getString("bannerId")+ " , " + 
					jObject.getString("interId") + ", " + 
					jObject.getString("interFrequency") + "]");
			
			// The frequency arrives as a string. A non-numeric value throws NumberFormatException
			// and the whole config falls back.
			int interstitialFrequency = Integer.parseInt(jObject.getString("interFrequency"));
			
			// Parse cross promotion details
			CrossPromo[] crossPromos = parseCrossPromos(jObject);
			
			// All five remaining keys must be present. A missing interImmediateLoad or
			// bannerPosition discards the ids that already parsed.
			config = new AppConfig(jObject.getString("bannerId"), jObject.getString("interId"), interstitialFrequency, 
					jObject.getString("interImmediateLoad"), jObject.getString("bannerPosition"), crossPromos);
		} catch (IOException e) {
			Log.e("AdDetailsProvider", "IOException" + e.getMessage());
		} catch (JSONException je) {
			Log.e("AdDetailsProvider", "JSONException" + je.getMessage());
		} catch (NumberFormatException ne) {
			Log.e("AdDetailsProvider", "NumberFormatException" + ne.getMessage());
		} finally {
			// Closes the connection and the response stream read above.
			client.getConnectionManager().shutdown();
		}
		return config;
	}
}
