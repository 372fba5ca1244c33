// Stand-in for Room's invalidation-tracker internals (private in the served room-runtime): the
// initialised flag and the observed-table tracker with its trigger states and sync flag, under the
// name RoomTask uses.
package androidx.room;

public class c_2 {
    public volatile boolean mInitialized;
    public final ObservedTableTracker mObservedTableTracker;

    public c_2(int tableCount) {
        mObservedTableTracker = new ObservedTableTracker(tableCount);
    }

    public static class ObservedTableTracker {
        public final boolean[] mTriggerStates;
        public boolean mNeedsSync;

        public ObservedTableTracker(int tableCount) {
            mTriggerStates = new boolean[tableCount];
        }
    }
}
