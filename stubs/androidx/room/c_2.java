// Stand-in for Room's invalidation-tracker internals (private in the served room-runtime), under the
// names RoomTask uses: f is the initialised flag, h the observed-table tracker, whose b holds the
// trigger state of each table and d says the triggers need syncing.
package androidx.room;

public class c_2 {
    public volatile boolean f;
    public final ObservedTableTracker h;

    public c_2(int tableCount) {
        h = new ObservedTableTracker(tableCount);
    }

    public static class ObservedTableTracker {
        public final boolean[] b;
        public boolean d;

        public ObservedTableTracker(int tableCount) {
            b = new boolean[tableCount];
        }
    }
}
