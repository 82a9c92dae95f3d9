package twitter

import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Twitter link. */
class CreateTwitterFragment : LinkCreateFragment(FormatOfCode.Twitter, "https://twitter.com/")
