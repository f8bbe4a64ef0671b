// Stand-in for Google Play Billing's BillingClient: connects at once, gives bare product details,
// owns nothing, and answers every purchase flow unpaid unless a test calls payNextFlow().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static boolean payNext;
    private final u0.i_2 listener;
    private boolean ready;

    /** Test hook: the next purchase flow pays (a purchased, unacknowledged purchase). */
    public static void payNextFlow() {
        payNext = true;
    }

    private a_2(u0.i_2 listener) {
        this.listener = listener;
    }

    public static Builder f(Context context) {
        return new Builder();
    }

    public static class Builder {
        private u0.i_2 listener;

        public Builder b() {
            return this;
        }

        public Builder c(u0.i_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }

    // Answers come later on the main thread, as the real client's do.
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void i(final u0.d_2 l) {
        ready = true;
        // Connects at once with code 0 every time; the real client can fail to connect or lose the
        // connection later.
        post(() -> l.a(new d_2(0)));
    }

    public boolean d() {
        return ready;
    }

    public void c() {
        ready = false;
    }

    public void g(f_2 params, final u0.g_2 l) {
        final List<e_2> details = new ArrayList<>();
        for (f_2.b_2 p : params.products) details.add(new e_2(p.id));
        post(() -> l.a(new d_2(0), details));
    }

    public void h(u0.j_2 params, final u0.h_2 l) {
        // Always reports nothing owned, whatever earlier flows paid; the real client returns the
        // account's purchases.
        post(() -> l.a(new d_2(0), new ArrayList<Purchase>()));
    }

    public d_2 e(Activity activity, c_2 params) {
        final String id = params.products.get(0).details.d();
        final boolean pay = payNext;
        payNext = false;
        post(() -> {
            if (pay) {
                List<Purchase> bought = new ArrayList<>();
                bought.add(new Purchase(id));
                listener.a(new d_2(0), bought);
            } else {
                listener.a(new d_2(1), null);
            }
        });
        return new d_2(0);
    }

    public void b(final u0.e_2 params, final u0.f_2 l) {
        post(() -> l.a(new d_2(0), params.token));
    }

    public void a(u0.a_2 params, final u0.b_2 l) {
        post(() -> l.a(new d_2(0)));
    }
}
