/*
 * Checks the launch sequence screen by screen. CompanySplash plays only its intro clip, its 1500
 * ms timer opens Splash, and Splash's 3000 ms timer opens SwearBox, which starts in English.
 */
package com.elmevel.SwearBoxFree;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and lets its timers run until SwearBox shows, printing each
 * screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host
{
	@Test
	public void launcherShowsCompanySplashThenSplashThenSwearBox() throws Exception
	{
		Activity company = start(launcher()).get();
		assertEquals(CompanySplash.class, company.getClass());
		// Nothing but the intro clip plays while the first screen shows.
		assertEquals(Arrays.asList(R.raw.elmevel), playing());

		Activity splash = next(company, 1500).get();
		assertEquals(Splash.class, splash.getClass());
		Activity main = next(splash, 3000).get();
		assertEquals(SwearBox.class, main.getClass());

		// The language and every phrase label are printed so they can be read in the test output.
		String language = ((Button) main.findViewById(R.id.languageButton)).getText().toString();
		System.out.println("Language: " + language);
		assertEquals("English", language);
		for (int id : PHRASE_IDS)
		{
			System.out.println("  " + ((Button) main.findViewById(id)).getText());
		}
		assertEquals("Mother Fucker", ((Button) main.findViewById(R.id.swearButtonSeven)).getText().toString());
	}
}
