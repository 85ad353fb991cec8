/*
 * Incoming-call screen that plays a ringtone on a loop until the user answers or refuses. Accept
 * opens Accept_Call and leaves through onBackPressed, which stops and frees the player. Refuse
 * asks the application for an interstitial, frees the player and finishes. The ringtone pauses in
 * onPause and resumes in onResume, and onDestroy frees it if it is still held.
 */
package com.Calmezo.mozi.fozi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Waiting_Call extends AppCompatActivity {
    ImageView acceptButton, refuseButton;
    MediaPlayer ringtone;
    MyApplication app;

    /**
     * Loops by hand: each time playback completes, the listener builds a fresh player, which
     * replaces the ringtone field.
     */
    public void playRingtone() {
        ringtone = MediaPlayer.create(getBaseContext(), R.raw.ring);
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
     * The application context is the MyApplication instance, so the cast reaches the shared ad
     * state; an ad appears only if one is already loaded.
     */
    private void showInterstitial() {
        app = (MyApplication) getApplicationContext();
        app.showInterstitial();
    }

    /**
     * After this, ringtone is null, so the lifecycle methods below skip the player through their
     * null checks.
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
        setContentView(R.layout.waiting_call);
        playRingtone();

        acceptButton = findViewById(R.id.accept_call);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Accept_Call.class);
                startActivity(intent);

                // Leaves the same way as the back key, so the ringtone is stopped and released as
                // the call screen opens.
                onBackPressed();

            }
        });
        refuseButton = findViewById(R.id.video_refus);
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is requested before the player is freed and the screen finishes. Nulling
                // the field keeps onPause and onDestroy from touching the released player.
                showInterstitial();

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
        // The null check covers the cases where a button or the back key has already freed the
        // player.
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
        if (ringtone != null) {
            ringtone.start();
        }

    }


}
