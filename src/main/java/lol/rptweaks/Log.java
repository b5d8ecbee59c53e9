/*
 * Console logger that prefixes error and info lines; debug messages are thrown away.
 */
package lol.rptweaks;

public class Log {

	public static void error(String msg) {
		System.out.println("RPTWEAKS ERROR!: " + msg);
	}

	public static void info(String msg) {
		System.out.println("RPTWEAKS: " + msg);
	}

	public static void debug(String msg) {
	}

}
