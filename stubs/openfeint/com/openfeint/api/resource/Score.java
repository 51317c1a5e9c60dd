// Stand-in for the OpenFeint library: adds a score to its leaderboard's scores.
package com.openfeint.api.resource;

import java.util.ArrayList;

public class Score {
	private int mScore;

	public Score(int score) {
		mScore = score;
	}

	public void submitTo(Leaderboard leaderboard, Object callback) {
		Leaderboard.sScores.computeIfAbsent(leaderboard.mId, k -> new ArrayList<Integer>()).add(mScore);
	}
}
