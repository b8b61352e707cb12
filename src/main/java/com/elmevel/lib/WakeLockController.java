package com.elmevel.lib;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/**
 * Process-wide singleton. The context passed to the first successful getInstance is the only one
 * used.
 */
public final class WakeLockController {
	
	/**
	 * Constant for the current class name
	 */
	private static final String CLASS_NAME = "WakeLockController";
	
	/**
	 * Singleton instance of this class
	 */
	private static WakeLockController instance;
	
	/**
	* Application context used to access phone resources such as the power manager
	*/
	private Context appContext;
	
	/**
	 * Power manager object
	 */
	private PowerManager pm;
	
	/**
	 * On and off switch for wake locking
	 */
	private PowerManager.WakeLock wl;
	
	/**
	 * Constructor that initializes the power manager and wake lock
	 * context: current application context
	 */
	private WakeLockController(Context context) {
		appContext = null;
		pm = null;
		wl = null;
		
		// The singleton can outlive any Activity, so only the application context is kept.
		appContext = context.getApplicationContext();
		
		if (appContext != null) {
			initializeServices();
		}
	}
	
	/**
	 * Singleton operation that takes a context argument
	 * that should be the current application context
	 */
	public static WakeLockController getInstance(Context context) {
		// A null context before any instance exists returns null. Once an instance exists, later
		// context arguments are ignored.
		if (instance == null && context != null) {
			instance = new WakeLockController(context);
		}
		
		return instance;
	}
	
	/**
	 * Override the finalize method to call the release services method
	 */
	@Override
	public void finalize() {
		releaseServices();
	}
	
	/**
	 * Return true if the device is capable of wake locking.
	 */
	public boolean isWakeLockCapable() {
		boolean capable = false;
		
		// True only if both the power manager and the wake lock were obtained.
		if (pm != null && wl != null) capable = true;
		
		return capable;
	}
	
	/**
	 * Return true if wake lock is on. 
	 * Return false if wake lock is off.
	 */ 
	public boolean isWakeLockOn() {
		boolean status = false;
		
		// After releaseServices both instance and wl are cleared, so this reports false.
		if (instance != null && wl != null) {
			status = wl.isHeld();
		}
		
		return status;
	}
	
	/**
	 * Turn wake lock on.  
	 * Wake lock must be turned off by turnOffWakeLock method.
	 */
	public void turnOnWakeLock() {
		
		if (instance != null && wl != null) {
			try {
				// Wake locks count references by default, so two calls here need two
				// turnOffWakeLock calls before the lock is let go.
				wl.acquire();
			} catch (Exception e) {
				Log.d(CLASS_NAME, "Error in turnOnWakeLock(): " + e.toString());
			}
		}
	}
	
	/**
	 * Turn wake lock off.
	 */
	public void turnOffWakeLock() {
		if (wl != null) {
			try {
				// Releasing a lock that is not held throws, and the catch logs it, so extra calls
				// are harmless.
				wl.release();
			}
			catch (Exception e) {
				Log.d(CLASS_NAME, "Error in turnOffWakeLock(): " + e.toString());
			}
		}
	}
		
	/**
	 * Release all resources used by this class
	 */
	private void releaseServices() {
		turnOffWakeLock();
		wl = null;
		pm = null;
		instance = null;
	}
	
	/**
	 * Initialize all services used by this class
	 */
	private void initializeServices() {
		// Order matters: the wake lock is created from pm. If pm is null, initWakeLock's call
		// throws, the catch sets wl to null, and isWakeLockCapable returns false.
		initPowerManager();
		initWakeLock();
	}
	
	/**
	 * Init power manager
	 */
	private void initPowerManager() {
		try {
			pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
		} catch (Exception e) {
			Log.d(CLASS_NAME, "Error in initPowerManager, couldn't get power manager: " + e.toString());
		}
	}
	
	/**
	 * Init wake lock
	 */
	private void initWakeLock() {
		try {
			// The screen-dim flag keeps the CPU running and the screen on at low brightness.
			// ON_AFTER_RELEASE keeps the screen on a little longer after release.
			wl = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		} catch (Exception e) {
			Log.d(CLASS_NAME, "Error in initWakeLock, couldn't get newWakeLock: " + e.toString());
			wl = null;
		}
	}
}
