/*
 * Starts the sample by showing a StorageDeviceCanvas and running its endless loop on a separate
 * thread.
 */
import com.docomostar.StarApplication;
import com.docomostar.ui.Display;

/**
 * ストレージデバイスへの保存テストを行うサンプル<br>
 * 
 */
public class StorageDeviceEx extends StarApplication {
	/**
	 * アプリケーション開始
	 */
	public void started(int status) {
		StorageDeviceCanvas canvasStorageDevice = new StorageDeviceCanvas();
		// カレントの画面を設定
		Display.setCurrent(canvasStorageDevice);
		
		// 別スレッド処理開始
		new Thread(canvasStorageDevice).start();
	}
}
