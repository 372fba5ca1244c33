// Stand-in for WorkManager's foreground dispatcher (its fields are package-private in the served
// work-runtime, which stays off the class path): the work specs it tracks, by id and as a set, with
// their constraints tracker, guarded by one lock.
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import data.WorkSpec;

public class SystemForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new HashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new LinkedHashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker = new WorkConstraintsTracker();
}
