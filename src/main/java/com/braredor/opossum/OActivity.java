/*
 * Runs the game in native code. The class loads the openal and opossum libraries, fills the window
 * with a GL surface view and passes each lifecycle callback and key event on to a matching native
 * method. FtInitNative receives the private files dir, the external storage path, the asset
 * manager and a language code, and it runs before OnCreateNative. On teardown, OnDestroyNative
 * runs, then FtExitNative, then the process is killed. The public helpers open the OpenFeint
 * dashboard or a URL, or report achievement progress and scores.
 */
package com.braredor.opossum;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.Locale;

public class OActivity extends Activity {
	static {
		// openal is loaded before opossum; keep this order in case opossum links against it.
		System.loadLibrary("openal");
		System.loadLibrary("opossum");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// intialize the activity
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// create the view for opengl
		mGLView = new OGLSurfaceView(this);
		setContentView(mGLView);
				
		// initialize the native code
        int eLocale = 9; // eng
		// Only German switches the code to 7. Any other language, for example "fr", keeps 9.
		Locale locale = Locale.getDefault();
        if(locale.getLanguage().equals("de")) eLocale = 7; // ger
		FtInitNative(getFilesDir().toString(), Environment.getExternalStorageDirectory().toString(), getAssets(), eLocale);
		
		// notify native code
		OnCreateNative();
	}
	
	@Override
	public void onDestroy() {
		// notify native code
		OnDestroyNative();

		// exit the native code
		FtExitNative();

        // destroy the activity and kill the process
		super.onDestroy();
		// Ending the process means a relaunch reloads the libraries, so native statics start
		// fresh.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onStart() {
		super.onStart();
		OnStartNative();
	}

	@Override
	public void onStop() {
		OnStopNative();
		super.onStop();
	}

	@Override
	protected void onPause() {
		// Native code pauses before the GL thread stops, and resume runs in the reverse order.
		OnPauseNative();
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		OnResumeNative();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The native call does not decide handling; super still processes every event.
		DispatchKeyEventNative(event.getAction(), event.getKeyCode(), event.getMetaState(), event.getRepeatCount(), event.getDownTime(), event.getEventTime());
		return super.dispatchKeyEvent(event);
	}
	
	public void openOFDashboard() {
		Dashboard.open();
	}
	
	public void openURL(String strUrl) {
        String sUrl = strUrl;
        if(!strUrl.startsWith("http://") && !strUrl.startsWith("https://")) sUrl = "http://" + strUrl;
		Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
		startActivity(intent);
	}

	public void updateOFAchievement(String strAchievement, float fProgression) {
		// No callback is passed, so the outcome is not observed here.
		new Achievement(strAchievement).updateProgression(fProgression, null);
	}
	
	public void updateOFScore(String strLeaderboard, int nScore) {
		new Score(nScore).submitTo(new Leaderboard(strLeaderboard), null);
	}
	
	// native methods
    protected native void FtInitNative(String strFilesDir, String strExternalStorageDir, AssetManager assetManager, int nLanguage);
    protected native void FtExitNative();
    protected native void OnCreateNative();
	protected native void OnDestroyNative();
	protected native void OnStartNative();
	protected native void OnStopNative();
	protected native void OnPauseNative();
	protected native void OnResumeNative();
	
	/**
	 * The renderer and the view call these statics on the GL and UI threads, without an activity
	 * instance.
	 */
	protected static native void OnSurfaceCreatedNative();	
	protected static native void OnSurfaceChangedNative(int width, int height);
	protected static native boolean OnRenderNative();
	
	/**
	 * rgX and rgY each hold nCountPointers entries, indexed by pointer index.
	 */
	protected static native void DispatchTouchEventNative(int action, int nCountPointers, float[] rgX, float[] rgY, long downTime, long eventTime);
	protected static native void DispatchKeyEventNative(int action, int keyCode, int shiftAlt, int nCount, long downTime, long eventTime);
	
	// members
	private GLSurfaceView mGLView;
}
