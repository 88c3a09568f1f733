package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import G3.m_2;
import i3.u_2;
import k3.a_2;
import k3.b_2;
import tech.drasator.appscenter.AppsDatabase_Impl;

/**
 * DAO for notification_badges, keyed by packageName alone. Each suspend method hands a callable
 * and its continuation to B1.p_2.l.
 */
public final class NotificationBadgeDaoImpl implements NotificationBadgeDao {

    public final m_2 upsertAdapter;

    public NotificationBadgeDaoImpl(@NonNull AppsDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new DeleteBadgesByPackageStatement(database);
        this.deleteAllStatement = new NotificationBadgeDeleteAllStatement(database);
        // One upsertAdapter pairs the insert and update adapters, and
        // NotificationBadgeInsertCallable uses it.
        this.upsertAdapter = new m_2(new NotificationBadgeInsertAdapter(database), new NotificationBadgeUpdateAdapter(database));
    }

    @Override
    public Object updateOrInsertNotifBadge(final NotificationBadge badge, UpdateOrInsertNotifBadgeContinuation continuation) {
        return B1.p_2.l(this.database, new NotificationBadgeInsertCallable(this, badge), continuation);
    }

    @Override
    public final Flow<NotificationBadge> observeNotifBadges(String packageName) {
        // The single placeholder is bound once here, so every re-run of call() queries this same
        // packageName.
        final u_2 statement = u_2.a(1, "SELECT * FROM notification_badges WHERE packageName = ?");
        statement.a0(1, packageName);
        String[] tables = new String[]{"notification_badges"};
        return B1.p_2.j(this.database, tables, new Callable() {
            @Override
            @Nullable
            public final Object call() throws Exception {
                NotificationBadge badge;
                Cursor cursor = b_2.d(NotificationBadgeDaoImpl.this.database, statement, false);
                try {
                    int packageNameIndex = a_2.b(cursor, "packageName");
                    int notificationCountIndex = a_2.b(cursor, "notificationCount");
                    // Only the first row is used. With no matching row, call() returns null.
                    if (cursor.moveToFirst()) {
                        String badgePackageName = cursor.getString(packageNameIndex);
                        int notificationCount = cursor.getInt(notificationCountIndex);
                        badge = new NotificationBadge(badgePackageName, notificationCount);
                    } else {
                        badge = null;
                    }
                } finally {
                    cursor.close();
                }
                return badge;
            }

            // The statement is released only when this Callable is collected, not after each run.
            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object removeBadges(String packageName, fc.c continuation) {
        HotseatWriteCallable callable = new HotseatWriteCallable(this, packageName, 1);
        return B1.p_2.l(this.database, callable, continuation);
    }

    @Override
    public final Object updateBadges(DeleteAllNotifBadgesContinuation continuation) {
        // Clears the badge of every package, not just one.
        NotificationBadgeClearCallable callable = new NotificationBadgeClearCallable(this);
        return B1.p_2.l(this.database, callable, continuation);
    }

    public final AppsDatabase_Impl database;
    public final DeleteBadgesByPackageStatement insertAdapter;
    public final NotificationBadgeDeleteAllStatement deleteAllStatement;
}
