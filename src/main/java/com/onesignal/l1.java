/*
 * Declares a context-and-id call that reports back through a nested error handler.
 */
package com.onesignal;

import android.content.Context;

public interface l1 {
   void a(Context context, String id, l1.a handler);

   public interface a {
      void a(String error, int UnavailableReason);
   }
}
