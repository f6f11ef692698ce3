// Stub: stands for androidx.appcompat.app.AppCompatActivity under its shrunk name.
package f;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
