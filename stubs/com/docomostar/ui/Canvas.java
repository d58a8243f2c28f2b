/* Stand-in for the phone runtime's canvas: a phone-sized text screen with two soft keys. */
package com.docomostar.ui;

public abstract class Canvas {
	final String[] softLabels = {"", ""};
	private final Graphics graphics = new Graphics(this);
	private volatile boolean ime;

	public Graphics getGraphics() {
		return graphics;
	}

	public int getWidth() {
		return 240;
	}

	public int getHeight() {
		return 240;
	}

	public void setSoftLabel(int key, String label) {
		softLabels[key] = label;
	}

	/** Turns the input method on: the next line typed is the confirmed text. */
	public void imeOn(String text, int displayMode, int inputMode) {
		System.out.println("入力 [" + text + "] >");
		ime = true;
	}

	public abstract void paint(Graphics g);

	public void processEvent(int type, int param) {
	}

	public void processIMEEvent(int type, String text) {
	}

	/** The stand-in's keypad: a line is the confirmed text while the input method is on, else a key code. */
	public void keypad(String line) {
		if (ime) {
			ime = false;
			processIMEEvent(0, line);
			return;
		}
		try {
			processEvent(0, Integer.parseInt(line.trim()));
		} catch (NumberFormatException e) {
			// no such key
		}
	}
}
