// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose action bar is a
// Toolbar from its own layout (setSupportActionBar); up navigation goes to onSupportNavigateUp.
package androidx.appcompat.app;

public class AppCompatActivity extends e_2 {
}
