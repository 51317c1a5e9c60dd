/*
 * Robolectric tests that launch OActivity through the package's launcher intent and check its
 * behavior. Most checks read lines the app appends to opossum.log in its files directory. The rest
 * read static fields of the OpenFeint classes, which record settings, dashboard opens, achievement
 * progressions and leaderboard scores. A plain launch writes four log lines: init, create, start
 * and resume. Tests of later events therefore skip those four lines.
 */
package com.braredor.opossum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.view.MotionEvent.*;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.*;
import com.openfeint.api.ui.Dashboard;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class OActivityTest {
	private Context mApp = RuntimeEnvironment.getApplication();
	private File mLog = new File(mApp.getFilesDir(), "opossum.log");

	/**
	 * Fails unless the launcher intent resolves to OActivity. Then setup() runs the activity
	 * through create, start and resume.
	 */
	private ActivityController<OActivity> launch() {
		Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		assertEquals(OActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(OActivity.class, intent).setup();
	}

	/**
	 * Drops the first nSkip lines and returns a view of the rest. It throws if the file has fewer
	 * than nSkip lines.
	 */
	private List<String> log(int nSkip) throws Exception {
		List<String> rgLines = Files.readAllLines(mLog.toPath());
		return rgLines.subList(nSkip, rgLines.size());
	}

	/**
	 * The first child of the content frame is the view the activity set as its content.
	 */
	private View view() {
		return ((ViewGroup) launch().get().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start() throws Exception {
		assertTrue(mApp instanceof OApp);
		launch().pause().stop().destroy();
		// The trailing "exit" and the kill check below show that destroy also ends the process.
		assertEquals(List.of("init 9", "create", "start", "resume", "pause", "stop", "destroy", "exit"), log(0));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		OpenFeintSettings settings = OpenFeint.sSettings;
		assertEquals(List.of("Heidi's Workout", "YOUR_APP_KEY", "YOUR_APP_SECRET", "YOUR_APP_ID"), List.of(settings.mName, settings.mKey, settings.mSecret, settings.mId));
		// The option values are compared exactly as they were passed to initialize.
		assertEquals(Map.of("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault", "RequestedOrientation", 7), settings.mOptions);
	}

	@Test
	public void onlyGermanGetsItsOwnLanguage() throws Exception {
		Locale.setDefault(Locale.GERMANY);
		launch();
		Locale.setDefault(Locale.FRANCE);
		launch();
		// The first launch wrote four lines, so the French launch's init line sits at index 4.
		assertEquals("init 7", log(0).get(0));
		assertEquals("init 9", log(4).get(0));
	}

	@Test
	public void touchHandsEveryPointer() throws Exception {
		PointerProperties[] rgProperties = { new PointerProperties(), new PointerProperties() };
		PointerCoords[] rgCoords = { new PointerCoords(), new PointerCoords() };
		rgProperties[1].id = 1;
		rgCoords[0].x = 10;
		rgCoords[0].y = 20;
		rgCoords[1].x = 30.5f;
		rgCoords[1].y = 40;
		// Action 261 is ACTION_POINTER_DOWN (5) plus pointer index 1 shifted left by 8 (256). The
		// log shows the action, the pointer count 2, and then x,y for each pointer.
		assertTrue(view().dispatchTouchEvent(MotionEvent.obtain(1, 2, 261, 2, rgProperties, rgCoords, 0, 0, 1, 1, 0, 0, 0, 0)));
		assertEquals(List.of("touch 261 2 10,20 30.5,40"), log(4));
	}

	@Test
	public void keysReachTheEngine() throws Exception {
		OActivity activity = launch().get();
		activity.dispatchKeyEvent(new KeyEvent(1, 2, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_SHIFT_ON));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B));
		// Each line shows the action, the key code and the meta state: A is 29 with shift meta 1,
		// and B is 30 with no meta.
		assertEquals(List.of("key 0 29 1 0", "key 1 30 0 0"), log(4));
	}

	@Test
	public void framesReachTheEngine() throws Exception {
		ORenderer renderer = ((OGLSurfaceView) view()).mRenderer;
		// The renderer is called directly with null GL arguments, so no real GL context is needed.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
		assertEquals(List.of("surface created", "surface 480x800", "render"), log(4));
	}

	@Test
	public void openURLAddsOnlyAMissingScheme() {
		OActivity activity = launch().get();
		activity.openURL("www.example.org");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.example.org", intent.getDataString());
		activity.openURL("https://example.org/a?b=c");
		assertEquals("https://example.org/a?b=c", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void dashboardOpens() {
		// sOpened is static and never reset, so the test compares against its value before the
		// call.
		int nOpened = Dashboard.sOpened;
		launch().get().openOFDashboard();
		assertEquals(nOpened + 1, Dashboard.sOpened);
	}

	@Test
	public void achievementKeepsLastProgression() {
		OActivity activity = launch().get();
		activity.updateOFAchievement("first_run", 50f);
		assertEquals(50f, Achievement.sProgressions.get("first_run"), 0);
		// Each update overwrites the progression stored under the id.
		activity.updateOFAchievement("first_run", 100f);
		assertEquals(100f, Achievement.sProgressions.get("first_run"), 0);
	}

	@Test
	public void scoresGoToTheirLeaderboard() {
		OActivity activity = launch().get();
		activity.updateOFScore("daily", 1200);
		activity.updateOFScore("daily", 900);
		// The score list only grows, so containsAll tolerates scores left from earlier runs.
		assertTrue(Leaderboard.sScores.get("daily").containsAll(List.of(1200, 900)));
	}
}
