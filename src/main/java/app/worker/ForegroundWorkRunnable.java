/*
 * Reads one work spec from the WorkManager database by id. When that spec requires foreground
 * execution, it adds the spec to the dispatcher's id lookup and tracked collection and passes the
 * updated tracked specs to the constraints tracker.
 */
package app.worker;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import data.WorkSpec;

/**
 * Loads a work spec and, if it qualifies, registers it with the dispatcher's
 * tracked work specs and updates the constraints tracker.
 */
public final class ForegroundWorkRunnable implements Runnable {

    public final WorkDatabase workDatabase;

    public final SystemForegroundDispatcher dispatcher;

    public final String workSpecId;

    public ForegroundWorkRunnable(
            @NonNull SystemForegroundDispatcher dispatcher,
            @NonNull WorkDatabase workDatabase,
            @NonNull String workSpecId) {
        this.dispatcher = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
        // A null result or a spec that does not require foreground execution leaves the dispatcher
        // untouched.
        if (workSpec != null && workSpec.isForegroundRequired()) {
            // All three updates run under dispatcher.mLock, so code that also takes that lock sees
            // the id lookup, tracked specs and constraints tracker change together.
            synchronized (dispatcher.mLock) {
                dispatcher.mWorkSpecById.put(workSpecId, workSpec);
                dispatcher.mTrackedWorkSpecs.add(workSpec);
                dispatcher.mConstraintsTracker.replace(dispatcher.mTrackedWorkSpecs);
            }
        }
    }
}
