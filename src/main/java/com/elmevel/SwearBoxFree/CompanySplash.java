/*
 * Shows the company splash layout, optionally plays the intro sound, and after 1500 ms moves on to
 * the Splash screen. onCreate starts a SimpleTimer with this activity as its callback, and
 * SimpleTimer later calls simpleTimerComplete. The sound depends on the "introSound" preference,
 * which defaults to on.
 */
package com.elmevel.SwearBoxFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.elmevel.lib.SimpleAudio;
import com.elmevel.lib.SimpleTimer;

public class CompanySplash extends Activity
							implements SimpleTimer.SimpleTimerCallback
{
	// duration of wait
	private final int SPLASH_DISPLAY_LENGTH = 1500;
	
	// timer
	private SimpleTimer st;
	
	// audio
	private SimpleAudio sa;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle)
    {
    	super.onCreate(icicle);
        setContentView(R.layout.company_splash);
        
        playStartupSound();
        
        // create timer to exit after splash sequence
        st = new SimpleTimer(1, this);
        st.startTimer(SPLASH_DISPLAY_LENGTH);
    }

	/**
	 * Builds a one-entry resource list and plays entry 0. The player is kept in sa rather than in
	 * a local variable.
	 */
	private void playStartupSound()
	{
		boolean introSound = PreferenceManager.getDefaultSharedPreferences(this)
												.getBoolean("introSound", true);
		
		if (introSound)
		{
			int[] resid = {R.raw.elmevel};
	        int[] soundID = new int[1];
	
	        sa = new SimpleAudio(resid, soundID, this);
	        sa.playAudio(0);
		}
	}

	@Override
	public void simpleTimerComplete(int message)
	{
		// The timer's message is ignored. finish() removes this screen from the back stack, so
		// Back from Splash does not return here.
		Intent splashIntent = new Intent(this, Splash.class);
        CompanySplash.this.startActivity(splashIntent);
        CompanySplash.this.finish();
	}
}
