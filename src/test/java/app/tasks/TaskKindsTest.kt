/*
 * Tests how ActivityTask, AppOpenTask and RoomTask choose their work by kind: kind 0 runs a held
 * callback or resets a Room invalidation tracker, and kind 1 runs steps of the held SDK object.
 */
package app.tasks

import androidx.room.InvalidationTrackerState
import com.appsflyer.internal.AFa1dSDK
import org.junit.Assert.*
import org.junit.Test

class TaskKindsTest {
    @Test
    fun kindZeroRunsTheHeldCallback() {
        var runs = 0
        val holder = TaskHolder<Any?> { runs++ }
        ActivityTask(holder, 0).run()
        AppOpenTask(holder, 0).run()
        // Each of the two tasks must run the callback exactly once.
        assertEquals(2, runs)
    }

    @Test
    fun kindOneRunsTheSdkSteps() {
        val steps = mutableListOf<String>()
        val sdk = AFa1dSDK({ steps.add("e") }, { steps.add("f") })
        ActivityTask(sdk, 1).run()
        RoomTask(sdk, 1).run()
        // The two tasks together must record exactly e then f, each step once.
        assertEquals(listOf("e", "f"), steps)
    }

    @Test
    fun roomKindZeroResetsTheTracker() {
        // Kind 0 must clear initialized and every trigger state, and flag the table tracker for a
        // new sync.
        val tracker = InvalidationTrackerState(3).apply { initialized = true }
        tracker.observedTableTracker.triggerStates.fill(true)
        RoomTask(tracker, 0).run()
        assertFalse(tracker.initialized)
        assertArrayEquals(BooleanArray(3), tracker.observedTableTracker.triggerStates)
        assertTrue(tracker.observedTableTracker.needsSync)
    }

}
