/*
 * Carries one thread's details for a report. One constructor builds a b1_2 from an id, name, type,
 * reporting flag, state and stacktrace; the other takes a ready b1_2. Streaming goes entirely to
 * that b1_2. The nested enum maps java.lang.Thread.State values and descriptor strings onto a
 * fixed set of states, with UNKNOWN as the fallback.
 */
package com.bugsnag.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class a1_2 implements p0_2.a_2 {
   public final b1_2 a_5;

   public a1_2(long id, @NonNull String name, @NonNull h1_2 type, boolean errorReportingThread, @NonNull a1_2.b_2 state, @NonNull T0_2 stacktrace, @NonNull w0_2 logger) {
      // The state is stored as its descriptor string, so b1_2 receives text such as "WAITING"
      // rather than the enum constant.
      this.a_5 = new b1_2(id, name, type, errorReportingThread, state.getDescriptor(), stacktrace);
   }

   public a1_2(@NonNull b1_2 details, @NonNull w0_2 logger) {
      this.a_5 = details;
   }

   public void toStream(@NonNull p0_2 writer) throws IOException {
      this.a_5.toStream(writer);
   }

   public enum b_2 {
      NEW("NEW"),
      BLOCKED("BLOCKED"),
      RUNNABLE("RUNNABLE"),
      TERMINATED("TERMINATED"),
      TIMED_WAITING("TIMED_WAITING"),
      WAITING("WAITING"),
      UNKNOWN("UNKNOWN");

      private final String descriptor;

      private b_2(String descriptor) {
         this.descriptor = descriptor;
      }

      @NonNull
      public static a1_2.b_2 byDescriptor(@Nullable String stateString) {
         // A null string maps to UNKNOWN instead of throwing.
         if (stateString == null) {
            return UNKNOWN;
         } else {
            // This is a linear, exact, case-sensitive match on descriptors, so "waiting" matches
            // nothing and falls through to UNKNOWN.
            for (a1_2.b_2 state : values()) {
               if (state.getDescriptor().equals(stateString)) {
                  return state;
               }
            }

            return UNKNOWN;
         }
      }

      @NonNull
      public static a1_2.b_2 forThread(@NonNull Thread thread) {
         return getState(thread.getState());
      }

      @NonNull
      private static a1_2.b_2 getState(Thread.State threadState) {
         // Each listed Thread.State maps to the constant of the same name, and any constant not
         // listed maps to UNKNOWN.
         switch (threadState) {
            case NEW:
               return NEW;
            case RUNNABLE:
               return RUNNABLE;
            case BLOCKED:
               return BLOCKED;
            case WAITING:
               return WAITING;
            case TIMED_WAITING:
               return TIMED_WAITING;
            case TERMINATED:
               return TERMINATED;
            default:
               return UNKNOWN;
         }
      }

      @NonNull
      public String getDescriptor() {
         return this.descriptor;
      }
   }
}
