// Stand-in for the User Messaging Platform's FormError: a() is the message.
package q2;

public class e_2 {
    /**
     * The message is always empty in this stub.
     */
    public String a() {
        return "";
    }
}
