import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.docomostar.StarApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts StorageDeviceEx as the stand-in's start does, types lines at it and reads the screen. */
public class StorageDeviceExTest {
	private static final String PROMPT = "決定キーで入力[255バイト以内]：\n";

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	@Before
	public void pointStorageAtTemporaryFolder() {
		// StorageDevice.getInstance reads this property on each call, so every test gets its own
		// empty storage, with the device folder ext0 under it.
		System.setProperty("storage.root", storage.getRoot().getPath());
	}

	/**
	 * start returns only after every line and its waits, so the capture is complete; System.out is
	 * restored in finally even when start throws.
	 */
	private static String run(String lines) throws Exception {
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(screen, true));
		try {
			StarApplication.start("StorageDeviceEx", new ByteArrayInputStream(lines.getBytes()));
		} finally {
			System.setOut(console);
		}
		return screen.toString();
	}

	/**
	 * Graphics prints a screen, headed by a dashed row, only when it changed, so the last run of
	 * dashes starts the final screen.
	 */
	private static String lastScreen(String output) {
		return output.substring(output.lastIndexOf("----"));
	}

	@Test
	public void startShowsPromptEmptyTextAndSoftLabels() throws Exception {
		assertEquals("----------------\n" + PROMPT + "\n[書込]  [読込]\n", run(""));
	}

	@Test
	public void enteredTextIsShownAndReplacedByTheNext() throws Exception {
		String output = run("20\nhello\n20\nworld\n");
		assertTrue(output.contains(PROMPT + "hello\n"));
		assertTrue(lastScreen(output).contains(PROMPT + "world\n"));
	}

	@Test
	public void textOver255BytesIsRefusedAndTheOldTextStays() throws Exception {
		String output = run("20\nold\n20\n" + "x".repeat(256) + "\n");
		assertTrue(output.contains("[エラー] 255バイト以内にして下さい"));
		assertTrue(lastScreen(output).contains(PROMPT + "old\n"));
	}

	@Test
	public void saveCreatesTestTxtThenReplacesIt() throws Exception {
		// The shorter second text leaving exactly "ab" shows that the save replaces the file
		// rather than writing over its start.
		run("20\nfirst\n21\n20\nab\n21\n");
		assertEquals("ab", Files.readString(storage.getRoot().toPath().resolve("ext0/test.txt")));
	}

	@Test
	public void loadShowsTheTextSavedBeforeARestart() throws Exception {
		run("20\nkept\n21\n");
		assertTrue(lastScreen(run("22\n")).contains(PROMPT + "kept\n"));
		String output = run("20\n\n21\n20\nother\n22\n");
		assertFalse(output.contains("読み込み失敗"));
		assertTrue(lastScreen(output).contains(PROMPT + "\n"));
	}

	@Test
	public void saveWhereNoFolderCanBeMadeShowsWriteFailure() throws Exception {
		// A plain file as the root makes creating the device folder under it fail.
		System.setProperty("storage.root", storage.newFile("not-a-folder").getPath());
		assertTrue(run("20\ntext\n21\n").contains("[エラー] 書き込み失敗"));
	}

	@Test
	public void loadWithNoTestTxtShowsReadFailure() throws Exception {
		assertTrue(run("22\n").contains("[エラー] 読み込み失敗"));
	}
}
