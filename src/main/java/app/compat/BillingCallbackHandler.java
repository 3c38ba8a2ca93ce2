/*
 * Acts as a dynamic-proxy invocation handler whose behavior depends on kind. Kind 0 keeps the
 * shared flag returned by u_2.C() in step with the billing connection, and
 * ServiceHelper.initPurchaseTracking reads that flag. Any other kind ignores the call.
 */
package app.compat;

import com.facebook.u_2;
import com.google.common.collect.b2_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import safety.CrashShield;

public final class BillingCallbackHandler implements InvocationHandler {
   public final int kind;

   public BillingCallbackHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      // Both branches return null, and any throwable raised inside goes to
      // CrashShield.handleThrowable instead of reaching the proxy caller.
      switch(this.kind) {
      case 0:
         if(!CrashShield.isDisabled(this)) {
            try {
               b2_2.e(proxy, "proxy");
               b2_2.e(method, "m");
               if(b2_2.a(method.getName(), "onBillingSetupFinished")) {
                  u_2 companion = BillingClientWrapper.companion;
                  u_2.C().set(true);
               } else {
                  String name = method.getName();
                  b2_2.d(name, "m.name");
                  // Any method name ending in this suffix clears the flag. Methods matching
                  // neither name leave the flag unchanged.
                  if(name.endsWith("onBillingServiceDisconnected")) {
                     u_2 companion = BillingClientWrapper.companion;
                     u_2.C().set(false);
                  }
               }
            } catch (Throwable e) {
               CrashShield.handleThrowable(this, e);
            }
         }

         return null;
      default:
         if(!CrashShield.isDisabled(this)) {
            try {
               b2_2.e(proxy, "proxy");
               b2_2.e(method, "m");
            } catch (Throwable e) {
               CrashShield.handleThrowable(this, e);
            }
         }

         return null;
      }
   }
}
