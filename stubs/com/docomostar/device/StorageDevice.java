/*
 * Stand-in for the phone runtime's storage device: the device is a folder of this machine, named
 * after the device under the folder that the system property storage.root gives (default: storage).
 */
package com.docomostar.device;

import com.docomostar.fs.Folder;
import com.docomostar.fs.StarAccessToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class StorageDevice {
	private final Path root;

	private StorageDevice(Path root) {
		this.root = root;
	}

	public static StorageDevice getInstance(String name) {
		return new StorageDevice(Path.of(System.getProperty("storage.root", "storage"), name));
	}

	/** The device's root folder, made when missing. */
	public Folder getFolder(StarAccessToken token) throws IOException {
		return new Folder(Files.createDirectories(root));
	}
}
