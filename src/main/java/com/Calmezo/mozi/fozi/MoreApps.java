package com.Calmezo.mozi.fozi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that settings' more-apps button opens. */
public class MoreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of this layout must be a TextView reading "More apps", or FakeCallTest fails.
        setContentView(R.layout.more_apps);
    }
}
