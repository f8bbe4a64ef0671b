// Stand-in for the User Messaging Platform's UserMessagingPlatform: gives consent information and
// loads a form at once.
package q2;

import android.content.Context;

public class f_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Context context, b_2 loaded, a_2 failed) {
        // Never calls failed; each call gives a new form.
        loaded.b(new q2.b_2());
    }

    /** The form loaded. */
    public interface b_2 {
        void b(q2.b_2 form);
    }

    /** The form failed to load. */
    public interface a_2 {
        void a(e_2 error);
    }
}
