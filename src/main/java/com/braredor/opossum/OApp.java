/*
 * Starts OpenFeint once per process, in Application.onCreate before any activity, with the app's
 * credentials and options for default cloud compression and sensor portrait orientation.
 */
package com.braredor.opossum;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

import java.util.HashMap;
import java.util.Map;

public class OApp extends Application {
	@Override
	public void onCreate() {
		// call the base class
		super.onCreate();

		// prepare the open feint settings
		String sAppName = "Heidi's Workout";
		String sAppId = "YOUR_APP_ID";
		String sAppKey = "YOUR_APP_KEY";
		String sAppSecret = "YOUR_APP_SECRET";
		
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
		options.put("RequestedOrientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		// initialize open feint
		OpenFeintSettings settings = new OpenFeintSettings(sAppName, sAppKey, sAppSecret, sAppId, options);
        OpenFeint.initialize(this, settings, new OpenFeintDelegate() { });
	}
}
