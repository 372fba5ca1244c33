package tasks

/**
 * A piece of work for [TaskRunner]; subclasses put it in run().
 */
abstract class Task : Runnable
