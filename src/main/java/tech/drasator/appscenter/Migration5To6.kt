package tech.drasator.appscenter

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of version 5 to 6 are not known: only the tables before version 3
 * (HotseatMigration) and from version 6 on (HomeScreenAppIndexMigration) are on record, and there
 * is no 4 to 5 step at all. Rather than guess, this fails the open the way Room does when a
 * migration is missing.
 */
internal class Migration5To6(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        throw IllegalStateException("Migration from version $startVersion to $endVersion is not known")
    }
}
