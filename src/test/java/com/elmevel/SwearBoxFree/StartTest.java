package com.elmevel.SwearBoxFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and lets its timers run until SwearBox shows, printing each
 * screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host
{
	static long shownAt;
	static long setUpAt;

	@Test
	public void launcherShowsCompanySplashThenSplashThenSwearBox() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Activity company = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		assertEquals(CompanySplash.class, company.getClass());
		assertEquals(Arrays.asList(R.raw.elmevel), playing());

		Activity splash = next(company, 1500);
		assertEquals(Splash.class, splash.getClass());
		Activity main = next(splash, 3000);
		assertEquals(SwearBox.class, main.getClass());

		String language = ((Button) main.findViewById(R.id.languageButton)).getText().toString();
		System.out.println("Language: " + language);
		assertEquals("English", language);
		for (int id : PHRASE_IDS)
		{
			System.out.println("  " + ((Button) main.findViewById(id)).getText());
		}
		assertEquals("Mother Fucker", ((Button) main.findViewById(R.id.swearButtonSeven)).getText().toString());
	}

	/** Lets the current screen's timer run for delay ms from its start, and starts the screen it opens. */
	static Activity next(Activity current, long delay) throws Exception
	{
		// SimpleTimer posts from its own thread and counts from when that thread runs, at the
		// latest once the screen is set up, which moves the clock on a little.
		long deadline = System.currentTimeMillis() + 5000;
		while (lastScheduled() < shownAt + delay && System.currentTimeMillis() < deadline)
		{
			Thread.sleep(1);
		}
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception
	{
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("Screen: " + screen.getSimpleName());
		shownAt = SystemClock.uptimeMillis();
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		setUpAt = SystemClock.uptimeMillis();
		return activity;
	}
}
