// Stand-in for androidx core's API-31 ContentInfo.Builder call wrappers (R8 outlines).
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoBuilders {
    @JvmStatic
    fun create(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setSource(builder: ContentInfo.Builder, source: Int) {
        builder.setSource(source)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle) {
        builder.setExtras(extras)
    }
}
