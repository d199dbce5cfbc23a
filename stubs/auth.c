/* Stand-in for the phone-auth SDK's native library (a sign-in service, not served): the loading
 * dialog's onCreate, show and dismiss hand on to android.app.Dialog's own; a() does nothing. */
#include <jni.h>

static void dialog(JNIEnv *env, jobject self, const char *name, const char *sig, jobject arg)
{
	jclass cls = (*env)->FindClass(env, "android/app/Dialog");
	(*env)->CallNonvirtualVoidMethod(env, self, cls, (*env)->GetMethodID(env, cls, name, sig), arg);
}

JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_e_a_a(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_e_a_onCreate(JNIEnv *env, jobject self, jobject state)
{
	dialog(env, self, "onCreate", "(Landroid/os/Bundle;)V", state);
}

JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_e_a_show(JNIEnv *env, jobject self)
{
	dialog(env, self, "show", "()V", NULL);
}

JNIEXPORT void JNICALL Java_com_mobile_auth_gatewayauth_e_a_dismiss(JNIEnv *env, jobject self)
{
	dialog(env, self, "dismiss", "()V", NULL);
}
