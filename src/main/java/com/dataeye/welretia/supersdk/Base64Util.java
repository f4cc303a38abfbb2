/*
 * Encodes bytes as standard Base64 text with '=' padding and decodes such text back. Encoding
 * indexes a 65-character alphabet whose last entry is the pad, and decoding uses a 256-entry
 * reverse table filled once in the static block. Decoding skips every character outside the table,
 * so '=', whitespace and characters above 255 are ignored in both of its passes.
 */
package com.dataeye.welretia.supersdk;

public class Base64Util {
	private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

	public static String encode(byte[] data) {
		return encode(data, data.length);
	}

	public static String encode(byte[] data, int size) {
		// Output length rounds the input up to whole 3-byte groups of 4 characters each: size 1 or
		// 3 gives 4, size 4 gives 8.
		char[] result = new char[((size + 2) / 3 * 4)];
		int sourceIndex = 0;
		int result_index = 0;
		while (sourceIndex < size) {
			// Masking with 255 stops negative bytes from sign-extending; e.g. the single byte 'M'
			// (0x4D) packs to 0x4D0000, the two absent bytes give index 64 ('='), and the result
			// is TQ==.
			int buffer = data[sourceIndex] & 255;
			buffer <<= 8;
			boolean next1 = false;
			boolean next2 = false;
			if (sourceIndex + 1 < size) {
				buffer |= data[sourceIndex + 1] & 255;
				next1 = true;
			}
			buffer <<= 8;
			if (sourceIndex + 2 < size) {
				buffer |= data[sourceIndex + 2] & 255;
				next2 = true;
			}
			// missing input bytes are padded with '='
			result[result_index + 3] = alphabet[next2 ? buffer & 63 : 64];
			buffer >>= 6;
			result[result_index + 2] = alphabet[next1 ? buffer & 63 : 64];
			buffer >>= 6;
			result[result_index + 1] = alphabet[buffer & 63];
			buffer >>= 6;
			result[result_index + 0] = alphabet[buffer & 63];
			sourceIndex += 3;
			result_index += 4;
		}
		return new String(result);
	}

	private static byte[] codes = new byte[256];

	static {
		for (int i = 0; i < 256; i++) {
			// -1 marks characters decode must skip, including '='.
			codes[i] = -1;
		}
		for (int i = 'A'; i <= 'Z'; i++) {
			codes[i] = (byte) (i - 'A');
		}
		for (int i = 'a'; i <= 'z'; i++) {
			codes[i] = (byte) (26 + i - 'a');
		}
		for (int i = '0'; i <= '9'; i++) {
			codes[i] = (byte) (52 + i - '0');
		}
		codes['+'] = 62;
		codes['/'] = 63;
	}

	public static byte[] decode(String s) {
		int size = s.length();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) > 255 || codes[s.charAt(i)] < 0) {
				--size;
			}
		}
		// Byte count comes from the kept characters: 3 leftover characters carry 2 bytes, 2 carry
		// 1; e.g. TQ== keeps 2 characters, so n is 1.
		int n = size / 4 * 3;
		int m = size % 4;
		if (m == 3) {
			n += 2;
		}
		if (m == 2) {
			n += 1;
		}
		byte[] result = new byte[n];
		int b = 0;
		int c = 0;
		int result_index = 0;
		for (int i = 0; i < s.length(); i++) {
			byte code = s.charAt(i) > 255 ? -1 : codes[s.charAt(i)];
			if (code >= 0) {
				c += 6;
				// b collects 6 bits per character; once 8 or more are pending, the top 8 of them
				// are written and c keeps the leftover count, so bits shifted out of the int are
				// never read.
				b = b << 6 | code;
				if (c >= 8) {
					c -= 8;
					result[result_index++] = (byte) (b >> c & 0xFF);
				}
			}
		}
		// If the written count differs from the precomputed length, an empty array is returned
		// rather than partial data.
		if (result_index != result.length) {
			return new byte[0];
		}
		return result;
	}

}
