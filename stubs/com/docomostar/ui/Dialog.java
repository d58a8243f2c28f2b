/* Stand-in for the phone runtime's dialog: show prints its title and text. */
package com.docomostar.ui;

public class Dialog {
	private final String title;
	private String text = "";

	public Dialog(int type, String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void show() {
		System.out.println("[" + title + "] " + text);
	}
}
