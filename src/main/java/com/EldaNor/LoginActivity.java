package com.EldaNor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Stand-in for the sign-in screen that SessionManager.checkLogin opens. Sign-in is a service that
 * this build does not rebuild: the screen only opens and says what it is.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("Sign-in is not part of this build: this screen is a stand-in.");
        setContentView(message);
    }
}
