package com.elmevel.lib;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public class VibrationController {
	
	/**
	 * Constant for the current class name
	 */
	private static final String CLASS_NAME = "VibrationController";
	
	/**
	 * Values are in milliseconds. DURATION_SHORT is also the fallback for non-positive durations
	 * and pattern entries.
	 */
	public static final int DURATION_VERY_SHORT = 50; //in milliseconds
	public static final int DURATION_SHORT = 100; //in milliseconds
	public static final int DURATION_LONG = 250; //in milliseconds
	
	/**
	* Application context used to access phone resources such as vibrator
	*/
	private Context appContext;
	
	/**
	 * Variable that allows the application to control vibration
	 */	
	private Vibrator vibrator;
	
	/**
	 * Constructor that initializes data fields
	 */
	public VibrationController(Context context) {
		appContext = null;
		vibrator = null;
		
		// Keeping the application context, not the caller's context, means this object does not
		// hold an Activity in memory.
		appContext = context.getApplicationContext();
		
		if (appContext != null) {
			initVibrator();
		}
	}
	
	/**
	 * Override the finalize method to call the release services method
	 */
	@Override
	public void finalize() {
		// Finalization runs only when the collector decides, so a vibration started with
		// vibrateOn() should be ended with vibrateOff() rather than left to this.
		releaseServices();
	}
	
	/**
	 * Return true if the device is capable of vibration.
	 */
	public boolean isVibrationCapable() {
		boolean capable = false;
		
		// This reports only that the service was obtained, not that the hardware can vibrate.
		if (vibrator != null) capable = true;
		
		return capable;
	}
	
	/**
	 * Turn the vibrator on for an infinite duration.
	 * The vibrator should be turned off by a call to vibrateOff().
	 */
	public void vibrateOn() {
		if (vibrator != null) { 
			// Cancelling first makes the new request replace any running duration or pattern.
			vibrator.cancel();
			// Integer.MAX_VALUE milliseconds (about 24 days) means the vibration does not end on its
			// own; the platform keeps durations as int and rejects a longer one.
			vibrator.vibrate(Integer.MAX_VALUE);
		}
	}
	
	/**
	 * Turn the vibrator on for a given duration.
	 * If the duration is less than or equal to 0 defaults to a 100 millisecond duration.
	 */
	public void vibrateOn(long duration) {
		long d;
		
		if (vibrator != null) {
			vibrator.cancel();
			if (duration <= 0) {
				// For example, a duration of -5 or 0 gives 100 ms.
				d = DURATION_SHORT;
			} else {
				d = duration;
			}
			
			vibrator.vibrate(d);
		}
	}
	
	/**
	 * Turn the vibrator on for a given pattern array.
	 * If a value less than or equal to 0 is in the pattern array it's set to a default value of 100 milliseconds before the pattern is used.
	 */
	public void vibrateOn(long[] pattern) {
		if (vibrator != null && pattern != null) {
			vibrator.cancel();
			// This changes the caller's array in place: {0, 200, -1} becomes {100, 200, 100}. The
			// first entry is the wait before vibrating starts.
			verifyPattern(pattern);
			// A repeat index of -1 plays the pattern once.
			vibrator.vibrate(pattern, -1);
		}
	}
	
	/**
	 * Turn the vibrator on for a given pattern array and given vibration repeat index in the pattern array.
	 * pattern is an array of millisecond durations of the pattern to play.
	 * index is an integer point in the pattern array at which the pattern is repeated.  
	 * Specify -1 to disable a repeat.
	 * If a value less than or equal to 0 is in the pattern array it's set to a default value of 100 milliseconds before the pattern is used.
	 */
	public void vibrateOnRepeating(long[] pattern, int startRepeatIndex) {
		if (vibrator != null && pattern != null) {
			vibrator.cancel();
			verifyPattern(pattern);
			// Indexes up to length - 2 are used as given, and larger ones restart from 0. For
			// example, with a 4-entry pattern, index 3 repeats from 0.
			if (startRepeatIndex <= (pattern.length - 2)) {
				vibrator.vibrate(pattern, startRepeatIndex);
			} else {
				vibrator.vibrate(pattern, 0);
			}
		}
	}
	
	/**
	 * Turn the vibrator off.
	 */
	public void vibrateOff() {
		if (vibrator != null) {
			vibrator.cancel();	
		}
	}
	
	/**
	 * Check pattern to make sure it meets the following conditions:
	 * 1) each value is > 0
	 */
	private void verifyPattern(long[] pattern) {
		// if any of the values are less than or equal to 0 set them to a default length of 100 milliseconds
		for (int i = 0; i < pattern.length; i++) {
			if (pattern[i] <= 0) {
				pattern[i] = DURATION_SHORT;
			}
		}
	}
	
	/**
	 * Release all resources that are used by this class
	 */
	private void releaseServices() {
		vibrateOff();		
		// With vibrator null, every public method becomes a no-op.
		vibrator = null;
	}
	
	/**
	 * Initialize vibrator parameters
	 */
	private void initVibrator() {
		try {
			vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
			Log.d(CLASS_NAME, "Error in initVibrator: " + e.toString());
			// A failure here leaves the same no-op state as a device without the service.
			vibrator = null;
		}		
	}
}
