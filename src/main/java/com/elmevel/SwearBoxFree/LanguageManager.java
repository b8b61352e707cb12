/*
 * Builds a fixed table of seven Language objects once, in the constructor, and serves them by
 * index to SwearBox. Each language pairs its button labels with sound numbers. Those numbers are
 * positions in the 56-entry resource list that SwearBox.initSounds hands to SimpleAudio, so the
 * two tables must stay in step.
 */
package com.elmevel.SwearBoxFree;

import android.content.Context;

public class LanguageManager
{
	Context context;
	private Language[] languages;
	
	public LanguageManager(Context newContext)
	{
		this.context = newContext;
		this.languages = null;
		initLanguages();
	}
	
	protected int getNumberOfLanguages()
	{
		// Reports 0 before the table exists. With the table built it is 7, and SwearBox uses that
		// to wrap its language index.
		return (languages != null ? languages.length : 0);
	}
	
	protected Language getLanguagesAtIndex(int languageIndex)
	{
		if (languages == null)
		{
			return null;
		}
		
		// An out-of-range index falls back to the first language instead of throwing. For example,
		// index 7 or -1 returns Chinese.
		if (languageIndex >= 0 && languageIndex < languages.length)
		{
			return languages[languageIndex];
		}
		
		return languages[0];
	}
	
	/**
	 * Array order sets the index SwearBox cycles through: 0 Chinese, 1 English, 2 French, 3
	 * German, 4 Italian, 5 Norwegian, 6 Spanish.
	 */
	private void initLanguages()
	{
		// init chinese
		final String[] chineseSwearWords = new String[]{"Stupid Fucker", "Mother Fucker", "Idiot",
			"Go To Hell", "Fuck Off", "Bitch", "Worthless", "Animal Parents"};
		// Chinese gets nine numbers, 0 to 8, but SwearBox only reads positions 0 to 7.
		int[] sounds = new int[9];
		sounds[0] = 0;
		sounds[1] = 1;
		sounds[2] = 2;
		sounds[3] = 3;
		sounds[4] = 4;
		sounds[5] = 5;
		sounds[6] = 6;
		sounds[7] = 7;
		sounds[8] = 8;
		Language chinese = new Language();
		chinese.setName("Chinese");
		chinese.setSwearWords(chineseSwearWords);
		chinese.setSounds(sounds);
		
		// init english
		final String[] englishSwearWords = new String[]{"Fuckin Jerk", "Asshole", "Eat Shit",
			"Fuck You", "Kiss My Ass", "Dickhead", "Pussy", "Mother Fucker"};
		Language english = new Language();
		english.setName("English");
		english.setSwearWords(englishSwearWords);
		// English starts at 8 because the first eight entries of SwearBox's resource list are the
		// Chinese clips, so 8 is R.raw.fuckin_jerk.
		english.setSounds(new int[]{8, 9, 10, 11, 12, 13, 14, 15});
		
		// init french
		final String[] frenchSwearWords = new String[]{"Oh Shit", "Son Of Bitch",
			"Fuck Off", "Fuck Off", "Fuck Your Mom", "Bastard", "Dumb Asshole", "Screw Yourself"};
		Language french = new Language();
		french.setName("French");
		french.setSwearWords(frenchSwearWords);
		french.setSounds(new int[]{16, 17, 18, 19, 20, 21, 22, 23});
		
		// init german
		final String[] germanSwearWords = new String[]{"Asshole", "Fuck You",
			"Fucked Up Shit", "I Don't Fucking Care", "Lick My Ass", "Piss Off",
			"Shit", "Shut Your Mug"};
		Language german = new Language();
		german.setName("German");
		german.setSwearWords(germanSwearWords);
		// German uses 32 to 39 rather than 24 to 31 because SwearBox lists the Spanish clips
		// before the German ones. Sound ranges follow that list's order, not this array's.
		german.setSounds(new int[]{32, 33, 34, 35, 36, 37, 38, 39});
		
		// init italian
		final String[] italianSwearWords = new String[]{"Son Of Bitch", "Fuck Yourself",
			"Idiot", "Piece Of Shit", "Dirty Sow", "Dickhead", "Fuck Off", "Go Be Fucked"};
		Language italian = new Language();
		italian.setName("Italian");
		italian.setSwearWords(italianSwearWords);
		italian.setSounds(new int[]{48, 49, 50, 51, 52, 53, 54, 55});
		
		// init norwegian
		final String[] norwegianSwearWords = new String[]{"Asshole", "Brat", "Damn", "Fuck Your Mother",
			"Go Suck A Horse", "Go To Hell", "Kiss My Ass", "Screw That"};
		Language norwegian = new Language();
		norwegian.setName("Norwegian");
		norwegian.setSwearWords(norwegianSwearWords);
		norwegian.setSounds(new int[]{40, 41, 42, 43, 44, 45, 46, 47});
		
		// init spanish
		final String[] spanishSwearWords = new String[]{"Asshole", "Bitch",
			"Don't Bother Me", "Fuck Your Mom", "Give A Damn", "Kiss My Ass",
			"Mother Fucker", "Son Of Bitch"};
		Language spanish = new Language();
		spanish.setName("Spanish");
		spanish.setSwearWords(spanishSwearWords);
		// Spanish takes 24 to 31, for example 24 is R.raw.spanish_asshole in SwearBox's list.
		spanish.setSounds(new int[]{24, 25, 26, 27, 28, 29, 30, 31});
		
		// add languages to array
		languages = new Language[] {chinese,
									english,
									french,
									german,
									italian,
									norwegian,
									spanish};
	}
}
