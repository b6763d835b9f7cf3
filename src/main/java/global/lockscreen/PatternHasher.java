package global.lockscreen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Turns a pattern into the text stored as "pass": SHA-1 of one byte (row * 3 + column) per
 * cell, as lowercase hex.
 */
public class PatternHasher {
	public static String hashPattern(List<PatternCell> pattern) {
		byte[] bytes = new byte[pattern.size()];
		for (int i = 0; i < bytes.length; i++) {
			// Gives values 0 to 8; e.g. cells (0,0), (1,1), (2,2) give bytes 0, 4, 8. Order
			// counts, so a reversed pattern hashes differently.
			bytes[i] = (byte) (pattern.get(i).row * 3 + pattern.get(i).column);
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-1, so this is not expected to throw.
			throw new RuntimeException(e);
		}
	}
}
