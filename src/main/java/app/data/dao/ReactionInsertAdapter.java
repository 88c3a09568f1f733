/*
 * Maps a Reaction's id, message id and text onto a Room insert-or-replace statement for the
 * reaction table; Room calls bind once per inserted entity.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Reaction;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReactionInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull final SupportSQLiteStatement sqlStatement, @NonNull final Object obj) {
        final Reaction reaction = (Reaction) obj;
        // Positions 1 to 3 follow the column order in createQuery().
        sqlStatement.bindLong(1, (long) reaction.id);
        sqlStatement.bindLong(2, (long) reaction.messageId);
        sqlStatement.bindString(3, reaction.reaction);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0, and OR REPLACE replaces a row that clashes on a
        // unique key instead of failing.
        return "INSERT OR REPLACE INTO `reaction` (`id`,`message_id`,`reaction`) VALUES (nullif(?, 0),?,?)";
    }

    public ReactionInsertAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
