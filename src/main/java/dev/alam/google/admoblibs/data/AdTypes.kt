/*
 * Lists four ad kinds: banner, native, interstitial and OPEN_ADD.
 */
package dev.alam.google.admoblibs.data

public enum class AdTypes {
    BANNER_AD, NATIVE_AD, INTERSTITIAL_AD, OPEN_ADD
}
