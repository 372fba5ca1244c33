// Stand-in for Room's invalidation-tracker internals (private in the served room-runtime), the members
// that RoomTask uses: the initialised flag, and the observed-table tracker, whose triggerStates hold the
// trigger state of each table and whose needsSync says the triggers need syncing.
package androidx.room;

public class InvalidationTrackerState {
    public volatile boolean initialized;
    public final ObservedTableTracker observedTableTracker;

    public InvalidationTrackerState(int tableCount) {
        observedTableTracker = new ObservedTableTracker(tableCount);
    }

    public static class ObservedTableTracker {
        public final boolean[] triggerStates;
        public boolean needsSync;

        public ObservedTableTracker(int tableCount) {
            triggerStates = new boolean[tableCount];
        }
    }
}
