package screens

import app.helpfeedback.HelpAndFeedbackFragment

/** The help and feedback screen (MainEvent.OpenHelp). */
class HelpFragment : HelpAndFeedbackFragment()
