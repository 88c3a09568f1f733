package app.apps;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

/**
 * Empties notification_badges for every package. There are no placeholders, so nothing is bound.
 */
public final class NotificationBadgeDeleteAllStatement extends w_2 {

    public NotificationBadgeDeleteAllStatement(p_2 database) {
        super(database);
    }

    @NonNull
    public final String b() {
        return "DELETE FROM notification_badges";
    }
}
