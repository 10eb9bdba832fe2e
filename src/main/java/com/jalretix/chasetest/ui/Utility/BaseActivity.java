package com.jalretix.chasetest.ui.Utility;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ResponseListener;

/**
 * Base of the screens after login. A request's reply (LoadingTask) reaches handleResponse.
 */
public class BaseActivity extends AppCompatActivity implements ResponseListener {
    public static int state;

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
    }
}
