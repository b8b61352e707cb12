/*
 * Holds one language's display name, its eight button labels and the matching sound numbers that
 * SwearBox plays by button position.
 */
package com.elmevel.SwearBoxFree;

public class Language
{
	private String name;
	private String[] swearWords;
	private int[] sounds;
	
	/**
	 * sounds stays null until setSounds is called.
	 */
	public Language()
	{
		name = "";
		swearWords = null;
	}

	protected String getName()
	{
		return name;
	}

	protected void setName(String name)
	{
		this.name = name;
	}

	protected String[] getSwearWords()
	{
		return swearWords;
	}

	protected void setSwearWords(String[] swearWords)
	{
		this.swearWords = swearWords;
	}

	protected int[] getSounds()
	{
		return sounds;
	}

	protected void setSounds(int[] sounds)
	{
		this.sounds = sounds;
	}
}
