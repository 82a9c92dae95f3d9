package facebook

import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Facebook link. */
class CreateFacebookFragment : LinkCreateFragment(FormatOfCode.Facebook, "https://www.facebook.com/")
