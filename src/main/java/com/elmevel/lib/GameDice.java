package com.elmevel.lib;

import java.util.Random;

public class GameDice {

	/**
	 * One generator is shared by all callers, so SeedNumbers or RandomizeNumbers affects every
	 * later roll in the process.
	 */
	private static Random roller = new Random();
	private static final int defaultNumberOfSides = 6;
	
	/**
	 * Roll a normal six sided die.  Returns a value from 1-6.
	 */
	public static int RollDie() {
		return RollDie(defaultNumberOfSides);
	}
	
	/**
	 * Roll a die with the given number of sides.
	 * If numberOfSides is less than 1 it's set to a default of 6.
	 * Returns a value from 1-numberOfSides or a value from 1-6 if numberOfSides is outside the valid range.
	 */
	public static int RollDie(int numberOfSides) {
		int die = 0;
		
		if (numberOfSides < 1 || numberOfSides > Integer.MAX_VALUE) numberOfSides = defaultNumberOfSides;
		
		// die starts at 0, so the loop body runs at least once. nextInt(n) + 1 is always in 1..n,
		// so it runs exactly once.
		while (die < 1 || die > numberOfSides) {
			die = roller.nextInt(numberOfSides) + 1;
		}
		
		return die;
	}
	
	/**
	 * Roll a given number of dice with the given number of sides.
	 * If numberOfSides is less than 1 it's set to a default of 6.
	 * numberOfDice should be 0 or greater.
	 * Returns the sum of the rolls, or 1 if the sum is less than 1 or an error occurs.
	 */
	public static int RollDice(int numberOfDice, int numberOfSides) {
		int diceRoll = 0;
		
		try  {
			for (int i = 0; i < numberOfDice; i++) {
				diceRoll += RollDie(numberOfSides);			
			}						
		} catch (Exception e) {
			diceRoll = 1;
		}

		
		// A numberOfDice of zero or less skips the loop and leaves 0, which this raises to 1.
		if (diceRoll < 1) diceRoll = 1;
		
		return diceRoll;
	}
	
	/**
	 * Randomize the game dice so they re-seed automatically.  Randomizing is the default state.
	 */
	public static void RandomizeNumbers() {
		roller = new Random();	
	}
	
	/**
	 * Seed the static random generator with the given seed value.
	 */
	public static void SeedNumbers(long paramSeed) {
		// The same seed followed by the same sequence of calls gives the same rolls.
		roller = new Random(paramSeed);	
	}
}
