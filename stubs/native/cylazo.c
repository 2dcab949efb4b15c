/*
 * Stand-in for the native library "CylaZo" (App.paramSignature), which in the product hides the
 * app's signing key. This one holds no key: it returns the MD5 digest of the parameter string,
 * in hex, computed through java.security.MessageDigest. Built by build/prepare.sh with gcc.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_cylazo_base_App_paramSignature(JNIEnv *env, jobject self, jstring params) {
    (void) self;
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, stringClass, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, params, getBytes,
                                                             (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jclass digestClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID getInstance = (*env)->GetStaticMethodID(env, digestClass, "getInstance",
                                                      "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, digestClass, getInstance,
                                                (*env)->NewStringUTF(env, "MD5"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID digest = (*env)->GetMethodID(env, digestClass, "digest", "([B)[B");
    jbyteArray out = (jbyteArray) (*env)->CallObjectMethod(env, md, digest, bytes);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize n = (*env)->GetArrayLength(env, out);
    jbyte *b = (*env)->GetByteArrayElements(env, out, NULL);
    char hex[2 * 64 + 1];
    for (jsize i = 0; i < n && i < 64; i++) snprintf(hex + 2 * i, 3, "%02x", (unsigned char) b[i]);
    hex[2 * (n < 64 ? n : 64)] = 0;
    (*env)->ReleaseByteArrayElements(env, out, b, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}
