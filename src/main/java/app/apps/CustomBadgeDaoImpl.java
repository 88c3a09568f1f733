/*
 * Room data access for custom_notification_badges, whose rows are matched by packageName and
 * activityName. The constructor builds every statement and adapter from one database. Each write
 * is wrapped in a callable that CoroutinesRoom.execute runs on that database. observeCustomBadges
 * instead returns a Flow that runs its query again whenever the table is invalidated. The
 * callables read the public database, updateActivityStatement and upsertAdapter fields, so these
 * are set once in the constructor and never reassigned.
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

public final class CustomBadgeDaoImpl implements CustomNotificationBadgeDao {

   /**
    * upsert first runs the plain INSERT adapter and switches to the UPDATE adapter only when the
    * insert hits a unique-constraint conflict. DaoActionCallable's case 0 relies on this to create
    * a badge or overwrite it.
    */
   public final EntityUpsertionAdapter upsertAdapter;


   public CustomBadgeDaoImpl(@NonNull final AppsDatabase_Impl database) {
      this.database = database;
      this.updateActivityStatement = new CustomBadgeActivityUpdateStatement(database);
      new DeleteQueryStatement(database, 0);
      new CustomBadgeDeleteAllStatement(database);
      this.upsertAdapter = new EntityUpsertionAdapter(new CustomBadgeInsertAdapter(database), new CustomBadgeUpdateAdapter(database));
   }

   @Override
   public Flow<NotificationBadge> observeCustomBadges(final String packageName, final String activityName) {
      // There are two placeholders: position 1 is packageName and position 2 is activityName,
      // matching the order of the bindString calls below.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM custom_notification_badges WHERE packageName = ? AND activityName = ?", 2);
      statement.bindString(1, packageName);
      statement.bindString(2, activityName);
      String[] tables = new String[]{"custom_notification_badges"};
      // The false argument runs each query outside a transaction. tables lists the one table whose
      // changes make the flow query and emit again.
      return (Flow<NotificationBadge>)androidx.room.CoroutinesRoom.createFlow(this.database, false, (String[])tables, (Callable)new Callable<NotificationBadge>() {

            @Override
            @Nullable
            public NotificationBadge call() throws Exception {
               // Runs on each emission with the same bound query, which is acquired once per call
               // to observeCustomBadges.
               Cursor cursor = DBUtil.query(database, statement, false);
               NotificationBadge badge = null;
               try {
                  // Columns are found by name once per run. If a column is missing,
                  // getColumnIndexOrThrow throws before any row is read.
                  int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                  int notificationCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationCount");
                  // Only the first matching row is read, and no match emits null. activityName is
                  // matched in SQL but not copied into the NotificationBadge, which keeps only the
                  // package and the count.
                  if(cursor.moveToFirst()) {
                     String badgePackageName = cursor.getString(packageNameIndex);
                     int notificationCount = cursor.getInt(notificationCountIndex);
                     badge = new NotificationBadge(badgePackageName, notificationCount);
                  }
               }
               finally {
                  cursor.close();
               }
               return badge;
            }

            // The query is released back to Room's pool only when this callable is finalized,
            // because the flow may run the same bound query many times.
            public void finalize() {
               statement.release();
            }
         }
      );
   }

   @Override
   public Object updateCustomBadges(String packageName, String activityName, kotlin.coroutines.Continuation continuation) {
      // Argument order flips here: the callable takes activityName before packageName.
      return androidx.room.CoroutinesRoom.execute(this.database, true, new CustomBadgeActivityUpdateCallable(this, activityName, packageName), continuation);
   }

   @Override
   public final Object updateOrInsertCustomNotifBadge(final CustomNotificationBadge badge,
         kotlin.coroutines.Continuation continuation) {

      // Action code 0 makes DaoActionCallable cast its dao to CustomBadgeDaoImpl and its entity to
      // CustomNotificationBadge, then run the upsert in a transaction.
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DaoActionCallable(0, this, badge), continuation);
   }

   public final AppsDatabase_Impl database;
   public final CustomBadgeActivityUpdateStatement updateActivityStatement;
}
