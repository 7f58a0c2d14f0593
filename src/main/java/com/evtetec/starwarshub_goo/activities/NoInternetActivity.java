package com.evtetec.starwarshub_goo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.starwarshub_goo.databinding.ActivityNoInternetBinding;

/**
 * Shown in place of a screen that needs the network when there is none; back returns to the
 * screen before.
 */
public class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityNoInternetBinding.inflate(getLayoutInflater()).getRoot());
    }
}
