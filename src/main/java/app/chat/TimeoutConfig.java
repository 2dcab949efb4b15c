/*
 * Holds a shared, mutable default timeout of 30 and a singleton instance.
 */
package app.chat;

public final class TimeoutConfig {
    /** 单例实例 */
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();
    public static long timeout = 30L; //默认超时时间
}
