/*
 * Passes the GL-thread renderer callbacks to static native methods and ignores the boolean that
 * OnRenderNative returns.
 */
package com.braredor.opossum;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class ORenderer implements GLSurfaceView.Renderer {
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		OActivity.OnSurfaceCreatedNative();
	}
	
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		OActivity.OnSurfaceChangedNative(w, h);
	}
	
	public void onDrawFrame(GL10 gl) {
		OActivity.OnRenderNative();
	}
}
