/*
 * Stand-in for libpag's native renderer (libpag.so of the served org.libpag AAR is built for Android only
 * and can't load on the JVM that runs the app under Robolectric): every native method of the library's
 * Java classes, drawing nothing and answering zero, null or false, so that PAGView and the animations the
 * app's layouts hold can be created and driven without a picture. Built by build/prepare.sh with gcc.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_libpag_NativeTask_Run(JNIEnv *env, jclass cls, jobject a0) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_MaxSupportedTagLevel(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFile_LoadFromPath(JNIEnv *env, jclass cls, jstring a0) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFile_LoadFromBytes(JNIEnv *env, jclass cls, jbyteArray a0, jint a1, jstring a2) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFile_LoadFromAssets(JNIEnv *env, jclass cls, jobject a0, jstring a1) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_tagLevel(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_numTexts(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_numImages(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_numVideos(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jstring JNICALL Java_org_libpag_PAGFile_path(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFile_getTextData(JNIEnv *env, jobject self, jint a0) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_replaceText(JNIEnv *env, jobject self, jint a0, jobject a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_nativeReplaceImage(JNIEnv *env, jobject self, jint a0, jlong a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_nativeReplaceImageByName(JNIEnv *env, jobject self, jstring a0, jlong a1) { }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGFile_getLayersByEditableIndex(JNIEnv *env, jobject self, jint a0, jint a1) { return 0; }
JNIEXPORT jintArray JNICALL Java_org_libpag_PAGFile_getEditableIndices(JNIEnv *env, jobject self, jint a0) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGFile_timeStretchMode(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_setTimeStretchMode(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGFile_setDuration(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFile_copyOriginal(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGShapeLayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImageLayer_replaceImage(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImageLayer_setImage(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImageLayer_nativeMake(JNIEnv *env, jclass cls, jint a0, jint a1, jlong a2) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGImageLayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImageLayer_contentDuration(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGImageLayer_getVideoRanges(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGImageLayer_imageBytes(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGDiskCache_MaxDiskSize(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGDiskCache_SetMaxDiskSize(JNIEnv *env, jclass cls, jlong a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGDiskCache_RemoveAll(JNIEnv *env, jclass cls) { }
JNIEXPORT jbyteArray JNICALL Java_org_libpag_PAGDiskCache_ReadFile(JNIEnv *env, jclass cls, jstring a0) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGDiskCache_WriteFile(JNIEnv *env, jclass cls, jstring a0, jbyteArray a1) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_doStart(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_nativeSetup(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGAnimator_isSync(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_setSync(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGAnimator_duration(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_setDuration(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGAnimator_repeatCount(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_setRepeatCount(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jdouble JNICALL Java_org_libpag_PAGAnimator_progress(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_setProgress(JNIEnv *env, jobject self, jdouble a0) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGAnimator_isRunning(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_cancel(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGAnimator_update(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoDecoder_RegisterSoftwareDecoderFactory(JNIEnv *env, jclass cls, jlong a0) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoDecoder_SetMaxHardwareDecoderCount(JNIEnv *env, jclass cls, jint a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_matrix(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setMatrix(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_getTotalMatrix(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGLayer_nativeEquals(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGLayer_layerType(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jstring JNICALL Java_org_libpag_PAGLayer_layerName(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_resetMatrix(JNIEnv *env, jobject self) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGLayer_visible(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setVisible(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGLayer_editableIndex(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGLayer_parent(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGLayer_markers(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGLayer_localTimeToGlobal(JNIEnv *env, jobject self, jlong a0) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGLayer_globalToLocalTime(JNIEnv *env, jobject self, jlong a0) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGLayer_duration(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jfloat JNICALL Java_org_libpag_PAGLayer_frameRate(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGLayer_startTime(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setStartTime(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGLayer_currentTime(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setCurrentTime(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT jdouble JNICALL Java_org_libpag_PAGLayer_getProgress(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setProgress(JNIEnv *env, jobject self, jdouble a0) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGLayer_trackMatteLayer(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGLayer_getBounds(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGLayer_excludedFromTimeline(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGLayer_setExcludedFromTimeline(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImage_LoadFromBitmap(JNIEnv *env, jclass cls, jobject a0) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImage_LoadFromPath(JNIEnv *env, jclass cls, jstring a0) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImage_LoadFromBytes(JNIEnv *env, jclass cls, jbyteArray a0, jint a1) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImage_LoadFromAssets(JNIEnv *env, jclass cls, jobject a0, jstring a1) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGImage_LoadFromTexture(JNIEnv *env, jclass cls, jint a0, jint a1, jint a2, jint a3, jboolean a4) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_nativeGetMatrix(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_nativeSetMatrix(JNIEnv *env, jobject self, jfloat a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGImage_width(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGImage_height(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGImage_scaleMode(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGImage_setScaleMode(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGDecoder_MakeFrom(JNIEnv *env, jclass cls, jobject a0, jfloat a1, jfloat a2) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGDecoder_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGDecoder_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGDecoder_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGDecoder_width(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGDecoder_height(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGDecoder_numFrames(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jfloat JNICALL Java_org_libpag_PAGDecoder_frameRate(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGDecoder_checkFrameChanged(JNIEnv *env, jobject self, jint a0) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGDecoder_copyFrameTo(JNIEnv *env, jobject self, jobject a0, jint a1) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGDecoder_readFrame(JNIEnv *env, jobject self, jint a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGSolidLayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGSolidLayer_solidColor(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGSolidLayer_setSolidColor(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jstring JNICALL Java_org_libpag_PAG_SDKVersion(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_setFont(JNIEnv *env, jobject self, jstring a0, jstring a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGTextLayer_fillColor(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_setFillColor(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGTextLayer_font(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jfloat JNICALL Java_org_libpag_PAGTextLayer_fontSize(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_setFontSize(JNIEnv *env, jobject self, jfloat a0) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGTextLayer_strokeColor(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_setStrokeColor(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jstring JNICALL Java_org_libpag_PAGTextLayer_text(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_setText(JNIEnv *env, jobject self, jstring a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGTextLayer_reset(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_DisplayLink_onUpdate(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoSurface_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoSurface_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoSurface_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoSurface_nativeSetup(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT void JNICALL Java_org_libpag_VideoSurface_notifyFrameAvailable(JNIEnv *env, jobject self) { }
JNIEXPORT jobject JNICALL Java_org_libpag_VideoSurface_getInputSurface(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGComposition_Make(JNIEnv *env, jclass cls, jint a0, jint a1) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGComposition_width(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGComposition_height(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_setContentSize(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGComposition_numChildren(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGComposition_getLayerAt(JNIEnv *env, jobject self, jint a0) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGComposition_getLayerIndex(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_setLayerIndex(JNIEnv *env, jobject self, jobject a0, jint a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_addLayer(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_addLayerAt(JNIEnv *env, jobject self, jobject a0, jint a1) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGComposition_contains(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGComposition_removeLayer(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGComposition_removeLayerAt(JNIEnv *env, jobject self, jint a0) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_removeAllLayers(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_swapLayer(JNIEnv *env, jobject self, jobject a0, jobject a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGComposition_swapLayerAt(JNIEnv *env, jobject self, jint a0, jint a1) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGComposition_audioBytes(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGComposition_audioStartTime(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGComposition_audioMarkers(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGComposition_getLayersByName(JNIEnv *env, jobject self, jstring a0) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGComposition_getLayersUnderPoint(JNIEnv *env, jobject self, jfloat a0, jfloat a1) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGSurface_SetupOffscreen(JNIEnv *env, jclass cls, jint a0, jint a1) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGSurface_SetupFromSurfaceWithGLContext(JNIEnv *env, jclass cls, jobject a0, jlong a1) { return 0; }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGSurface_SetupFromTexture(JNIEnv *env, jclass cls, jint a0, jint a1, jint a2, jboolean a3, jboolean a4) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGSurface_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGSurface_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGSurface_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGSurface_width(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGSurface_height(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGSurface_updateSize(JNIEnv *env, jobject self) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGSurface_clearAll(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGSurface_freeCache(JNIEnv *env, jobject self) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGSurface_copyPixelsTo(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFont_RegisterFont__Landroid_content_res_AssetManager_2Ljava_lang_String_2ILjava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass cls, jobject a0, jstring a1, jint a2, jstring a3, jstring a4) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFont_RegisterFont__Ljava_lang_String_2ILjava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass cls, jstring a0, jint a1, jstring a2, jstring a3) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGFont_UnregisterFont(JNIEnv *env, jclass cls, jstring a0, jstring a1) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGFont_RegisterFontBytes(JNIEnv *env, jclass cls, jbyteArray a0, jint a1, jint a2, jstring a3, jstring a4) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGFont_SetFallbackFontPaths(JNIEnv *env, jclass cls, jobjectArray a0, jintArray a1) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeSetSurface(JNIEnv *env, jobject self, jlong a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeGetMatrix(JNIEnv *env, jobject self, jfloatArray a0) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeSetMatrix(JNIEnv *env, jobject self, jfloat a0, jfloat a1, jfloat a2, jfloat a3, jfloat a4, jfloat a5) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeRelease(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeFinalize(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeSetup(JNIEnv *env, jobject self) { }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_nativeInit(JNIEnv *env, jclass cls) { }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGPlayer_getComposition(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setComposition(JNIEnv *env, jobject self, jobject a0) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_videoEnabled(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setVideoEnabled(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_cacheEnabled(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setCacheEnabled(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_useDiskCache(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setUseDiskCache(JNIEnv *env, jobject self, jboolean a0) { }
JNIEXPORT jfloat JNICALL Java_org_libpag_PAGPlayer_cacheScale(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setCacheScale(JNIEnv *env, jobject self, jfloat a0) { }
JNIEXPORT jfloat JNICALL Java_org_libpag_PAGPlayer_maxFrameRate(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setMaxFrameRate(JNIEnv *env, jobject self, jfloat a0) { }
JNIEXPORT jint JNICALL Java_org_libpag_PAGPlayer_scaleMode(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setScaleMode(JNIEnv *env, jobject self, jint a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGPlayer_duration(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jdouble JNICALL Java_org_libpag_PAGPlayer_getProgress(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_setProgress(JNIEnv *env, jobject self, jdouble a0) { }
JNIEXPORT jlong JNICALL Java_org_libpag_PAGPlayer_currentFrame(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT void JNICALL Java_org_libpag_PAGPlayer_prepare(JNIEnv *env, jobject self) { }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_flushAndFenceSync(JNIEnv *env, jobject self, jlongArray a0) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_waitSync(JNIEnv *env, jobject self, jlong a0) { return 0; }
JNIEXPORT jobject JNICALL Java_org_libpag_PAGPlayer_getBounds(JNIEnv *env, jobject self, jobject a0) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_org_libpag_PAGPlayer_getLayersUnderPoint(JNIEnv *env, jobject self, jfloat a0, jfloat a1) { return 0; }
JNIEXPORT jboolean JNICALL Java_org_libpag_PAGPlayer_hitTestPoint(JNIEnv *env, jobject self, jobject a0, jfloat a1, jfloat a2, jboolean a3) { return 0; }
JNIEXPORT jint JNICALL Java_org_libpag_PAGImageView_ContentVersion(JNIEnv *env, jclass cls, jobject a0) { return 0; }
