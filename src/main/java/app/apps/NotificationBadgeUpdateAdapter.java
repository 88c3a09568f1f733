package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class NotificationBadgeUpdateAdapter extends i_2 {
    @Override
    public final void d(@NonNull e_2 statement, @NonNull Object entity) {
        NotificationBadge badge = (NotificationBadge) entity;
        statement.a0(1, badge.packageName);
        statement.j0(2, badge.notificationCount);
        statement.a0(3, badge.packageName);
    }

    public NotificationBadgeUpdateAdapter(p_2 database) {
        super(database);
    }

    @NonNull
    public final String b() {
        return "UPDATE `notification_badges` SET `packageName` = ?,`notificationCount` = ? WHERE `packageName` = ?";
    }
}
