/*
 * Base class for the Robolectric tests. Before each test, every clip gets the same media info, and
 * each MediaPlayer the app creates is recorded; playing() filters that list to the clips still
 * running. start() builds a screen from an intent and notes the clock just before and just after
 * its setup. next() uses those two times to check that the screen's timer falls due exactly delay
 * ms later, that nothing starts one millisecond early, and that the screen then finishes and opens
 * the next one. launch() chains two such steps from the launcher intent.
 */
package com.elmevel.SwearBoxFree;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric stands in for the device: its MediaPlayer needs media info for each clip, and the
 * players the app creates are kept here to see which clip plays. Screens are started as the
 * launcher and the app's own intents start them, printing each screen reached.
 */
public abstract class Host
{
	/**
	 * The eight phrase buttons, in board order, for tests that check every phrase at once.
	 */
	static final int[] PHRASE_IDS = {R.id.swearButtonZero, R.id.swearButtonOne, R.id.swearButtonTwo,
		R.id.swearButtonThree, R.id.swearButtonFour, R.id.swearButtonFive, R.id.swearButtonSix,
		R.id.swearButtonSeven};

	/**
	 * Uptime just before and just after the last screen's setup; that screen's timer starts
	 * somewhere between the two.
	 */
	static long shownAt;
	static long setUpAt;

	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUpMediaHost()
	{
		// Every source is treated as a 200 ms clip with no preparation delay, so the app's players
		// can be prepared without real media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Players are recorded in creation order, which tests rely on when they index this list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** The raw resources of the clips playing now. */
	protected List<Integer> playing()
	{
		List<Integer> clips = new ArrayList<Integer>();
		for (MediaPlayer player : players)
		{
			if (player.isPlaying())
			{
				clips.add(shadowOf(player).getSourceResId());
			}
		}
		return clips;
	}

	static Intent launcher()
	{
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** Starts the app from the launcher and lets the splash screens' timers run until SwearBox shows. */
	@SuppressWarnings("unchecked")
	static ActivityController<SwearBox> launch() throws Exception
	{
		// CompanySplash's timer runs 1500 ms and Splash's 3000 ms; each step checks the exact
		// moment it fires and returns the next screen.
		return (ActivityController<SwearBox>) next(next(start(launcher()).get(), 1500).get(), 3000);
	}

	/** Lets the current screen's timer run for delay ms from its start, and starts the screen it opens. */
	static ActivityController<? extends Activity> next(Activity current, long delay) throws Exception
	{
		// SimpleTimer posts from its own thread and counts from when that thread runs, at the
		// latest once the screen is set up, which moves the clock on a little.
		long deadline = System.currentTimeMillis() + 5000;
		while (lastScheduled() < shownAt + delay && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(1);
		}
		// For example, shownAt 100 and delay 1500 need due between 1600 and setUpAt + 1500; idling
		// to due - 1 must start nothing, and idling to due must finish the screen.
		long due = lastScheduled();
		assertTrue(due >= shownAt + delay && due <= setUpAt + delay);
		idleUntil(due - 1);
		assertNull(shadowOf(current).getNextStartedActivity());
		idleUntil(due);
		assertTrue(current.isFinishing());
		return start(shadowOf(current).getNextStartedActivity());
	}

	static long lastScheduled()
	{
		return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
	}

	static void idleUntil(long uptime)
	{
		// idleFor takes a span, so the absolute uptime target is turned into the time left from
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	@SuppressWarnings("unchecked")
	static ActivityController<? extends Activity> start(Intent intent) throws Exception
	{
		// The intent names its activity only by class name, so the class is loaded by reflection
		// before the screen is built.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("Screen: " + screen.getSimpleName());
		shownAt = SystemClock.uptimeMillis();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
		setUpAt = SystemClock.uptimeMillis();
		return controller;
	}
}
