package featuremain.createhistory

/**
 * Concrete screen that adds nothing to CreateHistoryFragment's behaviour.
 */
class CreateHistoryScreen : CreateHistoryFragment()
