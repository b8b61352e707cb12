/*
 * Exercises the main board after a full launch. Each test first writes one preference, so SwearBox
 * reads it as it first resumes, then clicks buttons and checks labels, backgrounds, playing clips,
 * the wake lock and player states. Pausing and resuming the controller stands in for leaving and
 * returning to the screen; that is when the board re-reads censored and preventSleep and stops or
 * frees its clips.
 */
package com.elmevel.SwearBoxFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.elmevel.lib.WakeLockController;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SwearBoxTest extends Host
{
	private ActivityController<SwearBox> controller;

	/**
	 * commit writes synchronously, so the value is stored before launch() builds the screens.
	 */
	private void start(String preference, boolean value) throws Exception
	{
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putBoolean(preference, value).commit();
		controller = launch();
	}

	private Button button(int id)
	{
		return (Button) controller.get().findViewById(id);
	}

	private void assertShows(String language, String firstPhrase, String lastPhrase)
	{
		assertEquals(language, button(R.id.languageButton).getText().toString());
		assertEquals(firstPhrase, button(R.id.swearButtonZero).getText().toString());
		assertEquals(lastPhrase, button(R.id.swearButtonSeven).getText().toString());
	}

	@Test
	public void phraseButtonPlaysItsLanguagesClip() throws Exception
	{
		start("censored", false);
		button(R.id.swearButtonThree).performClick();
		// Button three's clip in the starting language is the only one playing.
		assertEquals(Arrays.asList(R.raw.fuck_you), playing());

		button(R.id.buttonLeft).performClick();
		button(R.id.swearButtonThree).performClick();
		// buttonLeft changes the language, so button three now plays that language's clip;
		// contains allows the earlier clip to still be playing.
		assertTrue(playing().contains(R.raw.qu_si));
	}

	@Test
	public void languageButtonsStepAndWrap() throws Exception
	{
		start("censored", false);
		// The clicks trace the order Spanish, Chinese, English, French: right steps forward one
		// language and left steps back one.
		button(R.id.buttonRight).performClick();
		assertShows("French", "Oh Shit", "Screw Yourself");
		button(R.id.buttonLeft).performClick();
		button(R.id.buttonLeft).performClick();
		assertShows("Chinese", "Stupid Fucker", "Animal Parents");
		button(R.id.buttonLeft).performClick();
		assertShows("Spanish", "Asshole", "Son Of Bitch");
		button(R.id.buttonRight).performClick();
		assertShows("Chinese", "Stupid Fucker", "Animal Parents");
	}

	@Test
	public void censoredHidesEveryPhraseUntilTurnedOff() throws Exception
	{
		start("censored", true);
		// Censoring swaps both the text and the background of every phrase button.
		String censored = controller.get().getString(R.string.censored);
		for (int id : PHRASE_IDS)
		{
			assertEquals(censored, button(id).getText().toString());
			assertEquals(R.drawable.censored_button, shadowOf(button(id).getBackground()).getCreatedFromResId());
		}

		// Changing language keeps the board censored.
		button(R.id.buttonRight).performClick();
		assertEquals(censored, button(R.id.swearButtonZero).getText().toString());
		PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putBoolean("censored", false).commit();
		// The preference is read again on resume, and the chosen language survives the pause.
		controller.pause().resume();
		assertShows("French", "Oh Shit", "Screw Yourself");
		assertEquals(R.drawable.button, shadowOf(button(R.id.swearButtonSeven).getBackground()).getCreatedFromResId());
	}

	@Test
	public void preventSleepHoldsTheWakeLockWhileResumed() throws Exception
	{
		WakeLockController wakeLock = WakeLockController.getInstance(RuntimeEnvironment.getApplication());
		start("preventSleep", true);
		// The wake lock is held while resumed with preventSleep on, released on pause, and not
		// taken again on resume once the setting is off.
		assertTrue(wakeLock.isWakeLockOn());
		controller.pause();
		assertFalse(wakeLock.isWakeLockOn());

		PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putBoolean("preventSleep", false).commit();
		controller.resume();
		assertFalse(wakeLock.isWakeLockOn());
	}

	@Test
	public void pauseStopsTheClipAndItPlaysAgainOnReturn() throws Exception
	{
		start("preventSleep", false);
		for (MediaPlayer player : players)
		{
			// As on a device, a call in the wrong state puts the player in its error state.
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
		button(R.id.swearButtonZero).performClick();
		controller.pause();
		// Pausing stopped the clip that was playing.
		assertEquals(Arrays.asList(), playing());

		controller.resume();
		button(R.id.swearButtonZero).performClick();
		// After resuming, the same button plays again, so the pause left that player usable.
		assertEquals(Arrays.asList(R.raw.fuckin_jerk), playing());

		// Destroying the screen releases every board player, leaving each in END.
		controller.pause().stop().destroy();
		// the board's players, after the intro clip's
		for (MediaPlayer player : players.subList(1, players.size()))
		{
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}
}
