package com.elnetra.base.config.remote.model.confignativeuidefault

/** Remote-config native-ad layout names, one per layout variant (null = variant not configured). */
data class ConfigNativeUiDefaultModel(
    val small: String? = null,
    val smallCtaTop: String? = null,
    val smallCtaRight: String? = null,
    val smallIconLeft: String? = null,
    val smallIconRight: String? = null,
    val medium: String? = null,
    val mediumCtaMiddle: String? = null,
    val mediumCtaTop: String? = null,
    val mediumCtaRight: String? = null,
    val mediumCtaRightTop: String? = null,
    val mediumMediaTop: String? = null,
    val mediumMediaBottom: String? = null,
    val mediumMediaRight: String? = null,
    val mediumMediaLeft: String? = null,
    val full: String? = null,
    val fullCtaTop: String? = null,
    val fullCtaRight: String? = null,
    val fullCtaRightTop: String? = null
)
