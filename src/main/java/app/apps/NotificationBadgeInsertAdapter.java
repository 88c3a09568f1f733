package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

/**
 * Insert half of the notification badge upsertAdapter.
 */
public final class NotificationBadgeInsertAdapter extends i_2 {
    @Override
    public final void d(@NonNull e_2 statement, @NonNull Object entity) {
        NotificationBadge badge = (NotificationBadge) entity;
        statement.a0(1, badge.packageName);
        statement.j0(2, badge.notificationCount);
    }

    public NotificationBadgeInsertAdapter(p_2 database) {
        super(database);
    }

    @NonNull
    public final String b() {
        return "INSERT INTO `notification_badges` (`packageName`,`notificationCount`) VALUES (?,?)";
    }
}
