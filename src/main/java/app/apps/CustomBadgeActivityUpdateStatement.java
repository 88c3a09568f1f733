package app.apps;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

/**
 * Sets one activityName on all custom badges of a package. Position 1 is the new activityName and
 * position 2 is packageName.
 */
public final class CustomBadgeActivityUpdateStatement extends w_2 {

    public CustomBadgeActivityUpdateStatement(p_2 database) {
        super(database);
    }

    @NonNull
    public final String b() {
        return "UPDATE custom_notification_badges SET activityName = ? WHERE packageName = ?";
    }
}
