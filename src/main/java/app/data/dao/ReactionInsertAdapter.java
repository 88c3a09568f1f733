package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Reaction;
import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class ReactionInsertAdapter extends i_2 {
    @Override
    public final void d(@NonNull final e_2 sqlStatement, @NonNull final Object obj) {
        final Reaction reaction = (Reaction) obj;
        // Positions 1 to 3 follow the column order in b().
        sqlStatement.j0(1, (long) reaction.id);
        sqlStatement.j0(2, (long) reaction.messageId);
        sqlStatement.a0(3, reaction.reaction);
    }

    @Override
    @NonNull
    public final String b() {
        // nullif turns an id of 0 into NULL. OR REPLACE swaps out any row that conflicts on a
        // unique key.
        return "INSERT OR REPLACE INTO `reaction` (`id`,`message_id`,`reaction`) VALUES (nullif(?, 0),?,?)";
    }

    public ReactionInsertAdapter(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
