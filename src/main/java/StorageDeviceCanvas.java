/*
 * Lets the user type a short text and save it to, or load it from, test.txt on the /ext0 storage
 * device. processEvent only records the pressed key in l_nKeyEvent, and the endless loop in run
 * redraws the screen, takes that key and resets it at once, then acts on it. Text typed through
 * the input method arrives in processIMEEvent and is kept only if it fits in 255 bytes.
 * writeStorage and readStorage share l_strText with the screen, and both report failures through
 * showDialog.
 */
import com.docomostar.device.StorageDevice;
import com.docomostar.fs.File;
import com.docomostar.fs.StarAccessToken;
import com.docomostar.fs.StarStorageService;
import com.docomostar.io.FileEntity;
import com.docomostar.ui.Canvas;
import com.docomostar.ui.Dialog;
import com.docomostar.ui.Graphics;

import java.io.InputStream;
import java.io.OutputStream;

/** 
 * ストレージデバイス読み書き用Canvas
 */
public class StorageDeviceCanvas extends Canvas implements Runnable {
	// キー入力用
	private int l_nKeyEvent = -999;
	// テキストメッセージ
	private String l_strText="";
	
	/**
	 * コンストラクタ<br>
	 */
	public  StorageDeviceCanvas() {
	}
	/**
	 * スレッド処理<br>
	 */
	public void	run() {
		Graphics				l_objGraph = getGraphics();

		// 画面上のソフトラベル設定
		setSoftLabel(0,"書込");
		setSoftLabel(1,"読込");
		
		// 永久ループ
		while(true) {
			// 描画ロック
			l_objGraph.lock();
			
			// ビットマップ背景色
			l_objGraph.setColor(Graphics.getColorOfName(7));
	    	// Fills the whole canvas first so that text from the previous pass does not remain
	    	// under the new text.
	    	l_objGraph.fillRect(0,0,getWidth(),getHeight());
			
			// 画面書き換え
	    	l_objGraph.setColor(Graphics.getColorOfName(Graphics.BLACK));
	    	l_objGraph.drawString("決定キーで入力[255バイト以内]：",0,24);
	    	l_objGraph.drawString( l_strText,0,24+24);

			l_objGraph.unlock(true);
			
			
			// -999 matches none of the branches below, so each key press triggers its action once
			// instead of on every pass; a key pressed during the action stays for the next pass.
			int l_nKey;
			synchronized (this) {
				l_nKey = l_nKeyEvent;
				l_nKeyEvent = -999;
			}
			// 20:決定キー 21:ソフトキー1 22:ソフトキー2
			if (l_nKey==20) {
				// 文字入力
				imeOn(l_strText,0,2);
			} else	if (l_nKey==21) {
				writeStorage();
			}  else	if (l_nKey==22) {
				readStorage();
			} 
			
			// Paces the loop at about one pass every 100 ms; an interruption is ignored and the
			// loop continues.
			try {Thread.sleep(100);} catch(Exception e) {;}
		}
	}
	/**
	 * 描画処理<br>
	 * @param	g Graphicsクラス
	 */
	public void paint(Graphics g) {
		
	}
		//ストレージデバイスに保存
	void writeStorage(){
		StorageDevice			l_objStorageDevice = null;
		File					l_objFile = null;
		FileEntity				l_objFileEntity = null;
		OutputStream			l_objOutputStream = null;
		StarAccessToken			l_objAccessToken = null;
		int                     l_len;
		// アクセストークンを取得
		l_objAccessToken = StarStorageService.getAccessToken(1, 0X08);   
		try{  
		    l_objStorageDevice = StorageDevice.getInstance("/ext0");
		    // ファイルを取得（無ければ作成）
    		try{
    			l_objFile = l_objStorageDevice.getFolder(l_objAccessToken).getFile("test.txt");
    		} catch(Exception e){
    			// Reached when getFile throws, for example on the first run when test.txt does not
    			// exist yet.
    			l_objFile = l_objStorageDevice.getFolder(l_objAccessToken).createFile("test.txt");
    		}
		    //書込むデータの長さを取得
		    l_len = l_strText.getBytes().length;
		    // 中身を書く
			l_objFileEntity = l_objFile.open(1);
			l_objOutputStream = l_objFileEntity.openOutputStream();
		    // With empty text nothing is written, but the file is still opened and both handles
		    // are closed.
		    if(l_len > 0)
		      l_objOutputStream.write(l_strText.getBytes());
		    // クローズ
		    l_objOutputStream.close();
		    l_objFileEntity.close();
		}
		catch(Exception e){
			// Closes whichever handles were opened before the failure; errors from closing are
			// swallowed so that the dialog is still shown.
			try{
				if(l_objOutputStream != null) { 
					l_objOutputStream.close();
				}
				if(l_objFileEntity != null){ 
					l_objFileEntity.close();
				}
			} catch (Exception e2) {}
			showDialog("書き込み失敗");
	    }
	}
	// ストレージデバイスから読み込み
	void readStorage(){
		StorageDevice			l_objStorageDevice = null;
		FileEntity				l_objFileEntity = null;
		InputStream				l_objInputStream = null;
		StarAccessToken			l_objAccessToken = null;
		int                     l_len = 0;
		byte[]                  l_readBuffer = new byte[1024];

		// アクセストークンを取得
		l_objAccessToken = StarStorageService.getAccessToken(1, 0X08);   
		try{
		    l_objStorageDevice = StorageDevice.getInstance("/ext0");
		    // ファイルを開く
			l_objFileEntity = l_objStorageDevice.getFolder(l_objAccessToken).getFile("test.txt").open(0);
	
			l_objInputStream  = l_objFileEntity.openInputStream();
			// 内容を読む
		    l_len = l_objInputStream.read(l_readBuffer);
		    // A single read fills at most 1024 bytes, which is enough for text capped at 255 bytes
		    // by processIMEEvent; the bytes are decoded with the same default charset that
		    // getBytes used when writing.
		    // An empty file reads as -1, which stands for empty text.
		    l_strText = new String(l_readBuffer,0, Math.max(l_len, 0));
		    
		    
		    // クローズ
		    l_objInputStream.close();
		    l_objFileEntity.close();
		    
		}
		catch(Exception e){
			try{
				if(l_objInputStream != null) { 
					l_objInputStream.close();
				}
				if(l_objFileEntity != null){ 
					l_objFileEntity.close();
				}
			} catch (Exception e2) {}
			showDialog("読み込み失敗");
	    }
	}
		//ダイアログ表示
	void showDialog(String strMsg){
		Dialog 		l_objDialog = null;
		l_objDialog = new Dialog(2,"エラー");
		l_objDialog.setText(strMsg);  
		l_objDialog.show();  

	}	
	public synchronized void processEvent(int nType,int nKey) {
		// キー押下イベント
		if(nType == 0){
			// Only type 0 events are stored; run picks up the stored key on its next pass.
			l_nKeyEvent = nKey;
		}
	}	
	
	public void processIMEEvent(int nType,String strText) {
		// 入力確定イベント
		if (nType==0) {
			// 入力文字列が255バイト以内の場合だけ反映
	     	if (strText.getBytes().length <= 255)
	        	l_strText = strText;
	        else
	        	showDialog("255バイト以内にして下さい");
		}
	}
}
