/*
 * Checks that ForegroundWorkRunnable registers a work spec with the dispatcher only when the spec
 * exists and needs the foreground.
 */
package app.worker

import androidx.work.impl.WorkDatabase
import androidx.work.impl.foreground.SystemForegroundDispatcher
import data.WorkSpec
import org.junit.Assert.*
import org.junit.Test

class ForegroundWorkRunnableTest {
    @Test
    fun registersOnlySpecsThatNeedTheForeground() {
        val database = WorkDatabase()
        val foreground = WorkSpec("fg", true)
        database.workSpecDao().insertWorkSpec(foreground)
        database.workSpecDao().insertWorkSpec(WorkSpec("bg", false))
        val dispatcher = SystemForegroundDispatcher()
        ForegroundWorkRunnable(dispatcher, database, "bg").run()
        ForegroundWorkRunnable(dispatcher, database, "missing").run()
        // Neither a background spec nor an unknown id leaves any trace in the dispatcher.
        assertTrue(dispatcher.mWorkSpecById.isEmpty())
        ForegroundWorkRunnable(dispatcher, database, "fg").run()
        // The foreground spec appears in all three places: the id map, the tracked set and the
        // constraints tracker.
        assertEquals(mapOf("fg" to foreground), dispatcher.mWorkSpecById)
        assertEquals(setOf(foreground), dispatcher.mTrackedWorkSpecs)
        assertEquals(listOf(foreground), dispatcher.mConstraintsTracker.tracked)
    }
}
