/*
 * Data access for notification_badges, plus a Flow that watches one package's badge. Writes are
 * delegated to callable classes. The upsert callable reads upsertAdapter and database, and the
 * clear callable borrows deleteAllStatement, all through public fields set once in the
 * constructor.
 */
package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import tech.drasator.appscenter.AppsDatabase_Impl;

/**
 * DAO for notification_badges, keyed by packageName alone. Each suspend method hands a callable
 * and its continuation to CoroutinesRoom.execute.
 */
public final class NotificationBadgeDaoImpl implements NotificationBadgeDao {

    /**
     * Tries NotificationBadgeInsertAdapter's INSERT first and falls back to
     * NotificationBadgeUpdateAdapter on a unique-constraint conflict, so the row for a packageName
     * is created or overwritten.
     */
    public final EntityUpsertionAdapter upsertAdapter;

    public NotificationBadgeDaoImpl(@NonNull AppsDatabase_Impl database) {
        this.database = database;
        // The insertAdapter field holds a DeleteBadgesByPackageStatement instance.
        this.insertAdapter = new DeleteBadgesByPackageStatement(database);
        this.deleteAllStatement = new NotificationBadgeDeleteAllStatement(database);
        this.upsertAdapter = new EntityUpsertionAdapter(new NotificationBadgeInsertAdapter(database), new NotificationBadgeUpdateAdapter(database));
    }

    @Override
    public Object updateOrInsertNotifBadge(final NotificationBadge badge, kotlin.coroutines.Continuation continuation) {
        // NotificationBadgeInsertCallable runs upsertAdapter.upsert(badge) inside a transaction
        // and returns Unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new NotificationBadgeInsertCallable(this, badge), continuation);
    }

    @Override
    public final Flow<NotificationBadge> observeNotifBadges(String packageName) {
        // One placeholder, bound once per call. The same bound query serves every rerun of the
        // flow and is released only in finalize().
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_badges WHERE packageName = ?", 1);
        statement.bindString(1, packageName);
        String[] tables = new String[]{"notification_badges"};
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tables, new Callable() {
            @Override
            @Nullable
            public final Object call() throws Exception {
                NotificationBadge badge;
                Cursor cursor = DBUtil.query(NotificationBadgeDaoImpl.this.database, statement, false);
                try {
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int notificationCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationCount");
                    // Only the first matching row is read, and no match emits null.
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

            @Override
            public final void finalize() {
                // The query is returned to Room's pool when the callable is finalized, not after
                // each run, because the flow reuses it.
                statement.release();
            }
        });
    }

    @Override
    public Object removeBadges(String packageName, kotlin.coroutines.Continuation continuation) {
        // Hands this DAO, the package and the code 1 to HotseatWriteCallable, which
        // CoroutinesRoom.execute runs as a write.
        HotseatWriteCallable callable = new HotseatWriteCallable(this, packageName, 1);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteAllBadges(kotlin.coroutines.Continuation continuation) {
        // The callable borrows deleteAllStatement from the pool, runs it in a transaction and
        // returns it to the pool afterwards.
        NotificationBadgeClearCallable callable = new NotificationBadgeClearCallable(this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * These fields are read by the write callables, so they must not be reassigned.
     */
    public final AppsDatabase_Impl database;
    public final DeleteBadgesByPackageStatement insertAdapter;
    public final NotificationBadgeDeleteAllStatement deleteAllStatement;
}
