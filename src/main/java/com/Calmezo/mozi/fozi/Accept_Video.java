package com.Calmezo.mozi.fozi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that an accepted video call opens. */
public class Accept_Video extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of this layout must be a TextView reading "Video call accepted", or
        // FakeCallTest fails.
        setContentView(R.layout.accept_video);
    }
}
