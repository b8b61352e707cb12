package com.elmevel.lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays raw audio resources by caller-chosen ids, with one prepared MediaPlayer per sound.
 */
public class SimpleAudio {

	protected static final int MAX_SOUNDS = 100;
	
	private MediaPlayer[] mp;
	private int[] soundID;
	
	/**
	 * Constructor
	 * pResID: an array of resource ids of audio files located in res/raw
	 * pSoundID: an array of assigned integer ids to play the sounds
	 * pContext: context of the containing activity
	 */
	public SimpleAudio(int[] pResID, int[] pSoundID, Context pContext) {
		
		// If either array is null, mp stays null, and every play, pause or stop call only logs and
		// returns.
		if (pResID != null && pSoundID != null) {
			try {
				int SIZE;
				
				//only create as many sounds as specified by MAX_SOUNDS constant in case a developer doesn't catch an error
				if (pResID.length > MAX_SOUNDS) {
					SIZE = MAX_SOUNDS;
				} else {
					// SIZE comes from pResID alone, so pSoundID must have at least SIZE entries. A
					// shorter one throws inside the loop below, which the catch logs, leaving the
					// remaining players null.
					SIZE = pResID.length;
				}
				
				//use the application context to ensure the media player object won't close while playing
				Context applicationContext = pContext.getApplicationContext();
				mp = new MediaPlayer[SIZE];
				soundID = new int[SIZE];
				
			    for (int i = 0; i < SIZE; i++) {
			    	// create() returns a prepared player, so start() can be called later without
			    	// prepare().
			    	mp[i] = MediaPlayer.create(applicationContext, pResID[i]);
			    	// Ids pair with resources by position: soundID[i] plays pResID[i].
			    	soundID[i] = pSoundID[i];
			    }
			} catch (IllegalStateException ise) {
				Log.d("SimpleAudo constructor error: ", ise.toString());
				
			} catch (Exception e) {
				Log.d("SimpleAudio constructor error: ", e.toString());
			}
		} else {
			Log.d("SimpleAudio constructor error: ", "pResID and/or pSoundID = null");
		}
	}
	
	/**
	 * Play an audio clip once given the ids provided in the constructor
	 * pSoundID: the id of the sound to play
	 */
	public void playAudio(int pSoundID) {
		if (mp != null) {
			//find the sound at the given index
			int sound = findSound(pSoundID);
			
			if (sound > -1) {
				try {
					//start the audio clip if the given sound isn't already playing
					if (!mp[sound].isPlaying()) {
						// Calling start() after pauseAudio resumes from the paused position.
						mp[sound].start();
					}
					
				} catch (Exception e) {
					Log.d("playAudio error: ", "Couldn't play sound: " + e.toString());
				}
			} else {
				Log.d("playAudio error: ", "No sound at " + pSoundID);
			}	
		} else {
			Log.d("playAudio error: ", "mp = null");
		}
	}
	
	/**
	 * Pauses an audio clip that's currently playing
	 * pSoundID: the id of the sound to pause
	 */
	public void pauseAudio(int pSoundID) {
		if (mp != null) {
			int sound = findSound(pSoundID);
			
			//if the given sound is found in the array of sounds
			if (sound > -1) {
				try {
					//if the given sound is currently playing, set it to pause
					if (mp[sound].isPlaying()) {
						mp[sound].pause();
					}
				} catch (Exception e) {
					Log.d("pauseAudio error: ", "Couldn't pause sound: " + e.toString());
				}
			}		
		} else {
			Log.d("pauseAudio error: ", "mp = null");
		}
	}
	
	/**
	 * Stop all audio that's currently playing
	 */
	public void stopAudio() {
		if (mp != null) {
			for (int x = 0; x < mp.length; x++) {
				// A player left null by the constructor's catch is skipped.
				if (mp[x] != null && mp[x].isPlaying()) {
					// Pausing and rewinding, unlike stop(), keeps the player prepared, so the
					// clip can play again.
					mp[x].pause();
					mp[x].seekTo(0);
				}
			}
		}
	}
	
	/**
	 * Stops one sound. An unknown id does nothing beyond findSound's log line.
	 */
	public void stopAudio(int pSoundID) {
		
		if (mp != null) {
			int sound = findSound(pSoundID);
			
			//if the given sound is found in the array of sounds
			if (sound > -1) {
				try {
					//if the given sound is currently playing, set it to stop
					if (mp[sound].isPlaying()) {
						// Rewound rather than stopped, so that playAudio can start it again.
						mp[sound].pause();
						mp[sound].seekTo(0);
					}
				} catch (Exception e) {
					Log.d("stopAudio(int pSound) error: ", "Couldn't stop sound: " + e.toString());
				}
			}		
		} else {
			Log.d("stopAudio error: ", "mp = null");
		}
	}
	
	/**
	 * Releases every player's media resources; call it when the sounds are no longer needed.
	 */
	public void releaseAudio() {
		if (mp != null) {
			for (int x = 0; x < mp.length; x++) {
				if (mp[x] != null) {
					mp[x].release();
				}
			}
		}
	}
	
	/**
	 * Returns the first index whose id matches, or -1 if none matches or mp is null. With
	 * duplicate ids, only the first entry is ever played.
	 */
	private int findSound(int pSoundID) {
		int returnValue = -1;
		
		if (mp != null) {
			// soundID and mp are both built with SIZE entries, so an index found here is valid for
			// mp.
			for (int i = 0; i < soundID.length; i++) {
				//if the given sound is found in the array of sounds
				if (soundID[i] == pSoundID) {
					returnValue = i;
					break;
				}
			}
		} 
		
		if (returnValue < 0) {
			Log.d("findSound error: ", "sound id not found" + String.valueOf(pSoundID));
		}
		
		return returnValue;
	}
}
