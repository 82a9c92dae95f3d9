package instagram

import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Instagram link. */
class CreateInstagramFragment : LinkCreateFragment(FormatOfCode.Instagram, "https://www.instagram.com/")
