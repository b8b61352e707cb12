package com.elmevel.lib;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * One-shot delay: after startTimer's duration in milliseconds, calls simpleTimerComplete(id) on
 * userObject, on the handler's thread.
 */
public class SimpleTimer {

	/*
	 * Constant for the current class name
	 */
	private static final String CLASS_NAME = "SimpleTimer";
	
	/*
	 * id for this instance of SimpleTimer
	 */
	int id;
	
	/*
	 * reference to the object containing this SimpleTimer
	 */
	Object userObject;
	
	/*
	 * Handler for delayed messages
	 */
	Handler handler;
	
	/*
	 * Thread in which the delay takes place
	 */
	Thread thread;
	
	/*
	 * Constructor
	 * uID: unique ID that identifies this instance (so that the user knows which instance of SimpleTimer
	 * called simpleTimerComplete
	 * pUserObject: reference to the containing object
	 */
	public SimpleTimer(int uID, Object pUserObject) {
		id = 0;
		userObject = null;
		handler = null;
		thread = null;
		
		id = uID;
		// pUserObject must implement SimpleTimerCallback. The cast happens only when the timer
		// fires, so a wrong type fails then, not here.
		userObject = pUserObject;
		thread = null; //null because its recreated each time startTimer is called
		/*
		 * create an instance of the handler which is used to queue up a delay
		 */
		handler = new Handler() {
			
			 /*
			  * override handleMessage to send a simpleTimerComplete message to the contained object (userObject) after a delay
			  */
			 public void handleMessage (Message msg) {
				 ((SimpleTimerCallback) userObject).simpleTimerComplete(id);
				 super.handleMessage(msg);						
			 } 
		 };
	}
	
	/*
	 * Start the timer
	 */
	public synchronized void startTimer(final long duration) {
		
		thread = null;				
		// Every timer message uses what = 0, so this clears an earlier pending message and
		// restarting replaces the old delay instead of adding a second callback.
		handler.removeMessages(0); //have to clear messages so that cancelTimer() + startTimer(int) can function the way it should
		//about to define what thread is
		thread = new Thread() {
			
			/*
			 * the thread should send a delayed message to the handler
			 */
			public void run() {
				// The delay counts from when this thread runs, not from the startTimer call.
				// Posting to a Handler from another thread is allowed. A restart or cancel that came
				// before this thread ran has replaced or cleared thread, and then nothing is posted.
				synchronized (SimpleTimer.this) {
					if (thread == this) handler.sendMessageDelayed(handler.obtainMessage(0), duration);
				}
			}
		};
		
		try {
			//start the thread
			thread.start();
		} catch (IllegalThreadStateException itse) {
			Log.d(CLASS_NAME, "Error in startTimer(), thread.start(): " + itse.toString());
		} catch (Exception e) {
			Log.d(CLASS_NAME, "Error in startTimer(), thread.start(): " + e.toString());
		}
	}
	
	/*
	 * Cancel the timer
	 */
	public synchronized void cancelTimer() {
		//drop any pending delayed message so the callback doesn't fire
		handler.removeMessages(0);
		if (thread != null) {
			try {
				//stop the thread
				thread.stop();
			} catch (SecurityException se) {
				Log.d(CLASS_NAME, "Error in cancelTimer(): " + se.toString());
			} catch (Exception e) {
				Log.d(CLASS_NAME, "Error in cancelTimer(): " + e.toString());
			}
		}
		thread = null;
	}
	
	/*
	 * Interface SimpleTimerCallback is required to be used with SimpleTimer to notify the 
	 * containing object (userObject) that simpleTimer has finished executing
	 */
	public interface SimpleTimerCallback {
		
		/*
		 * Call when simple timer has completed
		 * iD: user specified ID needed so that user can determine which SimpleTimer instance 
		 * has called simpleTimerComplete
		 */
		void simpleTimerComplete(int iD);
	}
	
}
