package app.scanhistory

/**
 * The history pager's scanned page: the concrete ScanHistoryFragment.
 */
class ScanHistoryScreen : ScanHistoryFragment()
