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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Host
{
	@Test
	public void menuOpensSettingsAndTheWebsite()
	{
		SwearBox box = Robolectric.buildActivity(SwearBox.class).setup().get();
		Menu menu = new RoboMenu(box);
		box.onCreateOptionsMenu(menu);

		assertEquals(box.getString(R.string.settings_title), menu.getItem(0).getTitle().toString());
		box.onOptionsItemSelected(menu.getItem(0));
		assertEquals(Settings.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());

		box.onOptionsItemSelected(menu.getItem(1));
		Intent web = shadowOf(box).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.appmaker.example/"), web.getData());
	}

	@Test
	public void settingsShowsThePreferencesAndTheAppFollowsThem()
	{
		ActivityController<SwearBox> box = Robolectric.buildActivity(SwearBox.class).setup();
		box.pause();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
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
			assertEquals(i == 2, preference.isChecked());
		}

		// ticks censored and unticks introSound, as a tap on each row does
		settings.getListView().performItemClick(null, 0, 0);
		settings.getListView().performItemClick(null, 2, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("censored", false));

		box.resume();
		for (int id : PHRASE_IDS)
		{
			assertEquals(settings.getString(R.string.censored), ((Button) box.get().findViewById(id)).getText().toString());
		}
		Robolectric.buildActivity(CompanySplash.class).setup();
		assertFalse(playing().contains(R.raw.elmevel));
	}
}
