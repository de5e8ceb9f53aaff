package dev.alam.google.admoblibs.banner

/**
 * Callbacks of one ad request or show. Every callback does nothing unless overridden, so a caller
 * overrides only the ones it needs.
 */
abstract class GAdlistener {
    /**
     * message is the text of the load error.
     */
    open fun onError(message: String) {}
    open fun onAdLoaded() {}
    open fun onDismiss() {}
    open fun onFailedToShow() {}
    open fun onShow() {}
}
