/* Stand-in for the opossum engine: does no engine work, only appends a line for each call to opossum.log. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static char s_szLog[4096];

static void Log(const char *szFormat, ...) {
	FILE *pFile = s_szLog[0] ? fopen(s_szLog, "a") : NULL;
	if(!pFile) return;
	va_list args;
	va_start(args, szFormat);
	vfprintf(pFile, szFormat, args);
	va_end(args);
	fclose(pFile);
}

/* self is the activity, or the class for the static methods. */
#define NATIVE(ret, name, self, ...) JNIEXPORT ret JNICALL Java_com_braredor_opossum_OActivity_##name(JNIEnv *env, self, ##__VA_ARGS__)

NATIVE(void, FtInitNative, jobject activity, jstring strFilesDir, jstring strExternalStorageDir, jobject assetManager, jint nLanguage) {
	const char *szFilesDir = (*env)->GetStringUTFChars(env, strFilesDir, NULL);
	snprintf(s_szLog, sizeof(s_szLog), "%s/opossum.log", szFilesDir);
	(*env)->ReleaseStringUTFChars(env, strFilesDir, szFilesDir);
	Log("init %d\n", nLanguage);
}
NATIVE(void, FtExitNative, jobject activity) { Log("exit\n"); }
NATIVE(void, OnCreateNative, jobject activity) { Log("create\n"); }
NATIVE(void, OnDestroyNative, jobject activity) { Log("destroy\n"); }
NATIVE(void, OnStartNative, jobject activity) { Log("start\n"); }
NATIVE(void, OnStopNative, jobject activity) { Log("stop\n"); }
NATIVE(void, OnPauseNative, jobject activity) { Log("pause\n"); }
NATIVE(void, OnResumeNative, jobject activity) { Log("resume\n"); }
NATIVE(void, OnSurfaceCreatedNative, jclass clazz) { Log("surface created\n"); }
NATIVE(void, OnSurfaceChangedNative, jclass clazz, jint width, jint height) { Log("surface %dx%d\n", width, height); }
NATIVE(jboolean, OnRenderNative, jclass clazz) { Log("render\n"); return JNI_TRUE; }

NATIVE(void, DispatchTouchEventNative, jclass clazz, jint action, jint nCountPointers, jfloatArray rgX, jfloatArray rgY, jlong downTime, jlong eventTime) {
	jfloat *pX = (*env)->GetFloatArrayElements(env, rgX, NULL), *pY = (*env)->GetFloatArrayElements(env, rgY, NULL);
	Log("touch %d %d", action, nCountPointers);
	for(int i = 0; i < nCountPointers; ++i) Log(" %g,%g", pX[i], pY[i]);
	Log("\n");
	(*env)->ReleaseFloatArrayElements(env, rgX, pX, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, rgY, pY, JNI_ABORT);
}
NATIVE(void, DispatchKeyEventNative, jclass clazz, jint action, jint keyCode, jint shiftAlt, jint nCount, jlong downTime, jlong eventTime) {
	Log("key %d %d %d %d\n", action, keyCode, shiftAlt, nCount);
}
