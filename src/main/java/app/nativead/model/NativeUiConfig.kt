package app.nativead.model

/** Native-ad layout resource ids, one per layout variant (null = variant not configured). */
data class NativeUiConfig(
    val small: Int? = null,
    val smallCtaTop: Int? = null,
    val smallCtaRight: Int? = null,
    val smallIconLeft: Int? = null,
    val smallIconRight: Int? = null,
    val medium: Int? = null,
    val mediumCtaMiddle: Int? = null,
    val mediumCtaTop: Int? = null,
    val mediumCtaRight: Int? = null,
    val mediumCtaRightTop: Int? = null,
    val mediumMediaTop: Int? = null,
    val mediumMediaBottom: Int? = null,
    val mediumMediaRight: Int? = null,
    val mediumMediaLeft: Int? = null,
    val full: Int? = null,
    val fullCtaTop: Int? = null,
    val fullCtaRight: Int? = null,
    val fullCtaRightTop: Int? = null
)
