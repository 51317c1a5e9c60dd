// Stand-in for the OpenFeint library: counts how often the dashboard was opened.
package com.openfeint.api.ui;

public class Dashboard {
	public static int sOpened;

	public static void open() {
		++sOpened;
	}
}
