/*
 * Shows a preference screen built from an XML resource; ticking a row writes its value, which the
 * app's other screens read back when they next resume or start.
 */
package com.elmevel.SwearBoxFree;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: shows the preferences of R.xml.settings_preferences, kept in the default shared
 * preferences that SwearBox and CompanySplash read.
 */
public class Settings extends PreferenceActivity
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_preferences);
	}
}
