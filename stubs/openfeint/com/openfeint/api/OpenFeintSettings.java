// Stand-in for the OpenFeint library: the values the app starts it with.
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {
	public String mName, mKey, mSecret, mId;
	public Map<String, Object> mOptions;

	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> options) {
		mName = name;
		mKey = key;
		mSecret = secret;
		mId = id;
		mOptions = options;
	}
}
