package app.tasks

import results.TaskResult

/**
 * Hands the results of finished tasks on to its continuation.
 */
class TaskRunner(private val continuation: (TaskResult?) -> Any?) {
    companion object {
        /** Gives [result] to the runner's continuation and returns what it makes of it. */
        @JvmStatic
        fun process(runner: TaskRunner, result: TaskResult?): Any? {
            return runner.continuation(result)
        }
    }
}
