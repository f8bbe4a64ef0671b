/*
 * XORs each int with one key character; decodeInts uses the static key, which must be set and
 * non-empty beforehand.
 */
package com.valritor.wordrings4;

abstract class IntArrayXor {
	static String key;
	public static int[] decodeInts(final int[] data) {
		return decodeWithKey(data);
	}
	// the key is walked backwards and wraps around
	public static int[] xorWithKey(final int[] data, final String key2) {
		final int[] result = new int[Util.length(data)];
		// For a three-character key, six ints use key indexes 2, 1, 0, 2, 1, 0.
		int keyIndex = key2.length();
		for (int i = 0; i < Util.length(data); i++) {
			--keyIndex;
			result[i] = (data[i] ^ key2.charAt(keyIndex));
			if (keyIndex == 0) {
				keyIndex = key2.length();
			}
		}
		return result;
	}
	public static int[] decodeWithKey(final int[] data) {
		return xorWithKey(data, key);
	}
}
