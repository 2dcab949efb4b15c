/*
 * Stand-in for libpag's native renderer (the libpag.so of the served org.libpag AAR is built for
 * Android only and can't load on the JVM that runs the app under Robolectric). When the library's
 * loader loads it, JNI_OnLoad binds every native method of the library's classes to one that draws
 * nothing and answers zero, null or false, so that PAGView and the animations the app's layouts
 * hold are created and driven without a picture. An animation lasts no time: PAGAnimator's start
 * tells its listener the animation started and, on the next frame of the library's own DisplayLink,
 * that it reached its end (an endless one, repeat count 0, only starts). The animator's
 * nativeContext holds its repeat count (1 until set). Built by build/prepare.sh with gcc.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>

/* The callee ignores the arguments, so one function serves each kind of return register. */
static jlong JNICALL answerZero(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jfloat JNICALL answerZeroFloat(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }
static jdouble JNICALL answerZeroDouble(JNIEnv *env, jobject self) { (void) env; (void) self; return 0; }

/* Calls one of PAGAnimator's listener hooks (onAnimationStart, onAnimationUpdate, onAnimationEnd). */
static void notify(JNIEnv *env, jobject animator, const char *hook) {
    if ((*env)->ExceptionCheck(env)) return; /* a listener threw: its exception reaches the Java caller */
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, animator), hook, "()V");
    (*env)->CallVoidMethod(env, animator, method);
}

static jfieldID contextField(JNIEnv *env, jobject self) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "nativeContext", "J");
}

static void JNICALL animatorSetup(JNIEnv *env, jobject self) { (*env)->SetLongField(env, self, contextField(env, self), 1); }
static void JNICALL setRepeatCount(JNIEnv *env, jobject self, jint count) {
    (*env)->SetLongField(env, self, contextField(env, self), count < 0 ? 0 : count);
}
static jint JNICALL repeatCount(JNIEnv *env, jobject self) { return (jint) (*env)->GetLongField(env, self, contextField(env, self)); }

/* The animation starts; unless it is endless, a DisplayLink holding the animator ends it on its next frame. */
static void JNICALL doStart(JNIEnv *env, jobject self) {
    notify(env, self, "onAnimationStart");
    if ((*env)->ExceptionCheck(env) || repeatCount(env, self) == 0) return;
    jclass link = (*env)->FindClass(env, "org/libpag/DisplayLink");
    jmethodID create = (*env)->GetStaticMethodID(env, link, "Create", "(J)Lorg/libpag/DisplayLink;");
    jobject display = (*env)->CallStaticObjectMethod(env, link, create, (jlong) (intptr_t) (*env)->NewGlobalRef(env, self));
    (*env)->CallVoidMethod(env, display, (*env)->GetMethodID(env, link, "start", "()V"));
}

static void JNICALL displayLinkUpdate(JNIEnv *env, jobject self, jlong context) {
    if (context == 0) return; /* a frame before the link's stop ran */
    jobject animator = (jobject) (intptr_t) context;
    (*env)->SetLongField(env, self, contextField(env, self), 0);
    (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "stop", "()V"));
    notify(env, animator, "onAnimationUpdate");
    notify(env, animator, "onAnimationEnd");
    (*env)->DeleteGlobalRef(env, animator);
}

/* The methods that do more than answer zero: class, name, function. */
static const struct { const char *owner, *name; void *function; } actions[] = {
    {"PAGAnimator", "nativeSetup", (void *) animatorSetup},
    {"PAGAnimator", "setRepeatCount", (void *) setRepeatCount},
    {"PAGAnimator", "repeatCount", (void *) repeatCount},
    {"PAGAnimator", "doStart", (void *) doStart},
    {"DisplayLink", "onUpdate", (void *) displayLinkUpdate}
};

static const char *classes[] = {
    "PAG", "PAGAnimator", "PAGComposition", "PAGDecoder", "PAGDiskCache", "PAGFile", "PAGFont",
    "PAGImage", "PAGImageLayer", "PAGImageView", "PAGLayer", "PAGPlayer", "PAGShapeLayer",
    "PAGSolidLayer", "PAGSurface", "PAGTextLayer", "DisplayLink", "NativeTask", "VideoDecoder",
    "VideoSurface"
};

/* Appends the JVM descriptor of type to out ("I", "[B", "Ljava/lang/String;"). */
static void appendDescriptor(JNIEnv *env, jobject type, char *out, size_t size) {
    static const char *primitives[][2] = {
        {"void", "V"}, {"boolean", "Z"}, {"byte", "B"}, {"char", "C"}, {"short", "S"},
        {"int", "I"}, {"long", "J"}, {"float", "F"}, {"double", "D"}
    };
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getName = (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, type, getName);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    char buffer[256];
    size_t i;
    buffer[0] = '\0';
    for (i = 0; i < sizeof primitives / sizeof primitives[0]; i++) {
        if (strcmp(chars, primitives[i][0]) == 0) strcpy(buffer, primitives[i][1]);
    }
    if (buffer[0] == '\0') {
        snprintf(buffer, sizeof buffer, chars[0] == '[' ? "%s" : "L%s;", chars);
        for (i = 0; buffer[i] != '\0'; i++) if (buffer[i] == '.') buffer[i] = '/';
    }
    strncat(out, buffer, size - strlen(out) - 1);
    (*env)->ReleaseStringUTFChars(env, name, chars);
}

static void bindNatives(JNIEnv *env, jclass target, const char *owner) {
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jclass methodClass = (*env)->FindClass(env, "java/lang/reflect/Method");
    jmethodID declared = (*env)->GetMethodID(env, classClass, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID modifiers = (*env)->GetMethodID(env, methodClass, "getModifiers", "()I");
    jmethodID methodName = (*env)->GetMethodID(env, methodClass, "getName", "()Ljava/lang/String;");
    jmethodID parameters = (*env)->GetMethodID(env, methodClass, "getParameterTypes", "()[Ljava/lang/Class;");
    jmethodID returnType = (*env)->GetMethodID(env, methodClass, "getReturnType", "()Ljava/lang/Class;");
    jobjectArray methods = (jobjectArray) (*env)->CallObjectMethod(env, target, declared);
    jsize count = (*env)->GetArrayLength(env, methods), m, p;
    for (m = 0; m < count; m++) {
        jobject method = (*env)->GetObjectArrayElement(env, methods, m);
        if (((*env)->CallIntMethod(env, method, modifiers) & 0x100) == 0) continue; /* not native */
        char signature[1024] = "(";
        jobjectArray types = (jobjectArray) (*env)->CallObjectMethod(env, method, parameters);
        for (p = 0; p < (*env)->GetArrayLength(env, types); p++) {
            appendDescriptor(env, (*env)->GetObjectArrayElement(env, types, p), signature, sizeof signature);
        }
        strncat(signature, ")", sizeof signature - strlen(signature) - 1);
        appendDescriptor(env, (*env)->CallObjectMethod(env, method, returnType), signature, sizeof signature);
        char kind = signature[strlen(signature) - 1];
        jstring name = (jstring) (*env)->CallObjectMethod(env, method, methodName);
        const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
        JNINativeMethod binding = {(char *) chars, signature,
                                   kind == 'F' ? (void *) answerZeroFloat : kind == 'D' ? (void *) answerZeroDouble : (void *) answerZero};
        size_t a;
        for (a = 0; a < sizeof actions / sizeof actions[0]; a++) {
            if (strcmp(owner, actions[a].owner) == 0 && strcmp(chars, actions[a].name) == 0) binding.fnPtr = actions[a].function;
        }
        (*env)->RegisterNatives(env, target, &binding, 1);
        (*env)->ReleaseStringUTFChars(env, name, chars);
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    size_t i;
    (void) reserved;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID componentType = (*env)->GetMethodID(env, classClass, "getComponentType", "()Ljava/lang/Class;");
    for (i = 0; i < sizeof classes / sizeof classes[0]; i++) {
        /* Found through its array type, a class is loaded but not initialized: its static block
           calls a native, which must be bound first. */
        char name[64] = "[Lorg/libpag/";
        strcat(name, classes[i]);
        strcat(name, ";");
        jclass array = (*env)->FindClass(env, name);
        if (array == NULL) {
            (*env)->ExceptionClear(env);
            continue;
        }
        bindNatives(env, (jclass) (*env)->CallObjectMethod(env, array, componentType), classes[i]);
    }
    return JNI_VERSION_1_6;
}
