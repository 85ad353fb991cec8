package com.Calmezo.mozi.fozi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen: the hub that the other screens return to. Its buttons open the voice call, the
 * video call and settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The button must exist in the current layout. Otherwise findViewById gives null and this
     * throws NullPointerException.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These calls must follow setContentView, because the buttons are looked up in that
        // layout.
        openOnClick(R.id.voice_call, Waiting_Call.class);
        openOnClick(R.id.video_call, Waiting_video.class);
        openOnClick(R.id.settings, settings.class);
    }
}
