/*
 * A singleton created eagerly, with a private constructor and no state or methods beyond
 * getInstance, so every caller gets the same object.
 */
package com.alnevio.counselor.sortlistview;

/**
 * The app-wide parser of Chinese names that the customer list holds; the names themselves are
 * turned into pinyin by utils.Cn2Spell.
 */
public class CharacterParser {

	private static CharacterParser instance = new CharacterParser();

	private CharacterParser() {
	}

	public static CharacterParser getInstance() {
		return instance;
	}
}
