package tech.drasator.appscenter

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 8 made home_screen_widgets without isPublic and owner (SolbeLiaMigration); version 9
 * has both, so they are added with the defaults createAllTables gives them.
 */
internal class Migration8To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `home_screen_widgets` ADD COLUMN `isPublic` INTEGER NOT NULL DEFAULT 1")
        db.execSQL("ALTER TABLE `home_screen_widgets` ADD COLUMN `owner` TEXT NOT NULL DEFAULT 'NOT_SET'")
    }
}
