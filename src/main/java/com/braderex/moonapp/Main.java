/*
 * Shows a full-screen splash layout, then after a fixed delay closes itself and opens the Tv
 * activity from a background thread. onCreate starts that thread and onDestroy interrupts it, so
 * leaving the splash screen early cancels the switch to Tv.
 */
package com.braderex.moonapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Main extends Activity {
    private Thread splashThread;
    /**
     * Splash delay in milliseconds passed to wait; 3500 means the Tv screen opens 3.5 seconds
     * after the thread starts.
     */
    private int splashtime = 3500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //to remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        splashThread=new Thread(){

            @Override
            public void run() {

                try
                {
                    // wait needs the monitor of the object it is called on, so the block locks
                    // this, which here is the Thread object rather than the activity.
                    synchronized(this)
                    {
                        wait(splashtime);

                    }
                }
                catch(Exception ex)
                {
                    return;
                }

                // reached only when the wait times out: onDestroy interrupts it, and the catch returns
                {

                    finish();

                    Intent i=new Intent();
                    i.setClass(getApplicationContext(), Tv.class);
                    startActivity(i);

                }

            }
        };
        splashThread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashThread.interrupt();
    }
}
