// Stand-in for media-compat's R8-renamed MediaControllerCompat.Callback (not served); type only.
package android.support.v4.media.session

open class g_2
