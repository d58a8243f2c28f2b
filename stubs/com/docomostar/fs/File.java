/* Stand-in for the phone runtime's file: a file of this machine. */
package com.docomostar.fs;

import com.docomostar.io.FileEntity;

import java.nio.file.Path;

public class File {
	private final Path path;

	File(Path path) {
		this.path = path;
	}

	/** mode 0 opens for reading, 1 for writing. */
	public FileEntity open(int mode) {
		return new FileEntity(path, mode);
	}
}
