/* Stand-in for the phone runtime's display: keeps the current canvas. */
package com.docomostar.ui;

public class Display {
	private static Canvas current;

	public static void setCurrent(Canvas canvas) {
		current = canvas;
	}

	public static Canvas getCurrent() {
		return current;
	}
}
