/*
 * Drives the settings path end to end. It opens SwearBox's options menu through a fake menu and
 * checks that its two items start Settings and a web view of the company site. It then shows
 * Settings, checks its three check boxes and their defaults, and flips two of them by tapping
 * rows. Finally it confirms that SwearBox and the next launch follow the new values.
 */
package com.elmevel.SwearBoxFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Host
{
	/** Selects item index of SwearBox's options menu, and returns the intent it started. */
	private Intent select(SwearBox box, int index)
	{
		// RoboMenu is a fake menu that the activity fills through its own onCreateOptionsMenu,
		// standing in for the real options menu.
		Menu menu = new RoboMenu(box);
		box.onCreateOptionsMenu(menu);
		// Item 0 is titled with the settings title and item 1 with the company name.
		assertEquals(box.getString(index == 0 ? R.string.settings_title : R.string.company_name),
			menu.getItem(index).getTitle().toString());
		box.onOptionsItemSelected(menu.getItem(index));
		return shadowOf(box).getNextStartedActivity();
	}

	@Test
	public void menuOpensSettingsAndTheWebsite() throws Exception
	{
		SwearBox box = launch().get();
		assertEquals(Settings.class.getName(), select(box, 0).getComponent().getClassName());
		Intent web = select(box, 1);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.appmaker.example/"), web.getData());
	}

	@Test
	public void settingsShowsThePreferencesAndTheAppFollowsThem() throws Exception
	{
		ActivityController<SwearBox> box = launch();
		Intent opened = select(box.get(), 0);
		// SwearBox is paused while Settings shows, as on a device, so its later resume re-reads
		// the preferences.
		box.pause();
		Settings settings = (Settings) start(opened).get();
		String[] keys = {"censored", "preventSleep", "introSound"};
		int[][] texts = {{R.string.preferences_censored_title, R.string.preferences_censored_description},
			{R.string.preferences_prevent_sleep_title, R.string.preferences_prevent_sleep_description},
			{R.string.preferences_intro_sound, R.string.preferences_intro_sound_description}};
		for (int i = 0; i < keys.length; i++)
		{
			CheckBoxPreference preference = (CheckBoxPreference) settings.getPreferenceScreen().getPreference(i);
			assertEquals(keys[i], preference.getKey());
			assertEquals(settings.getString(texts[i][0]), preference.getTitle().toString());
			assertEquals(settings.getString(texts[i][1]), preference.getSummary().toString());
			// Only introSound, the third row, starts ticked.
			assertEquals(i == 2, preference.isChecked());
		}

		// ticks censored and unticks introSound, as a tap on each row does
		settings.getListView().performItemClick(null, 0, 0);
		// Row positions follow the screen order checked above: 0 is censored and 2 is introSound.
		settings.getListView().performItemClick(null, 2, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("censored", false));

		box.resume();
		for (int id : PHRASE_IDS)
		{
			assertEquals(settings.getString(R.string.censored), ((Button) box.get().findViewById(id)).getText().toString());
		}
		// the next start, from the launcher
		start(launcher());
		// With introSound now off, the launch's first screen leaves no intro clip playing.
		assertFalse(playing().contains(R.raw.elmevel));
	}
}
