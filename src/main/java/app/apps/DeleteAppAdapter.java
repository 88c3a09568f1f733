package app.apps;

import androidx.annotation.NonNull;

import room.EntityStatementAdapter;
import room.RoomDatabaseHelper;
import sqlite.SqlStatement;

/**
 * Deletes a row by its appId. All other fields of the AppInfo are ignored.
 */
public final class DeleteAppAdapter extends EntityStatementAdapter {
    public DeleteAppAdapter(final RoomDatabaseHelper database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull final SqlStatement statement, @NonNull final Object item) {
        statement.bindString(1, ((AppInfo) item).appId);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM `installed_apps` WHERE `appId` = ?";
    }
}
