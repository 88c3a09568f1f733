/*
 * Handles a server response in one of two ways. Kind 0 copies token fields from the response body
 * into a com.facebook.c.d_2 holder. Any other kind treats target as the list of Reports that was
 * sent and deletes each one's stored copy once the server confirms success.
 */
package app.dispatch4;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import reports.Report;
import reportstore.ReportStore;

// Handles a server response in the way selected by kind.
public final class ResponseCallback implements com.facebook.f_2.b_2 {
  public final int kind;
  public final Object target;

  public ResponseCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void a(com.facebook.j_2 response) {
    switch (kind) {
     case 0:
       {
         com.facebook.c.d_2 response2 = (com.facebook.c.d_2) target;
         JSONObject jsonObject = response.d;
         // A null body leaves the holder untouched. Missing fields take the opt defaults: an empty
         // string for access_token, 0 for both int fields, 0L for the expiration time and null for
         // graph_domain.
         if (jsonObject != null) {
           response2.a = jsonObject.optString("access_token");
           response2.b = jsonObject.optInt("expires_at");
           response2.c = jsonObject.optInt("expires_in");
           response2.d = jsonObject.optLong("data_access_expiration_time");
           response2.e = jsonObject.optString("graph_domain", null);
         }
       }
        break;
     default:
       ArrayList arrayList = (ArrayList) target;
       try {
         // A non-null c_3 on the response skips deletion, so the reports stay in the store.
         if (response.c_3 == null) {
           // getBoolean throws JSONException when success is missing or cannot be read as a
           // boolean. The catch below absorbs that, and nothing is deleted.
           JSONObject jsonObject2 = response.d;
           // Once the server accepted the reports, their stored copies are removed.
           if (jsonObject2 != null && jsonObject2.getBoolean("success")) {
             Iterator<Report> it = arrayList.iterator();
             while (it.hasNext()) {
               ReportStore.delete(it.next().key);
             }
           }
         }
       } catch (JSONException unused) {
       }
        break;
    }
  }
}
