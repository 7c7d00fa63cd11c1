/*
 * Shows the activity_test layout and nothing else.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelvavio.vring.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
