// Stand-in for the OpenFeint library, whose service is gone: keeps the settings it is started with.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	public static OpenFeintSettings sSettings;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		sSettings = settings;
	}
}
