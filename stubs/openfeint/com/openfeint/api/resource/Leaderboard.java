// Stand-in for the OpenFeint library: keeps the scores submitted to each leaderboard by its id.
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	public static Map<String, List<Integer>> sScores = new HashMap<String, List<Integer>>();
	String mId;

	public Leaderboard(String id) {
		mId = id;
	}
}
