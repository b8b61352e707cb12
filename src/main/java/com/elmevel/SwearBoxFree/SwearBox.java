/*
 * Main screen with eight phrase buttons, a language label and left and right arrows that cycle
 * through LanguageManager's languages. onCreate loads every clip into one SimpleAudio and finds
 * the buttons. onResume re-reads the censored and prevent-sleep preferences, which can change in
 * Settings, then redraws the buttons. A phrase button passes the current language's sound number
 * for that position to SimpleAudio. The wake lock is turned on in onResume and off in onPause, and
 * audio is stopped in onPause and released in onDestroy.
 */
package com.elmevel.SwearBoxFree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.elmevel.lib.SimpleAudio;
import com.elmevel.lib.WakeLockController;

public class SwearBox extends Activity
{
	private static final int EDIT_ID = Menu.FIRST;
	private static final int MENU_WEBSITE_ID = Menu.FIRST+1;
	
	private SimpleAudio sa;
	
	/**
	 * Starts at 1, so the screen opens in English.
	 */
	private int currentLanguageIndex = 1;
	private LanguageManager lm;
	private Language currentLanguage;
	private boolean isCensored;
	private boolean preventSleep;
	
	private Button languageButton;
	private Button[] buttons;
	
	/**
	 * Package-private, and obtained from WakeLockController.getInstance rather than constructed
	 * here.
	 */
	WakeLockController wlc;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
	    
	    wlc = WakeLockController.getInstance(this);
		
	    lm = new LanguageManager(this);
	    // currentLanguage must be set before onResume, which calls changeButtonNames and reads it.
	    currentLanguage = lm.getLanguagesAtIndex(currentLanguageIndex);
	    
	    initSounds();
	    // buttons must be filled before onResume's changeButtonImages and changeButtonNames
	    // dereference them. The activity lifecycle runs onCreate first.
	    initButtons();
    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();

    	// Checks the flag from the last onResume, so the lock is released only when that resume
    	// could have taken it.
    	if (preventSleep && wlc != null)
    	{
    		wlc.turnOffWakeLock();
    	}
    	
    	// stop audio when app is no longer active
    	if (sa != null)
    	{
    		sa.stopAudio();
    	}
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	
    	// onCreate makes new players, so this screen's are released with it
    	if (sa != null)
    	{
    		sa.releaseAudio();
    	}
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	// Preferences are read first because changeButtonImages and changeButtonNames branch on
    	// isCensored.
    	initPreferences();
    	changeButtonImages();
    	changeButtonNames();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	// Menu.FIRST and Menu.FIRST+1 give the two items distinct ids for onOptionsItemSelected.
    	menu.add(0, EDIT_ID, 0, getString(R.string.settings_title))
    		.setIcon(R.drawable.menu_preferences)
    		.setAlphabeticShortcut('e');
    	
    	menu.add(0, MENU_WEBSITE_ID, 0, getString(R.string.company_name))
    		.setIcon(R.drawable.menu_website)
    		.setAlphabeticShortcut('w');
    	
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	switch (item.getItemId())
    	{
    	case EDIT_ID:
    		Intent settingsIntent = new Intent(SwearBox.this, Settings.class);
    		startActivity(settingsIntent);
    		break;
    	case MENU_WEBSITE_ID:
    		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appmaker.example/"));
    		startActivity(webIntent);
    	}
    	
    	return super.onOptionsItemSelected(item);
    }
    
    public void buttonZeroPressed(View button)
    {
    	// Each handler looks up the sound number at its fixed position. For example, button 3 in
    	// German gives 35, which is R.raw.german_i_dont_fucking_care in initSounds' list.
    	sa.playAudio(currentLanguage.getSounds()[0]);
    }
    
    public void buttonOnePressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[1]);
    }
    
    public void buttonTwoPressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[2]);
    }
    
    public void buttonThreePressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[3]);
    }
    
    public void buttonFourPressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[4]);
    }
    
    public void buttonFivePressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[5]);
    }
    
    public void buttonSixPressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[6]);
    }
    
    public void buttonSevenPressed(View button)
    {
    	sa.playAudio(currentLanguage.getSounds()[7]);
    }
    
    public void leftButtonPressed(View leftButton)
    {
    	// Wraps backward: from 0 (Chinese) it jumps to count-1, which is 6 (Spanish).
    	if (currentLanguageIndex > 0)
    	{
    		currentLanguageIndex--;
    	}
    	else
    	{
    		currentLanguageIndex = lm.getNumberOfLanguages()-1;
    	}
    	
    	// Only the names are redrawn, because the censored images do not depend on the language.
    	currentLanguage = lm.getLanguagesAtIndex(currentLanguageIndex);
    	changeButtonNames();
    }
    
    public void rightButtonPressed(View rightButton)
    {
    	// Wraps forward: from 6 (Spanish) it returns to 0 (Chinese).
    	if (currentLanguageIndex < lm.getNumberOfLanguages()-1)
    	{
    		currentLanguageIndex++;
    	}
    	else
    	{
    		currentLanguageIndex = 0;
    	}
    	
    	currentLanguage = lm.getLanguagesAtIndex(currentLanguageIndex);
    	changeButtonNames();
    }
    
    private void changeButtonNames()
    {
    	languageButton.setText(currentLanguage.getName());
    	if (!isCensored)
		{
    		// Assumes the current language has at least eight labels, one per button.
    		for (int i = 0; i < 8; i++)
    		{
    			buttons[i].setText(currentLanguage.getSwearWords()[i]);
    		}
		}
		else
		{
			for (int i = 0; i < 8; i++)
    		{
    			// setText with a resource id puts the same censored string on every button.
    			buttons[i].setText(R.string.censored);
    		}
		}
    }
    
    private void changeButtonImages()
    {
    	// Swaps the background for all eight buttons on each resume, so switching the preference
    	// off restores the normal image.
    	if (!isCensored)
		{
    		for (int i = 0; i < 8; i++)
    		{
    			buttons[i].setBackgroundResource(R.drawable.button);
    		}
		}
		else
		{
			for (int i = 0; i < 8; i++)
    		{
    			buttons[i].setBackgroundResource(R.drawable.censored_button);
    		}
		}
    }
    
    private void initPreferences()
    {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	isCensored = prefs.getBoolean("censored", false);
    	preventSleep = prefs.getBoolean("preventSleep", false);
    	
    	// The lock is taken only when the preference is on and the controller reports the device
    	// can hold one.
    	if (preventSleep && wlc != null && wlc.isWakeLockCapable())
    	{
    		wlc.turnOnWakeLock();
    	}
    }
    
    private void initSounds()
    {
    	int[] resid = {R.raw.sha_bi,
	      		  	   R.raw.cao_ni_ma_ge_bi,
	      		  	   R.raw.bundun,
	      		  	   R.raw.qu_si,
	      		  	   R.raw.gun_kai,
	      		  	   R.raw.hun_dan,
	      		  	   R.raw.cho_biao_zi,
	      		  	   R.raw.chu_sheng,
	      		  	   R.raw.fuckin_jerk,
	      		  	   R.raw.asshole,
	      		  	   R.raw.eat_shit,
	      		  	   R.raw.fuck_you,
	      		  	   R.raw.kiss_my_ass,
	      		  	   R.raw.dickhead,
	      		  	   R.raw.pussy,
	      		  	   R.raw.motherfucker,
	      		  	   R.raw.oh_merde,
	      		  	   R.raw.fils_de_pute,
	      		  	   R.raw.va_te_faire_foutre,
	      		  	   R.raw.petasse,
	      		  	   R.raw.nique_ta_mere,
	      		  	   R.raw.batard,
	      		  	   R.raw.connard,
	      		  	   R.raw.je_temmerde,
	      		  	   R.raw.spanish_asshole,
	      		  	   R.raw.spanish_bitch,
	      		  	   R.raw.spanish_dont_bother_me,
	      		  	   R.raw.spanish_fuck_your_mom,
	      		  	   R.raw.spanish_give_a_damn,
	      		  	   R.raw.spanish_kiss_my_ass,
	      		  	   R.raw.spanish_mother_fucker,
	      		  	   R.raw.spanish_son_of_bitch,
	      		  	   R.raw.german_asshole,
	      		  	   R.raw.german_fuck_you,
	      		  	   R.raw.german_fucked_up_shit,
	      		  	   R.raw.german_i_dont_fucking_care,
	      		  	   R.raw.german_lick_my_ass,
	      		  	   R.raw.german_piss_off,
	      		  	   R.raw.german_shit,
	      		  	   R.raw.german_shut_your_mug,
	      		  	   R.raw.nor_asshole,
	      		  	   R.raw.nor_brat,
	      		  	   R.raw.nor_damn,
	      		  	   R.raw.nor_fuck_your_mother,
	      		  	   R.raw.nor_go_suck_a_horse,
	      		  	   R.raw.nor_go_to_hell,
	      		  	   R.raw.nor_kiss_my_ass,
	      		  	   R.raw.nor_screw_that,
	      		  	   R.raw.ita_figliodiputt,
	      		  	   R.raw.ita_fottiti,
	      		  	   R.raw.ita_imbecille,
	      		  	   R.raw.ita_pezzodimerda,
	      		  	   R.raw.ita_porcatroia,
	      		  	   R.raw.ita_testadicazzo,
	      		  	   R.raw.ita_vaffanculo,
	      		  	   R.raw.ita_vaiafartifottere
    						};

        // 56 is seven languages times eight clips, matching the length of resid.
        int[] soundID = new int[56];
        // each sound id is its own index into resid
        for (int i = 0; i < soundID.length; i++)
        {
        	soundID[i] = i;
        }
        
        // One player holds every clip, so changing language only changes which numbers are played.
        sa = new SimpleAudio(resid, soundID, this);
    }
    
    private void initButtons()
    {
    	languageButton = (Button) findViewById(R.id.languageButton);
    	
    	// Index i matches sound position i in each Language and the i-th label in
    	// changeButtonNames.
    	buttons = new Button[8];
    	buttons[0] = (Button) findViewById(R.id.swearButtonZero);
    	buttons[1] = (Button) findViewById(R.id.swearButtonOne);
    	buttons[2] = (Button) findViewById(R.id.swearButtonTwo);
    	buttons[3] = (Button) findViewById(R.id.swearButtonThree);
    	buttons[4] = (Button) findViewById(R.id.swearButtonFour);
    	buttons[5] = (Button) findViewById(R.id.swearButtonFive);
    	buttons[6] = (Button) findViewById(R.id.swearButtonSix);
    	buttons[7] = (Button) findViewById(R.id.swearButtonSeven);
    }
}
