// Stand-in for androidx.lifecycle: an owner that observers are registered with.
package androidx.lifecycle;

/**
 * Declares no getLifecycle(), which every androidx owner must provide.
 */
public interface LifecycleOwner {
}
