/*
 * Stand-in for the phone runtime's graphics, on standard output: strings are kept by their y, and
 * unlock prints the screen with the soft labels under it when it changed. Colours are not shown.
 */
package com.docomostar.ui;

import java.util.TreeMap;

public class Graphics {
	public static final int BLACK = 0;
	private final Canvas canvas;
	private final TreeMap<Integer, String> lines = new TreeMap<>();
	private String shown = "";

	Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public static int getColorOfName(int name) {
		return name;
	}

	public void setColor(int color) {
	}

	public void lock() {
	}

	public void fillRect(int x, int y, int width, int height) {
		lines.subMap(y, true, y + height, true).clear();
	}

	public void drawString(String text, int x, int y) {
		lines.put(y, text);
	}

	public void unlock(boolean flush) {
		StringBuilder screen = new StringBuilder("----------------\n");
		lines.values().forEach(line -> screen.append(line).append('\n'));
		screen.append('[').append(canvas.softLabels[0]).append("]  [").append(canvas.softLabels[1]).append("]\n");
		String text = screen.toString();
		if (!text.equals(shown)) {
			shown = text;
			System.out.print(shown);
		}
	}
}
