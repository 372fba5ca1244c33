package results

import tasks.Task

/**
 * What a finished task hands on: its value, and the task to run next, if any.
 */
class TaskResult(val value: Any?, val next: Task?)
