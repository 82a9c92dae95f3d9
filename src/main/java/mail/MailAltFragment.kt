package mail

import com.elnetra.featuremain.ui.PendingScreen

/** Not written yet (issue 2 placeholder). */
class MailAltFragment : PendingScreen()
