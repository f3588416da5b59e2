package androidx.lifecycle

/**
 * The app's LiveData observer; it may be handed a null value.
 */
interface CCObserver<T> : Observer<T> {
    /**
     * Overridden with a nullable parameter, so a null value can be passed in.
     */
    override fun onChanged(value: T?)
}
