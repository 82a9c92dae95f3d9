package youtube

import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Youtube link. */
class CreateYoutubeFragment : LinkCreateFragment(FormatOfCode.Youtube, "https://www.youtube.com/@")
