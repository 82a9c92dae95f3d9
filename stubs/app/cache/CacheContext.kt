// Stand-in for lottie's network-cache directory provider: the context whose cache directory it uses.
package app.cache

import android.content.Context

class CacheContext(val context: Context)
