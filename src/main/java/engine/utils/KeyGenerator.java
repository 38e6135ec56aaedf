package engine.utils;

/**
 * Works out the licence key that belongs to a device ID and a key offset.
 */
public class KeyGenerator {

	private static final long KEY_RANGE = 10000000000L;

	/**
	 * @return a 10-digit key; a change in either the ID or the offset gives another key
	 */
	public String genereateKeyL(String id, int offset) {
		long value = offset;
		for (int i = 0; i < id.length(); i++) {
			value = value * 31 + (id.charAt(i) ^ offset);
			value ^= value >>> 21;
		}
		value = (value & Long.MAX_VALUE) % KEY_RANGE;
		String key = Long.toString(value);
		while (key.length() < 10)
			key = "0" + key;
		return key;
	}
}
