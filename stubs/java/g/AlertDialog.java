// Stand-in for androidx.appcompat.app.AlertDialog (made-up name): an AlertDialog that holds and hands on to the real one the Builder created.
package g;

public class AlertDialog extends k_2 {
    public AlertDialog(androidx.appcompat.app.AlertDialog real) {
        super(real);
    }
}
