// Stand-in for the User Messaging Platform's ConsentRequestParameters and its builder.
package q2;

public class d_2 {
    public static class a_2 {
        public a_2 b(boolean underAgeOfConsent) {
            return this;
        }

        /**
         * The flag passed to b() is ignored in this stub.
         */
        public d_2 a() {
            return new d_2();
        }
    }
}
