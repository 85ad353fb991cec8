/*
 * Incoming video-call screen with its own ringtone, looped by rebuilding the player after each
 * playback. Accept opens Accept_Video, stops the ringtone through onBackPressed and then asks the
 * application for an interstitial. Refuse returns to MainActivity and frees the player before
 * finishing. Pause and resume follow the activity lifecycle, and onDestroy frees the player if it
 * is still held.
 */
package com.Calmezo.mozi.fozi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Waiting_video extends AppCompatActivity {
    ImageView acceptButton, refuseButton;
    MediaPlayer ringtone;
    MyApplication app;

    /**
     * On completion the finished player is released and this method runs again, so the field
     * always holds the newest player.
     */
    public void playRingtone() {
        ringtone = MediaPlayer.create(getBaseContext(), R.raw.ring_video);
        ringtone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                // release the finished player and start the ringtone again
                mPlayer.release();
                playRingtone();
            }

        });
        try {
            ringtone.prepare();
        } catch (Exception e) {
            // print the exception
            e.printStackTrace();
        }
        ringtone.start();
    }

    /**
     * The cast works because the application object is MyApplication; it shows an ad only if one
     * is loaded.
     */
    private void showInterstitial() {
        app = (MyApplication) getApplicationContext();
        app.showInterstitial();
    }

    /**
     * Nulls ringtone after releasing it, which the null checks in onPause, onResume and onDestroy
     * rely on.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ringtone.stop();
        ringtone.release();
        ringtone = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__call);
        playRingtone();

        acceptButton = findViewById(R.id.video_accpt);
        refuseButton = findViewById(R.id.video_refus);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Accept_Video.class);
                startActivity(intent);

                onBackPressed();
                // Runs after onBackPressed has already finished the screen; it only needs the
                // application context, which is still reachable.
                showInterstitial();
                finish();

            }
        });
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // The player is freed before finish, so onDestroy finds the field null and skips a
                // second release.
                ringtone.stop();
                ringtone.release();
                ringtone = null;
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ringtone != null) {
            ringtone.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ringtone != null) {
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a player that the buttons or back key have not already freed.
        if (ringtone != null) {
            ringtone.start();
        }

    }
}
