/*
 * Draws through ORenderer and sends every touch, with all pointer coordinates, to native code.
 */
package com.braredor.opossum;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

class OGLSurfaceView extends GLSurfaceView {
	public OGLSurfaceView(Context context) {
		super(context);
		mRenderer = new ORenderer();
		setRenderer(mRenderer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float rgX[] = new float[event.getPointerCount()];
		float rgY[] = new float[event.getPointerCount()];
		for(int i = 0; i < event.getPointerCount(); ++i) {
			rgX[i] = event.getX(i);
			rgY[i] = event.getY(i);
		}
		// The raw getAction value can carry pointer-index bits. Returning true keeps later move
		// and up events coming.
		OActivity.DispatchTouchEventNative(event.getAction(), event.getPointerCount(), rgX, rgY, event.getDownTime(), event.getEventTime());
		return true;
	}

	ORenderer mRenderer;
}
