// Stand-in for the User Messaging Platform's ConsentForm: shown, it is dismissed without error.
package q2;

import android.content.Context;

public class b_2 {
    public void a(Context context, a_2 dismissed) {
        dismissed.a(null);
    }

    /** The form was dismissed; error is null when it closed normally. */
    public interface a_2 {
        void a(e_2 error);
    }
}
