// Stand-in for androidx.lifecycle: a view model, cleared with its store.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
