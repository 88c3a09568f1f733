/*
 * Declares the Room database for installed, hotseat and home-screen apps, notification badges and
 * home-screen widgets, with one DAO accessor per store; AppsDatabase_Impl supplies the schema,
 * migrations and the DAO objects.
 */
package tech.drasator.appscenter

import androidx.room.RoomDatabase
import app.apps.AppsDao
import app.apps.CustomNotificationBadgeDao
import app.apps.HomescreenAppsDao
import app.apps.HotseatAppsDao
import app.apps.NotificationBadgeDao
import app.widgets.SolbeLiaDao

abstract class AppsDatabase : RoomDatabase() {
    abstract fun installedAppDao(): HomescreenAppsDao
    abstract fun hotseatAppDao(): HotseatAppsDao
    abstract fun homeScreenAppDao(): AppsDao
    abstract fun notificationBadgeDao(): NotificationBadgeDao
    abstract fun customNotificationBadgeDao(): CustomNotificationBadgeDao
    abstract fun solbeLiaDao(): SolbeLiaDao

    /**
     * None of these three classes is returned by getRequiredAutoMigrationSpecs in
     * AppsDatabase_Impl, which returns an empty set.
     */
    class Migration3To4Spec

    class Migration5To6Spec

    class Migration8To9Spec
}
