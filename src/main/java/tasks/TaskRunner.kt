package tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import mapping.Mapper
import results.TaskResult

/**
 * Runs tasks one after another on a single worker thread, off the main thread.
 */
class TaskRunner {
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "task-runner").apply { isDaemon = true }
    }

    fun execute(task: Task) {
        worker.execute(task)
    }

    object Holder {
        @JvmField
        val instance = TaskRunner()
    }

    companion object {
        /**
         * The [Mapper] step over a finished task's result: a follow-up task it carries is run on
         * runner, and its value is handed on.
         */
        @JvmStatic
        fun process(runner: TaskRunner, result: TaskResult?): Any? {
            result?.next?.let { runner.execute(it) }
            return result?.value
        }
    }
}
