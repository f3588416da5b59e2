package app.ui;

/** Told by a chat screen of its UI events. */
public abstract class BaseUiCallbacks {
    /**
     * Each subclass must handle all five events, because none has a default.
     */
    public abstract void onBannerRefresh();

    public abstract void hideBanners();

    public abstract void onOptionsChanged();

    public abstract void refreshMenu();

    public abstract void onFooterHidden();
}
