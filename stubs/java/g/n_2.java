// Stand-in for androidx.appcompat.app.AppCompatActivity (scrambled name).
package g;

import androidx.appcompat.app.AppCompatActivity;

public class n_2 extends AppCompatActivity implements androidx.lifecycle.t_2 {
}
