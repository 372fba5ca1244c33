package app.tasks

/**
 * Holds the callback that a kind-0 task runs; [T] is what the callback gives back.
 */
class TaskHolder<T>(@JvmField val callback: Callback<T>) {
    fun interface Callback<T> {
        fun execute(): T
    }
}
