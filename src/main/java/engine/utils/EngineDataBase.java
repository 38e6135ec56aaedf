package engine.utils;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The engine's record store: record 1 holds the licence, record 2 the time of the first start.
 */
public class EngineDataBase {

	public static EngineDataBase instance;

	private static final String STORE_NAME = "EngineDataBase";
	private static final int TIME_RECORD = 2;

	private RecordStore store;

	public EngineDataBase() {
		instance = this;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(new byte[0], 0, 0);
				byte[] time = Long.toString(System.currentTimeMillis()).getBytes();
				store.addRecord(time, 0, time.length);
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public void setRecord(String data, int recordId) {
		byte[] bytes = data.getBytes();
		try {
			store.setRecord(recordId, bytes, 0, bytes.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the record's text, empty when it cannot be read
	 */
	public String getRecord(int recordId) {
		try {
			byte[] bytes = store.getRecord(recordId);
			return bytes == null ? "" : new String(bytes);
		} catch (RecordStoreException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * @return the decimal time of the first start, the same on every later start
	 */
	public byte[] getTime() {
		return getRecord(TIME_RECORD).getBytes();
	}
}
