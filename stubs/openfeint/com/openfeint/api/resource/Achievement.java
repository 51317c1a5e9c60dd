// Stand-in for the OpenFeint library: keeps each achievement's last progression by its id.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Achievement {
	public static Map<String, Float> sProgressions = new HashMap<String, Float>();
	private String mId;

	public Achievement(String id) {
		mId = id;
	}

	public void updateProgression(float progression, Object callback) {
		sProgressions.put(mId, progression);
	}
}
