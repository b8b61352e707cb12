package com.elmevel.SwearBoxFree;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric stands in for the device: its MediaPlayer needs media info for each clip, and the
 * players the app creates are kept here to see which clip plays.
 */
public abstract class Host
{
	static final int[] PHRASE_IDS = {R.id.swearButtonZero, R.id.swearButtonOne, R.id.swearButtonTwo,
		R.id.swearButtonThree, R.id.swearButtonFour, R.id.swearButtonFive, R.id.swearButtonSix,
		R.id.swearButtonSeven};

	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUpMediaHost()
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** The raw resources of the clips playing now. */
	List<Integer> playing()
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
}
