/*
 * Stand-in for the phone runtime's application class and its start, on a terminal: main creates
 * the application named on its command line, starts it, then plays the keypad from standard input.
 */
package com.docomostar;

import com.docomostar.ui.Display;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class StarApplication {
	public abstract void started(int status);

	public static void main(String[] args) throws Exception {
		start(args[0], System.in);
		System.exit(0);
	}

	/** Starts the application, then hands each line of keys to the current canvas until they end. */
	public static void start(String name, InputStream keys) throws Exception {
		((StarApplication) Class.forName(name).getDeclaredConstructor().newInstance()).started(0);
		BufferedReader in = new BufferedReader(new InputStreamReader(keys));
		// Each wait outlasts one pass (100 ms) of the canvas's loop, so that no line is lost.
		Thread.sleep(150);
		for (String line; (line = in.readLine()) != null; Thread.sleep(150)) {
			Display.getCurrent().keypad(line);
		}
		// The last key's action is drawn one pass after it is taken: let that pass run too.
		Thread.sleep(250);
	}
}
