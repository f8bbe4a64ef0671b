// Stand-in for the User Messaging Platform's ConsentInformation: an update succeeds at once and
// leaves the status at 1 (consent not required), with no form to show.
package q2;

import android.content.Context;

public class c_2 {
    private int status = 0;

    /**
     * The context and params are ignored, and failure is never called.
     */
    public void b(Context context, d_2 params, b_2 success, a_2 failure) {
        status = 1;
        success.a();
    }

    public boolean a() {
        return false;
    }

    public int c() {
        return status;
    }

    /** The update succeeded. */
    public interface b_2 {
        void a();
    }

    /** The update failed. */
    public interface a_2 {
        void a(e_2 error);
    }
}
