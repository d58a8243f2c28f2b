/* Stand-in for the phone runtime's open file: streams on a file of this machine. */
package com.docomostar.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileEntity {
	private final Path path;
	private final int mode;

	public FileEntity(Path path, int mode) {
		this.path = path;
		this.mode = mode;
	}

	public InputStream openInputStream() throws IOException {
		if (mode != 0) {
			throw new IOException("not open for reading: " + path);
		}
		return Files.newInputStream(path);
	}

	/** Writing replaces what the file held. */
	public OutputStream openOutputStream() throws IOException {
		if (mode != 1) {
			throw new IOException("not open for writing: " + path);
		}
		return Files.newOutputStream(path);
	}

	/** The streams are closed by their callers; nothing else is held. */
	public void close() {
	}
}
