// Stand-in for the gomobile runtime's go.Seq (not served; gomobile emits it into its bound AARs):
// reference counting between Java wrappers and the objects the native side holds by refnum. The
// native half lives in the clash JNI stand-in library (stubs/clash/clash_jni.c), loaded by clash.Clash.
package go;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Seq {
    private static final ReferenceQueue<GoObject> collected = new ReferenceQueue<>();
    private static final Map<Reference<? extends GoObject>, Integer> tracked = new ConcurrentHashMap<>();

    private Seq() {
    }

    /** A Java object that stands for a native object. */
    public interface GoObject {
        int incRefnum();
    }

    /** A Java wrapper of a native object, addressed by its reference number. */
    public interface Proxy extends GoObject {
    }

    /**
     * Ties the native object refnum to the wrapper obj: once obj has been collected, the
     * reference it held is released. Wrappers collected since the last call are released first.
     */
    public static void trackGoRef(int refnum, GoObject obj) {
        Reference<? extends GoObject> ref;
        while ((ref = collected.poll()) != null) {
            Integer released = tracked.remove(ref);
            if (released != null) {
                decGoRef(released);
            }
        }
        tracked.put(new PhantomReference<>(obj, collected), refnum);
    }

    /** Adds one reference to the native object refnum. */
    public static native void incGoRef(int refnum, GoObject obj);

    /** Drops one reference to the native object refnum; it is freed with its last reference. */
    public static native void decGoRef(int refnum);
}
