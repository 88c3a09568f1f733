package app.apps;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every installed app of one package (DELETE FROM installed_apps WHERE packageName = ?),
 * as when the package is uninstalled. Hotseat and home screen rows go with them by cascade.
 */
public final class DeleteAppsByPackageCallable implements Callable {
    public final AppsDaoImpl dao;
    public final String packageName;

    public DeleteAppsByPackageCallable(AppsDaoImpl dao, String packageName) {
        this.dao = dao;
        this.packageName = packageName;
    }

    @NonNull
    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement statementPool = this.dao.deleteAppsByPackageStatement;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement statement = statementPool.acquire();
        statement.bindString(1, this.packageName);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statementPool.release(statement);
        }
    }
}
