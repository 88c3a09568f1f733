/*
 * Implements the hotseat DAO on Room. Each write runs through CoroutinesRoom.execute inside a
 * transaction, with a callable that uses one of the adapters or the shared delete statement built
 * in the constructor. Reads either stream through Room flows that re-run their query whenever
 * hotseat_apps changes, or block on the calling thread in getHotseatSize. Every adapter and the
 * statement are built on the same database, so they share its transaction state.
 * transactionReplaceHotseatApp and removeAppAddDroppedApp run the interface's default bodies
 * inside withTransaction, so the DAO calls made there commit or roll back together.
 */
package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tech.drasator.appscenter.AppsDatabase_Impl;

public final class HotseatAppDaoImpl implements HotseatAppsDao {
   public final AppsDatabase_Impl db;

   /**
    * Uses INSERT OR IGNORE, so an app whose id already exists is skipped without an error.
    */
   public final HotseatAppInsertAdapter hotseatInsertAdapter;

   /**
    * Uses INSERT OR REPLACE, so a conflicting row is removed and the new one is written in its
    * place.
    */
   public final HotseatAppReplaceAdapter hotseatReplaceAdapter;

   /**
    * Deletes by id alone; no other field of the passed app is read.
    */
   public final HotseatAppDeleteAdapter hotseatDeleteAdapter;

   /**
    * Rewrites every column of the row whose id matches; replaceAllApps reaches it through
    * HotseatWriteCallable kind 0.
    */
   public final HotseatAppUpdateAdapter hotseatUpdateAdapter;

   /**
    * Shared statement with one bound parameter, which removeAppAt fills with the given position
    * through DeleteHotseatPageCallable.
    */
   public final DeleteQueryStatement deleteStatement;

   public HotseatAppDaoImpl(@NonNull AppsDatabase_Impl __db) {
      this.db = __db;
      this.hotseatInsertAdapter = new HotseatAppInsertAdapter(__db);
      this.hotseatReplaceAdapter = new HotseatAppReplaceAdapter(__db);
      this.hotseatDeleteAdapter = new HotseatAppDeleteAdapter(__db);
      this.hotseatUpdateAdapter = new HotseatAppUpdateAdapter(__db);
      this.deleteStatement = new DeleteQueryStatement(__db, 1);
   }

   @Override
   public final Object replaceAllApps(ArrayList list, kotlin.coroutines.Continuation continuation) {
      // Kind 0 updates each listed app by its id inside one transaction; a list entry whose id
      // matches no row changes nothing and is not inserted.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new HotseatWriteCallable(this, list, 0), continuation
      );
   }

   @Override
   public final Object addApp(HotseatApp app, kotlin.coroutines.Continuation continuation) {
      // Passing true makes Room wrap the callable in a transaction; the coroutine suspends until
      // the write finishes.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new AddHotseatAppCallable(this, app), continuation
      );
   }

   @Override
   public final Flow<Integer> observeCount() {
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0);
      // The false flag runs the query outside a transaction; the flow re-runs the callable and
      // emits a fresh count each time Room reports a change to hotseat_apps.
      return androidx.room.CoroutinesRoom.createFlow(this.db, false, new String[]{"hotseat_apps"}, new Callable<Integer>() {

         @NonNull
         @Override
         public final Integer call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(HotseatAppDaoImpl.this.db, _statement, false);
            try {
               // COUNT(*) returns one row even for an empty table, giving 0; the 0 fallback covers
               // a cursor with no row at all.
               return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            } finally {
               _cursor.close();
            }
         }

         // The query is released only once the flow's callable is collected
         @Override
         public final void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public final Object removeApp(HotseatApp app, kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.db, true, new RemoveHotseatAppCallable(this, app), continuation
      );
   }

   @Override
   public final Flow<List<HotseatApp>> observeApps() {
      // Acquired once per observeApps call and reused by every re-run of the flow's query, so it
      // is not released after each read.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM hotseat_apps", 0);
      return androidx.room.CoroutinesRoom.createFlow(this.db, false, new String[]{"hotseat_apps"}, new Callable<List<HotseatApp>>() {

         @NonNull
         @Override
         public final List<HotseatApp> call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(HotseatAppDaoImpl.this.db, _statement, false);

            List<HotseatApp> _result;
            try {
               // Column indexes are looked up by name once per query, before the loop, and
               // getColumnIndexOrThrow fails the read if a column is missing.
               int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfAppId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "app_id"
               );
               int _cursorIndexOfColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "columnIndex"
               );
               int _cursorIndexOfHotseatAppId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_appId"
               );
               int _cursorIndexOfHotseatAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_appName"
               );
               int _cursorIndexOfHotseatPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_packageName"
               );
               int _cursorIndexOfHotseatActivityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_activityName"
               );
               int _cursorIndexOfHotseatDominantColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_dominantColor"
               );
               int _cursorIndexOfHotseatVersionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_versionName"
               );
               int _cursorIndexOfHotseatWasOriginallyAdaptive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                  _cursor, "hotseat_wasOriginallyAdaptive"
               );
               // Sized from the row count so the list does not grow while it fills; an empty table
               // yields an empty list, not null.
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpAppId1 = _cursor.getString(_cursorIndexOfAppId);
                  int _tmpColumnIndex = _cursor.getInt(_cursorIndexOfColumnIndex);
                  String _tmpAppId = _cursor.getString(_cursorIndexOfHotseatAppId);
                  String _tmpAppName = _cursor.getString(_cursorIndexOfHotseatAppName);
                  String _tmpPackageName = _cursor.getString(_cursorIndexOfHotseatPackageName);
                  String _tmpActivityName = _cursor.getString(_cursorIndexOfHotseatActivityName);
                  Integer _tmpDominantColor;
                  // These two columns get an isNull check so SQL NULL stays null; getInt alone
                  // would read it as 0.
                  if (_cursor.isNull(_cursorIndexOfHotseatDominantColor)) {
                     _tmpDominantColor = null;
                  } else {
                     _tmpDominantColor = _cursor.getInt(_cursorIndexOfHotseatDominantColor);
                  }

                  String _tmpVersionName;
                  if (_cursor.isNull(_cursorIndexOfHotseatVersionName)) {
                     _tmpVersionName = null;
                  } else {
                     _tmpVersionName = _cursor.getString(_cursorIndexOfHotseatVersionName);
                  }

                  // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
                  boolean _tmpWasOriginallyAdaptive = _cursor.getInt(_cursorIndexOfHotseatWasOriginallyAdaptive) != 0;
                  InstalledApp _tmpInstalledApp = new InstalledApp(
                     _tmpAppId, _tmpAppName, _tmpPackageName, _tmpActivityName, _tmpDominantColor, _tmpVersionName, _tmpWasOriginallyAdaptive
                  );
                  // The hotseat_ prefixed columns become the nested InstalledApp, while id, app_id
                  // and columnIndex stay on HotseatApp itself.
                  HotseatApp _item = new HotseatApp(_tmpId, _tmpAppId1, _tmpColumnIndex, _tmpInstalledApp);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // The query is released only once the flow's callable is collected
         @Override
         public final void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public final Object removeAppAt(int position, kotlin.coroutines.Continuation continuation) {
      // DeleteHotseatPageCallable binds the position as the only parameter of deleteStatement,
      // runs it inside a transaction and returns the statement to the pool afterwards, even if it
      // throws.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new DeleteHotseatPageCallable(this, position), continuation
      );
   }

   @Override
   public final Object transactionReplaceHotseatApp(HotseatApp app, kotlin.coroutines.Continuation continuation) {
      // The transaction block runs the interface's default transactionReplaceHotseatApp body.
      return androidx.room.RoomDatabaseKt.withTransaction(
         this.db, c -> HotseatAppsDao.DefaultImpls.transactionReplaceHotseatApp(this, app, (kotlin.coroutines.Continuation) c), continuation
      );
   }

   @Override
   public final Object reorderApps(ArrayList list, kotlin.coroutines.Continuation continuation) {
      // Like the other writes, passes true so the whole reorder happens inside one transaction.
      return androidx.room.CoroutinesRoom.execute(this.db, true, new ReorderHotseatAppsCallable(this, list), continuation
      );
   }

   @Override
   public final Object removeAppAddDroppedApp(
      HotseatApp oldApp, HotseatApp newApp, kotlin.coroutines.Continuation continuation
   ) {
      // The transaction block runs the interface's default removeAppAddDroppedApp body.
      return androidx.room.RoomDatabaseKt.withTransaction(
         this.db, c -> HotseatAppsDao.DefaultImpls.removeAppAddDroppedApp(this, oldApp, newApp, (kotlin.coroutines.Continuation) c), continuation
      );
   }

   @Override
   public final int getHotseatSize() {
      int fallback = 0;
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0);
      androidx.room.RoomDatabase _helper = this.db;
      // Blocking read: this throws if called from within a suspending Room transaction, where a
      // blocking query on this thread is not allowed.
      _helper.assertNotSuspendingTransaction();
      Cursor _cursor = androidx.room.util.DBUtil.query(_helper, _statement, false);

      try {
         return _cursor.moveToFirst() ? _cursor.getInt(0) : fallback;
      } finally {
         _cursor.close();
         // Unlike the flow queries, this statement is released right after its single read,
         // because each call acquires a new one.
         _statement.release();
      }
   }

}
