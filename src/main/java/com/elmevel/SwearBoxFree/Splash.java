package com.elmevel.SwearBoxFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elmevel.lib.SimpleTimer;

/**
 * Second splash screen: waits three seconds, then opens SwearBox.
 */
public class Splash extends Activity implements SimpleTimer.SimpleTimerCallback
{
	// duration of wait
	private final int SPLASH_DISPLAY_LENGTH = 3000;
	
	// timer
	private SimpleTimer st;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle)
    {
    	super.onCreate(icicle);
        setContentView(R.layout.splash);
        
        playStartupSound();
        
        // create timer to exit after splash sequence
        st = new SimpleTimer(1, this);
        st.startTimer(SPLASH_DISPLAY_LENGTH);
    }

	private void playStartupSound()
	{
	}

	@Override
	public void simpleTimerComplete(int message)
	{
		Intent mainIntent = new Intent(Splash.this, SwearBox.class);
        Splash.this.startActivity(mainIntent);
        // Finishing here keeps Back on SwearBox from reopening the splash.
        Splash.this.finish();
	}
}
