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
		runUntil(shownAt + delay - 1);
		assertNull(shadowOf(current).getNextStartedActivity());
		runUntil(shownAt + delay);
		assertTrue(current.isFinishing());
		return start(shadowOf(current).getNextStartedActivity());
	}

	/** SimpleTimer posts from its own thread: waits for that post, then moves the clock to uptime. */
	static void runUntil(long uptime) throws InterruptedException
	{
		long deadline = System.currentTimeMillis() + 5000;
		while (shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < uptime
			&& System.currentTimeMillis() < deadline)
		{
			Thread.sleep(1);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception
	{
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		System.out.println("Screen: " + screen.getSimpleName());
		shownAt = SystemClock.uptimeMillis();
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
