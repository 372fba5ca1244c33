package app.worker2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

/**
 * Holds the lock on worker.y so the test of worker.z and the call it selects run as one step for
 * other holders of that lock.
 */
public final class StopWorkRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture callback;

    public StopWorkRunnable(ConstraintTrackingWorker worker, ResultFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (worker.y) {
            if (worker.z) {
                worker.b();
            } else {
                worker.A.m(callback);
            }
        }
    }
}
