package androidx.lifecycle

/**
 * The app's view model provider: one view model of a class per store, made by the factory.
 */
class CCViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) :
    ViewModelProvider(owner, factory)
