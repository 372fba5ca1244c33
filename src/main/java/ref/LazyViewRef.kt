package ref

/**
 * A one-field holder that a view or binding is put into once it exists, and read from by the ad listeners.
 */
class LazyViewRef<T : Any> {
    lateinit var view: T
}
