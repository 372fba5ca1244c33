package app.tasks

import androidx.room.c_2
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
        assertEquals(2, runs)
    }

    @Test
    fun kindOneRunsTheSdkSteps() {
        val steps = mutableListOf<String>()
        val sdk = AFa1dSDK({ steps.add("e") }, { steps.add("f") })
        ActivityTask(sdk, 1).run()
        RoomTask(sdk, 1).run()
        assertEquals(listOf("e", "f"), steps)
    }

    @Test
    fun roomKindZeroResetsTheTracker() {
        val tracker = c_2(3).apply { f = true }
        tracker.h.b.fill(true)
        RoomTask(tracker, 0).run()
        assertFalse(tracker.f)
        assertArrayEquals(BooleanArray(3), tracker.h.b)
        assertTrue(tracker.h.d)
    }

}
