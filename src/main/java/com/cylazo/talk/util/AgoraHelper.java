/*
 * Holds one RTC engine for an owner, its event handler and a local-audio flag. The engine and two
 * role-option objects are built on first use through Kotlin lazy holders. setLocalAudioEnabled and
 * switchRole write the flag, but only applyLocalAudio sends it to the engine. The leaveChannel,
 * enableLocalAudio and setClientRole calls catch and print their own exceptions, so callers never
 * see those failures.
 */
package com.cylazo.talk.util;

import com.cylazo.course.template.CourseTemplate;
import com.cylazo.talk.adapter.StrokeLengthInitializer;

import io.agora.rtc2.ClientRoleOptions;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Wrapper around {@link io.agora.rtc2.RtcEngine}. The engine is created lazily; call {@link #release}
 * when the owner goes away.
 */
public final class AgoraHelper {
    /**
     * Cleared to null by release.
     */
    public CourseTemplate engineOwner;
    public boolean localAudioEnabled = true;
    public int clientRole;
    
    /**
     * The first getEngine call runs this initializer, which receives this helper; later calls
     * return the same engine object.
     */
    public final Lazy engine = LazyKt.lazy(new StrokeLengthInitializer(this, 2));
    
    // Options passed with client role 1.
    public final Lazy audienceOptions = LazyKt.lazy(new com.cylazo.talk.util.TalkDeferredAction(0));
    
    // Options passed with client role 2.
    public final Lazy broadcasterOptions = LazyKt.lazy(new com.cylazo.talk.util.TalkDeferredAction(1));
    
    public final AgoraEventHandler engineEventHandler;
    
    public AgoraHelper() {
        super();
        engineEventHandler = new AgoraEventHandler(this);
    }
    
    public final void release() {
        // If leaveChannel fails, the exception is only printed, so the static destroy below still
        // runs.
        try {
            getEngine().leaveChannel();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        io.agora.rtc2.RtcEngine.destroy();
        engineOwner = null;
    }
    
    public final io.agora.rtc2.RtcEngine getEngine() {
        return (io.agora.rtc2.RtcEngine) engine.getValue();
    }
    
    public final void applyLocalAudio() {
        try {
            com.cylazo.ext.ExtKt.logMessage(this, "AgoraHelper.setLocalAudio:" + localAudioEnabled);
            getEngine().enableLocalAudio(localAudioEnabled);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    
    public final void setLocalAudioEnabled(boolean enabled) {
        // Store the flag, then push it to the engine.
        localAudioEnabled = enabled;
        applyLocalAudio();
    }
    
    /**
     * Only stores the flag and does not send it to the engine. true sets the flag false and uses
     * role 2; false sets it true and uses role 1. Call applyLocalAudio afterwards to send the
     * flag.
     */
    public final void switchRole(boolean toBroadcaster) {
        try {
            if(toBroadcaster) {
                localAudioEnabled = false;
                getEngine().setClientRole(2, (ClientRoleOptions)broadcasterOptions.getValue());
            } else {
                localAudioEnabled = true;
                getEngine().setClientRole(1, (ClientRoleOptions)audienceOptions.getValue());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
