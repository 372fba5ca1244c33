/*
 * Checks StopWorkRunnable's two outcomes for a constraint-tracking worker: retry at once when
 * constraints are unmet, otherwise tie the worker's future to the given one.
 */
package app.worker2

import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import org.junit.Assert.*
import org.junit.Test

class StopWorkRunnableTest {
    @Test
    fun retriesWhenConstraintsUnmetElseHandsOnTheFuture() {
        val unmet = ConstraintTrackingWorker().apply { mAreConstraintsUnmet = true }
        StopWorkRunnable(unmet, ResolvableFuture.create<Any>()).run()
        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get())

        val met = ConstraintTrackingWorker()
        val inner = ResolvableFuture.create<ListenableWorker.Result>()
        StopWorkRunnable(met, inner).run()
        // With constraints met, the worker's future waits on inner and completes only when inner
        // is set.
        assertFalse(met.mFuture.isDone)
        inner.set(ListenableWorker.Result.RETRY)
        assertTrue(met.mFuture.isDone)
    }
}
