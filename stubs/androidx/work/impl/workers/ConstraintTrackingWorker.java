// Stand-in for WorkManager's constraint-tracking worker (its fields are private in the served
// work-runtime, which stays off the class path): the lock, the unmet-constraints flag and the
// worker's result future, which a retry completes.
package androidx.work.impl.workers;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final ResolvableFuture<ListenableWorker.Result> mFuture = ResolvableFuture.create();

    public void setFutureRetry() {
        mFuture.set(ListenableWorker.Result.retry());
    }
}
