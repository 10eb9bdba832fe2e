/*
 * Shows a security error screen that can only be closed through its button, wired to
 * NavClickListener with argument 2, because the back action is ignored.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;

import unnamed.NavClickListener;

public class SecurityErrorActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_error);

        Button btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new NavClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {

    }
}
