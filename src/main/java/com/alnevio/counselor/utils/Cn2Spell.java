/*
 * Sets up a fresh pinyin4j output format on each call, then walks the input one char at a time and
 * appends each converted or kept piece to a builder. An empty input gives an empty string.
 */
package com.alnevio.counselor.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (pinyin4j), used to sort and index names by letter.
 */
public class Cn2Spell {

	/**
	 * Each Chinese character becomes its (first) pinyin, in lower case, without tones and with v
	 * for ü; other characters stay as they are. E.g. "李雷a1" gives "lileia1".
	 */
	public static String converterToSpell(String chines) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder spell = new StringBuilder();
		for (char c : chines.toCharArray()) {
			String[] pinyins = null;
			// Only chars above 128 are looked up, so ASCII letters, digits and punctuation skip
			// pinyin4j.
			if (c > 128) {
				try {
					pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
			// A null result, for a char pinyin4j has no reading for or after the format exception,
			// falls through to keeping the char.
			if (pinyins != null && pinyins.length > 0) {
				spell.append(pinyins[0]);
			} else {
				spell.append(c);
			}
		}
		return spell.toString();
	}
}
