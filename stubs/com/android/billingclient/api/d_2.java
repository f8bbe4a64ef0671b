// Stand-in for Google Play Billing's BillingResult: b() the response code, a() the debug message.
package com.android.billingclient.api;

public class d_2 {
    private final int code;

    d_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }

    public String a() {
        // The message is built from the code; Play Billing gives its own debug text.
        return "response " + code;
    }
}
