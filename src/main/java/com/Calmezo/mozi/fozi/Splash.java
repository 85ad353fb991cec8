/*
 * Shows a splash screen whose progress bar and label count from 0 to 100, then opens MainActivity.
 * A background thread increments the counter and posts each UI update to a Handler. The Handler is
 * created with the activity on the main thread, which is the only thread allowed to touch the
 * views. onDestroy interrupts the thread so the count stops early.
 */
package com.Calmezo.mozi.fozi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    /**
     * Written by the worker thread and read by the posted runnables, so a runnable may show a
     * value a step or two ahead of the one current when it was posted.
     */
    int progress = 0;
    Handler handler=new Handler();
    /**
     * Sleep in milliseconds per step: 100 steps × 100 ms gives about 10 s before MainActivity
     * opens.
     */
    int delay=100;
    ProgressBar progressBar;
    TextView loadingText;
    Thread thread;

    void startLoading(){
        thread =new Thread(){
            @Override
            public void run() {
                try {
                    while (progress<100){
                        progress++;
                        // The update is posted instead of applied here because this code runs on
                        // the worker thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progress);
                                loadingText.setText(getString(R.string.splash_loading)+"  "+ progress);
                            }
                        });
                        Thread.sleep(delay);
                    }

                }catch (InterruptedException e){
                    e.toString();
                }finally {
                    // Runs after the loop ends or after an interrupt. MainActivity starts and
                    // the splash closes unless the user left it or it was destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        };
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar=findViewById(R.id.progressBar);
        loadingText=findViewById(R.id.loading);
        startLoading();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting makes sleep throw InterruptedException, which ends the loop and runs the
        // finally block. The isFinishing/isDestroyed check there then keeps MainActivity from
        // starting.
        thread.interrupt();
    }
}
