package whatsapp

import android.text.InputType
import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Whatsapp link. */
class CreateWhatsappFragment : LinkCreateFragment(FormatOfCode.Whatsapp, "https://wa.me/", InputType.TYPE_CLASS_PHONE)
