package start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What Android's runtime gives every app and the JVM lacks: a default handler for uncaught
 * exceptions (Robolectric installs its Android one when this property is set). Crashlytics chains
 * to the default handler and, finding none, ends the process, so the host must have one.
 * Each test's app starts as in a new process: the EventBus default instance that the last app
 * installed is gone (App.onCreate installs its own and fails if one is left).
 * Named in META-INF/services, so that Robolectric runs it before it sets up each test's app.
 */
public final class AndroidHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true");
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
