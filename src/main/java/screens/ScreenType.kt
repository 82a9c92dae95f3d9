package screens

/**
 * The kind of screen a fragment is.
 */
enum class ScreenType {
    NONE,
    HOME,
    DETAIL,
    RESULT_SCAN,
    RESULT_CREATE,
    IMAGE_SCAN,
    CREATE_CODE,
    CREATE_LOCATION,
    HISTORY_SCAN,
    HISTORY_CREATE,
    FEEDBACK
}
