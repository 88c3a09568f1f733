package app.apps;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tech.drasator.appscenter.AppsDatabase_Impl;

import app.ui.InsertHotseatAppFunction;

/**
 * Data access for hotseat_apps. Writes go through the callables and adapters built here; reads
 * either return a Flow or, in getHotseatSize, query right away.
 */
public final class HotseatAppDaoImpl implements HotseatAppsDao {
   public final AppsDatabase_Impl db;

   public final HotseatAppInsertAdapter hotseatInsertAdapter;

   public final HotseatAppReplaceAdapter hotseatReplaceAdapter;

   public final HotseatAppDeleteAdapter hotseatDeleteAdapter;

   public final HotseatAppUpdateAdapter hotseatUpdateAdapter;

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
   public final Object replaceAllApps(ArrayList list, UpdateHotseatAppsContinuation continuation) {
      // Kind 0 sends the list through hotseatUpdateAdapter, whose UPDATE matches by id, so an
      // entry whose id has no row changes nothing and is not added.
      return B1.p_2.l(
         this.db, new HotseatWriteCallable(this, list, 0), continuation
      );
   }

   @Override
   public final Object addApp(HotseatApp app, fc.c continuation) {
      return B1.p_2.l(
         this.db, new AddHotseatAppCallable(this, app), continuation
      );
   }

   @Override
   public final Flow<Integer> observeHotseatSize() {
      final i3.u_2 _statement = i3.u_2.a(0, "SELECT COUNT(*) FROM hotseat_apps");
      return B1.p_2.j(this.db, new String[]{"hotseat_apps"}, new Callable<Integer>() {

         @NonNull
         @Override
         public final Integer call() throws Exception {
            Cursor _cursor = k3.b_2.d(HotseatAppDaoImpl.this.db, _statement, false);
            try {
               // COUNT(*) always yields one row; the 0 fallback covers a cursor with none.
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
   public final Object removeApp(HotseatApp app, fc.c continuation) {
      return B1.p_2.l(
         this.db, new RemoveHotseatAppCallable(this, app), continuation
      );
   }

   @Override
   public final Flow<List<HotseatApp>> observeApps() {
      final i3.u_2 _statement = i3.u_2.a(0, "SELECT * FROM hotseat_apps");
      return B1.p_2.j(this.db, new String[]{"hotseat_apps"}, new Callable<List<HotseatApp>>() {

         @NonNull
         @Override
         public final List<HotseatApp> call() throws Exception {
            Cursor _cursor = k3.b_2.d(HotseatAppDaoImpl.this.db, _statement, false);

            List<HotseatApp> _result;
            try {
               // Columns are looked up by name, so the order in which SELECT * returns them does
               // not matter.
               int _cursorIndexOfId = k3.a_2.b(_cursor, "id");
               int _cursorIndexOfAppId = k3.a_2.b(
                  _cursor, "app_id"
               );
               int _cursorIndexOfColumnIndex = k3.a_2.b(
                  _cursor, "columnIndex"
               );
               int _cursorIndexOfHotseatAppId = k3.a_2.b(
                  _cursor, "hotseat_appId"
               );
               int _cursorIndexOfHotseatAppName = k3.a_2.b(
                  _cursor, "hotseat_appName"
               );
               int _cursorIndexOfHotseatPackageName = k3.a_2.b(
                  _cursor, "hotseat_packageName"
               );
               int _cursorIndexOfHotseatActivityName = k3.a_2.b(
                  _cursor, "hotseat_activityName"
               );
               int _cursorIndexOfHotseatDominantColor = k3.a_2.b(
                  _cursor, "hotseat_dominantColor"
               );
               int _cursorIndexOfHotseatVersionName = k3.a_2.b(
                  _cursor, "hotseat_versionName"
               );
               int _cursorIndexOfHotseatWasOriginallyAdaptive = k3.a_2.b(
                  _cursor, "hotseat_wasOriginallyAdaptive"
               );
               // Presized to the row count of the cursor.
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  // _tmpAppId1 comes from app_id and _tmpAppId from hotseat_appId; the first goes
                  // to HotseatApp, the second to InstalledApp.
                  String _tmpAppId1 = _cursor.getString(_cursorIndexOfAppId);
                  int _tmpColumnIndex = _cursor.getInt(_cursorIndexOfColumnIndex);
                  String _tmpAppId = _cursor.getString(_cursorIndexOfHotseatAppId);
                  String _tmpAppName = _cursor.getString(_cursorIndexOfHotseatAppName);
                  String _tmpPackageName = _cursor.getString(_cursorIndexOfHotseatPackageName);
                  String _tmpActivityName = _cursor.getString(_cursorIndexOfHotseatActivityName);
                  Integer _tmpDominantColor;
                  // Nullable columns are checked with isNull so that a NULL stays null instead of
                  // being read as a number.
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

                  // Any nonzero value counts as true, matching the 1 or 0 the adapters write.
                  boolean _tmpWasOriginallyAdaptive = _cursor.getInt(_cursorIndexOfHotseatWasOriginallyAdaptive) != 0;
                  InstalledApp _tmpInstalledApp = new InstalledApp(
                     _tmpAppId, _tmpAppName, _tmpPackageName, _tmpActivityName, _tmpDominantColor, _tmpVersionName, _tmpWasOriginallyAdaptive
                  );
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
   public final Object removeAppAt(int position, RemoveAppAtContinuation continuation) {
      // position is bound as the single parameter of deleteStatement.
      return B1.p_2.l(
         this.db, new DeleteHotseatPageCallable(this, position), continuation
      );
   }

   @Override
   public final Object insertApp(HotseatApp app, AddAppToHotseatInnerJob continuation) {
      return i3.s_2.a(
         this.db, new InsertHotseatAppFunction(4, this, app), continuation
      );
   }

   @Override
   public final Object reorderApps(ArrayList list, InsertHotseatAppsContinuation continuation) {
      return B1.p_2.l(
         this.db, new ReorderHotseatAppsCallable(this, list), continuation
      );
   }

   @Override
   public final Object replaceApp(
      HotseatApp oldApp, HotseatApp newApp, TransactionRemoveExistingAddNewToHotseatContinuation continuation
   ) {
      return i3.s_2.a(
         this.db, new TextEditActionHandler(this, oldApp, newApp, 0), continuation
      );
   }

   @Override
   public final int getHotseatSize() {
      // Returned when the cursor has no row.
      int fallback = 0;
      i3.u_2 _statement = i3.u_2.a(0, "SELECT COUNT(*) FROM hotseat_apps");
      i3.p_2 _helper = this.db;
      _helper.b();
      Cursor _cursor = k3.b_2.d(_helper, _statement, false);

      try {
         // Unlike the flows, this reads at once and releases the statement in the finally, right
         // after closing the cursor.
         return _cursor.moveToFirst() ? _cursor.getInt(0) : fallback;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

}
