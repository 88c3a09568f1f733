package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class ThreadPictureQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // Arguments in order: the new picture_uri, then the thread_id to update.
        return "UPDATE thread SET picture_uri = ? WHERE thread_id = ?";
    }

    public ThreadPictureQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
