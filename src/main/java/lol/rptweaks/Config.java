/*
 * Reads a line-based options file into a map from lowercased option name to boolean. Each line
 * loses any # comment and must then hold exactly two whitespace-separated words: an option name
 * and a truth word. Tweaks later query the values with getOption, which returns the caller's
 * default for any name not set.
 */
package lol.rptweaks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class Config {

	protected HashMap opts;

	public Config() {
		opts = new HashMap();
	}

	private void load0(File file) throws IOException, FileNotFoundException {
		BufferedReader in = new BufferedReader(new FileReader(file));

		int num = 0;
		while (true) {
			String line = in.readLine();
			if (line == null) break;
			parseLine(line, num);
			num++;
		}
	}

	/**
	 * A missing file is only logged, so every option is left unset and each getOption returns its
	 * default. Other I/O errors are logged with a stack trace; lines parsed before the failure are
	 * kept.
	 */
	public void load(File file) {
		try {
			Log.debug("Loading configuration");
			load0(file);
		} catch (FileNotFoundException e) {
			Log.info("FileNotFoundException when loading configuration");
			Log.info("Was looking for config at " + file.getPath());
		} catch (IOException e) {
			Log.error("IOException when loading configuration");
			e.printStackTrace();
		}
	}

	public void parseLine(String line, int num) {
		String s[];

		// Example: "screwdriver off # keep" becomes "screwdriver off", then ["screwdriver",
		// "off"]. A blank or comment-only line returns at the empty check, and "a b c" fails the
		// two-word check.
		s = line.split("#", 2);
		if (s.length < 1) return;
		s[0] = s[0].trim();
		if (s[0].length() == 0) return;
		s = s[0].split("[ \t\r\n]+");
		if (s.length != 2) {
			Log.error("Configuration syntax error on line " + num + ". Ignoring line");
			return;
		}

		setOption(s[0], truthify(s[1], num));
	}

	/**
	 * Matching ignores case. An unknown word such as "maybe" is logged and read as false rather
	 * than rejected.
	 */
	public boolean truthify(String s, int num) {
		s = s.toLowerCase();
		if (s.equals("on") || s.equals("true") || s.equals("yes")) return true;
		if (s.equals("off") || s.equals("false") || s.equals("no")) return false;
		Log.error("Don't know how to truthify " + s + ". Assuming false.");
		return false;
	}

	/**
	 * If an option repeats, the later line wins; the overwrite is only logged.
	 */
	public void setOption(String opt, boolean val) {
		if (opts.containsKey(opt.toLowerCase())) {
			Log.error("Overwriting option value " + opt);
		}
		Log.debug((val?"En":"Dis")+"abling option " + opt);
		opts.put(opt.toLowerCase(), val);
	}

	/**
	 * The key is looked up exactly as given, so callers pass lowercase names to match the keys
	 * that setOption stores.
	 */
	public boolean getOption(String opt, boolean def) {
		if (!opts.containsKey(opt)) return def;
		return (Boolean)opts.get(opt);
	}

}
