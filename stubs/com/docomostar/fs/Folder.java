/* Stand-in for the phone runtime's folder: a folder of this machine. */
package com.docomostar.fs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Names resolve under this machine's folder; getFile needs an existing regular file, and
 * createFile needs a name not yet taken.
 */
public class Folder {
	private final Path path;

	public Folder(Path path) {
		this.path = path;
	}

	public File getFile(String name) throws IOException {
		Path file = path.resolve(name);
		if (!Files.isRegularFile(file)) {
			throw new FileNotFoundException(file.toString());
		}
		return new File(file);
	}

	public File createFile(String name) throws IOException {
		return new File(Files.createFile(path.resolve(name)));
	}
}
