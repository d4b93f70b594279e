/*
 * Activity that only inflates the activity_test_expand_text_view layout in onCreate and has no
 * other behaviour.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import huic.com.xcc.R;

public class TestExpandTextView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_expand_text_view);
    }
}
