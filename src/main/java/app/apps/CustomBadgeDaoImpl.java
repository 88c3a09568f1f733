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
 * DAO for custom_notification_badges, where a row is keyed by the pair packageName and
 * activityName.
 */
public final class CustomBadgeDaoImpl implements CustomNotificationBadgeDao {

   public final m_2 upsertAdapter;


   public CustomBadgeDaoImpl(@NonNull final AppsDatabase_Impl database) {
      this.database = database;
      this.updateActivityStatement = new CustomBadgeActivityUpdateStatement(database);
      new DeleteQueryStatement(database, 0);
      new CustomBadgeDeleteAllStatement(database);
      // The insert and update adapters are combined into one upsertAdapter, which
      // DaoActionCallable uses for action 0.
      this.upsertAdapter = new m_2(new CustomBadgeInsertAdapter(database), new CustomBadgeUpdateAdapter(database));
   }

   @Override
   public Flow<NotificationBadge> observeCustomBadges(final String packageName, final String activityName) {
      // There are two placeholders: position 1 is packageName and position 2 is activityName,
      // matching the order of the a0 calls below.
      final u_2 statement = u_2.a(2, "SELECT * FROM custom_notification_badges WHERE packageName = ? AND activityName = ?");
      statement.a0(1, packageName);
      statement.a0(2, activityName);
      String[] tables = new String[]{"custom_notification_badges"};
      return (Flow<NotificationBadge>)B1.p_2.j(this.database, (String[])tables, (Callable)new Callable<NotificationBadge>() {

            @Override
            @Nullable
            public NotificationBadge call() throws Exception {
               Cursor cursor = b_2.d(database, statement, false);
               NotificationBadge badge = null;
               try {
                  int packageNameIndex = a_2.b(cursor, "packageName");
                  int notificationCountIndex = a_2.b(cursor, "notificationCount");
                  // Only the first matching row is read, and no match returns null. The badge
                  // built here keeps packageName and the count but not activityName.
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

            // The statement is released only when this Callable is collected, so every re-run of
            // call() reuses it.
            public void finalize() {
               statement.release();
            }
         }
      );
   }

   @Override
   public Object updateCustomBadges(String packageName, String activityName, NotifyDbAppChangedBadgesAction continuation) {
      // The callable takes activityName before packageName, which is the reverse of this method's
      // parameters.
      return B1.p_2.l(this.database, new CustomBadgeActivityUpdateCallable(this, activityName, packageName), continuation);
   }

   @Override
   public final Object updateOrInsertCustomNotifBadge(final CustomNotificationBadge badge,
         UpdateOrInsertCustomNotifBadgeContinuation continuation) {

      return B1.p_2.l(this.database, new DaoActionCallable(0, this, badge), continuation);
   }

   public final AppsDatabase_Impl database;
   public final CustomBadgeActivityUpdateStatement updateActivityStatement;
}
