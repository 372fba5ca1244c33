/*
 * Exposes a mutable public static field for one shared ThreadPoolHolder.
 */
package app.util;

public final class ThreadPoolHolder {
    public static ThreadPoolHolder instance;

    static {
        Math.max(2, Math.min(Runtime.getRuntime()
                .availableProcessors() - 1, 4));
    }
}
