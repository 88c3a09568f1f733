package app.apps;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

/**
 * Empties custom_notification_badges across all packages. There are no placeholders to bind.
 */
public final class CustomBadgeDeleteAllStatement extends w_2 {

    public CustomBadgeDeleteAllStatement(p_2 database) {
        super(database);
    }

    @NonNull
    public final String b() {
        return "DELETE FROM custom_notification_badges";
    }
}
