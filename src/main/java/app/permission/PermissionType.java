/*
 * Base type for permission kinds; the only subtype shown is a singleton for notifications.
 */
package app.permission;

public abstract class PermissionType {

    /**
     * The int argument is ignored; it only lets subclasses call a non-private constructor.
     */
    public PermissionType(int i) {
        this();
    }

    private PermissionType() {
    }

    public static final class Notification extends PermissionType {

        /**
         * Single shared instance; the private constructor prevents others.
         */
        public static final Notification instance = new Notification();

        private Notification() {
            super(0);
        }

        public static final String POST_NOTIFICATIONS_PERMISSION = "android.permission.POST_NOTIFICATIONS";

        @Override
        public final String toString() {
            return "Notification";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Notification counts as equal, which matches the constant hash below.
            if (!(other instanceof Notification)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1351199103;
        }
    }
}
