/*
 * Unit checks of the shared library classes on Robolectric. SimpleAudio is driven through the
 * players recorded by Host, and SimpleTimer through its own thread, which is joined before the
 * main looper's clock moves on. WakeLockController, VibrationController, FileOps and GameDice are
 * checked through their results and through the shadowed vibrator and private files. GameDice is
 * reseeded inside its own test, so its repeat check does not depend on earlier rolls.
 */
package com.elmevel.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;

import com.elmevel.SwearBoxFree.Host;
import com.elmevel.SwearBoxFree.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends Host
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void simpleAudioPlaysPausesAndStopsByTheCallersIds()
	{
		// One player is made per clip, in order, and the second array gives the ids callers use
		// for them: 10 for the first clip, 20 for the second.
		SimpleAudio audio = new SimpleAudio(new int[]{R.raw.asshole, R.raw.batard}, new int[]{10, 20}, context);
		MediaPlayer first = players.get(0);
		MediaPlayer second = players.get(1);
		for (MediaPlayer player : players)
		{
			// As on a device, a call in the wrong state puts the player in its error state.
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}

		// An id with no clip, such as 99, plays nothing and throws nothing.
		audio.playAudio(99);
		assertFalse(first.isPlaying() || second.isPlaying());
		audio.playAudio(10);
		assertTrue(first.isPlaying());
		// Pausing leaves the player in PAUSED rather than stopped.
		audio.pauseAudio(10);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).getState());
		audio.playAudio(20);
		audio.stopAudio(20);
		assertFalse(second.isPlaying());

		audio.playAudio(10);
		audio.playAudio(20);
		// Stopping an unknown id leaves both clips playing, while stopAudio() with no id stops
		// them all.
		audio.stopAudio(99);
		assertTrue(first.isPlaying() && second.isPlaying());
		audio.stopAudio();
		assertFalse(first.isPlaying() || second.isPlaying());
		// A stopped clip can be played again by its id.
		audio.playAudio(20);
		assertTrue(second.isPlaying());

		// fewer ids than clips leaves the last player null
		new SimpleAudio(new int[]{R.raw.asshole, R.raw.batard, R.raw.bundun}, new int[]{10}, context).stopAudio();
	}

	/**
	 * Ids passed to the timers' callback, one entry per call, shared across the test's steps.
	 */
	private final List<Integer> completed = new ArrayList<Integer>();

	private SimpleTimer start(SimpleTimer timer, long duration) throws InterruptedException
	{
		// Joining afterwards ensures the delayed callback is queued on the main looper before any
		// idleFor moves its clock.
		timer.startTimer(duration);
		// the timer posts from its own thread
		timer.thread.join();
		return timer;
	}

	private void idleFor(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void simpleTimerCallsBackOnceAfterItsDuration() throws InterruptedException
	{
		// The callback receives the timer's id, 7, so each firing adds 7.
		SimpleTimer timer = new SimpleTimer(7, (SimpleTimer.SimpleTimerCallback) completed::add);
		// restarted at once: only the second start calls back
		timer.startTimer(1000);
		start(timer, 2000);
		idleFor(1999);
		assertTrue(completed.isEmpty());
		// The timer fires at 2000 ms exactly; the extra 5000 ms checks that it fires only once and
		// that the replaced 1000 ms start never fires.
		idleFor(1);
		idleFor(5000);
		assertEquals(List.of(7), completed);

		start(timer, 1000);
		idleFor(500);
		// A restart 500 ms in counts from the restart, so the callback comes 1000 ms later, 1500
		// ms after the first start rather than at 1000.
		start(timer, 1000);
		idleFor(999);
		assertEquals(List.of(7), completed);
		idleFor(1);
		assertEquals(List.of(7, 7), completed);

		timer.startTimer(1000);
		Thread pending = timer.thread;
		// Cancelling works both before the thread has posted and after, so neither start calls
		// back.
		timer.cancelTimer();
		pending.join();
		start(timer, 1000).cancelTimer();
		idleFor(5000);
		assertEquals(List.of(7, 7), completed);
	}

	@Test
	public void wakeLockControllerIsOneInstanceThatTurnsOnAndOff()
	{
		WakeLockController controller = WakeLockController.getInstance(context);
		// Once made, the same instance is returned for any context, even null.
		assertSame(controller, WakeLockController.getInstance(null));
		assertTrue(controller.isWakeLockCapable());
		controller.turnOnWakeLock();
		assertTrue(controller.isWakeLockOn());
		controller.turnOffWakeLock();
		assertFalse(controller.isWakeLockOn());
	}

	@Test
	public void vibrationControllerVibratesForDurationsAndPatterns()
	{
		VibrationController controller = new VibrationController(context);
		ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
		// With no duration, vibrateOn asks for Integer.MAX_VALUE ms; a duration of 0 is replaced
		// by 100 ms.
		controller.vibrateOn();
		assertTrue(vibrator.isVibrating());
		assertEquals(Integer.MAX_VALUE, vibrator.getMilliseconds());
		controller.vibrateOn(300);
		assertEquals(300, vibrator.getMilliseconds());
		controller.vibrateOn(0);
		assertEquals(100, vibrator.getMilliseconds());
		assertTrue(vibrator.isVibrating());
		controller.vibrateOff();
		assertFalse(vibrator.isVibrating());

		// Non-positive pattern entries become 100 ms, and a pattern given without a repeat index
		// gets repeat -1, meaning no repeat.
		controller.vibrateOn(new long[]{0, 200, -1});
		assertArrayEquals(new long[]{100, 200, 100}, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());
		controller.vibrateOnRepeating(new long[]{50, 60, 70, 80}, 2);
		assertEquals(2, vibrator.getRepeat());
		controller.vibrateOnRepeating(new long[]{50, 60, 70, 80}, 3);
		assertEquals(0, vibrator.getRepeat());
	}

	@Test
	public void fileOpsSavesLoadsAndDeletesPrivateFiles()
	{
		FileOps files = new FileOps(context);
		assertTrue(files.saveFile("notes", "a\nb"));
		// Loading ends every line with a newline, so "a\nb" comes back with one more; an empty
		// file loads as empty.
		assertEquals("a\nb\n", files.loadFile("notes"));
		assertTrue(files.saveFile("notes", ""));
		assertEquals("", files.loadFile("notes"));
		assertTrue(files.deleteFile("notes"));
		// A deleted file loads as null, and deleting it a second time reports false.
		assertNull(files.loadFile("notes"));
		assertFalse(files.deleteFile("notes"));
	}

	@Test
	public void gameDiceRollsWithinRangeAndRepeatsForASeed()
	{
		GameDice.SeedNumbers(42);
		// RollDie() and RollDie(0) roll like RollDie(6), as the repeat with the same seed shows.
		int[] rolls = {GameDice.RollDie(), GameDice.RollDie(4), GameDice.RollDie(0), GameDice.RollDice(3, 6)};
		GameDice.SeedNumbers(42);
		assertArrayEquals(rolls, new int[]{GameDice.RollDie(6), GameDice.RollDie(4), GameDice.RollDie(6), GameDice.RollDice(3, 6)});
		GameDice.RandomizeNumbers();
		// Over 200 random rolls each result stays in range: 1 to 4 for one four-sided die, 3 to 18
		// for three six-sided dice.
		for (int i = 0; i < 200; i++)
		{
			int die = GameDice.RollDie(4);
			assertTrue(die >= 1 && die <= 4);
			int sum = GameDice.RollDice(3, 6);
			assertTrue(sum >= 3 && sum <= 18);
		}
		// Zero dice give 1, not 0.
		assertEquals(1, GameDice.RollDice(0, 6));
	}
}
