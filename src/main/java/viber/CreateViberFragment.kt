package viber

import android.text.InputType
import app.qrcreate.ui.LinkCreateFragment
import com.elnetra.featuremain.data.FormatOfCode

/** Creates a QR code of a Viber link. */
class CreateViberFragment : LinkCreateFragment(FormatOfCode.Viber, "viber://add?number=", InputType.TYPE_CLASS_PHONE)
