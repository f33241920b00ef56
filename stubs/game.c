/* Stand-in for the native library "game" (the cocos2d-x engine and the game, C++):
 * each native method that the Java side declares prints on stderr what it was handed. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_g6677_android_dus_MakeupSalon_nativePhotoIsPickedWithPath(JNIEnv *env, jobject self, jstring path) {
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	fprintf(stderr, "game: nativePhotoIsPickedWithPath(%s)\n", chars);
	(*env)->ReleaseStringUTFChars(env, path, chars);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_DDJni_removeAD(JNIEnv *env, jclass cls) {
	fprintf(stderr, "game: removeAD()\n");
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_DDJni_changeTotalMoney(JNIEnv *env, jclass cls, jint money) {
	fprintf(stderr, "game: changeTotalMoney(%d)\n", money);
}
