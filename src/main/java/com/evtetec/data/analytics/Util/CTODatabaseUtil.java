/*
 * Keeps a queue of event JSON objects in memory, keyed by sequence number, and backs it with an
 * encrypted SQLCipher file named cto.db. init restores the counter from shared preferences and
 * loads saved rows into the queue; addAnalyticsRecord stamps an event with the next number;
 * persistRecordsToDB moves queued events into the event table; deleteRecords drops them from both
 * the queue and the table. Each database step opens the file through initializeDB and closes it
 * again afterward. The class monitor serializes database work, and the map's own monitor guards
 * the queue.
 */
package com.evtetec.data.analytics.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.evtetec.data.analytics.Common.CTOConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public class CTODatabaseUtil {

	/**
	 * Shared by every operation and only valid between initializeDB and the matching close.
	 */
	private static SQLiteDatabase database;
	/**
	 * Insertion-ordered queue, keyed by sequence number; all access to it must hold this map's
	 * monitor.
	 */
	private static Map<Long, JSONObject> eventsMap = new LinkedHashMap<Long, JSONObject>();
	/**
	 * Holds the last number issued. It is atomic because callers and the loading threads can
	 * change it at the same time.
	 */
	private static AtomicLong currentAppSeqNo = new AtomicLong(0);
	/**
	 * Number of rows in the event table at the last count; deleteRecordsFromDB skips the database
	 * while this is 0.
	 */
	private static int dbRecordCount;

	public static void init(final Context _context) {

		// The counter is raised to at least the persisted value, so new sequence numbers continue
		// after the last saved one.
		raiseSeqNo(getLatestAppSeqNo(_context));

		// This thread holds the class lock only briefly, because getAllRecordsFromDB starts its
		// own thread to do the loading.
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (CTODatabaseUtil.class) {
					getAllRecordsFromDB(_context);
				}
			}
		}).start();
	}

	private static File getDatabaseFile(final Context context) {
		return context.getDatabasePath("cto.db");
	}

	/**
	 * Opens the encrypted database. Returns true only if the database already existed;
	 * a new database gets its schema created and is closed again.
	 */
	private static boolean initializeDB(final Context context) {
		boolean isDatabaseExists = false;

		SQLiteDatabase.loadLibs(context);

		File databaseFile = getDatabaseFile(context);

		if (!databaseFile.exists()) {
			// creates the parent directories, then removes the directory made for the file itself
			databaseFile.mkdirs();
			databaseFile.delete();

			isDatabaseExists = false;

		} else {
			isDatabaseExists = true;
		}

		database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "DATABASE_PASSWORD_PLACEHOLDER", null);

		// createSchema closes the database, so on a fresh file this method returns false and the
		// caller skips its work for that call.
		if (!isDatabaseExists) {
			createSchema(Arrays.asList(CTOConstants.EVENT_META_KEYS), CTOUtils.getFirstInstallDate(context));
		}
		return isDatabaseExists;
	}

	private static void createSchema(final List<String> propKeys, final long installDate) {
		CTOUtils.logDebug("Creating SQLCypher DB Schema.");
		try {
			database.execSQL("create table event(id INTEGER PRIMARY KEY AUTOINCREMENT, eventId VARCHAR(50), sentSeq INT, priority SMALLINT, appGuid VARCHAR(50) NOT NULL, ctoLibVer VARCHAR(5) NOT NULL, onlineFlag SMALLINT NOT NULL, json VARCHAR(5000) NOT NULL, inserted_on INT)");

			database.execSQL("CREATE TABLE event_meta(id INTEGER PRIMARY KEY AUTOINCREMENT,prop_key VARCHAR(50) NOT NULL,prop_val VARCHAR(1000),inserted_on INT,updated_on INT)");

			// Every key gets a row with a null value because updateEventMetaProp only updates rows
			// that already exist.
			for (String key : propKeys) {
				database.execSQL("insert into event_meta(prop_key, prop_val, inserted_on) values (?,?,?)", new Object[] { key, null, System.currentTimeMillis() });
			}
			// Stored as text; getInstallDate parses it back.
			database.execSQL("insert into event_meta(prop_key, prop_val, inserted_on) values (?,?,?)", new Object[] { "app_install_ts", String.valueOf(installDate), System.currentTimeMillis() });
		} finally {
			database.close();
		}
		
		CTOUtils.logDebug("SQLCypher DB Schema Created.");
	}

	private static void getAllRecordsFromDB(final Context context) {
		CTOUtils.logDebug("Loading records from DB");

		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (CTODatabaseUtil.class) {

					if (initializeDB(context)) {
						
						try {
							synchronized (eventsMap) {
								// Ordering by sentSeq makes the map's insertion order follow the
								// sequence numbers.
								Cursor cur = database.rawQuery("select sentSeq, json from event order by sentSeq", new String[] {});
								while (cur.moveToNext()) {
									long asn = cur.getLong(0);
									Long seqNo = asn;
									String data = cur.getString(1);

									// Keeps new numbers above the saved rows. For example, with
									// the counter at 5 and a row with sentSeq 8, the counter
									// becomes 8 and the next number issued is 9.
									if (asn > currentAppSeqNo.intValue()) {
										raiseSeqNo(asn);
									}

									// An entry already in the map under the same number is
									// replaced by the stored row.
									eventsMap.put(seqNo, new JSONObject(data));
								}
								dbRecordCount = cur.getCount();
								cur.close();
							}

						} catch (JSONException e) {
							// A row with malformed JSON stops the load on this background thread;
							// the finally block still closes the database.
							throw new RuntimeException(e);
						} finally {
							database.close();
						}
					}
				}
			}
		}).start();
	}

	private static void updateDBRecordCounter(final Context context) {

		if (initializeDB(context)) {
			try {
				Cursor cur = database.rawQuery("select sentSeq from event", null);
				dbRecordCount = cur.getCount();
				cur.close();
			} finally {
				database.close();
			}
		}
		CTOUtils.logDebug("Updating DBRecordCounter:" + dbRecordCount);
	}

	private static void deleteRecordsFromDB(final Context context, final Collection<Long> seqNoListToDelete) {
		CTOUtils.logDebug("Deleting records from DB with SeqNo: " + seqNoListToDelete);
		if (dbRecordCount > 0) {
			if (initializeDB(context)) {
				try {
					for (Long seqNo : seqNoListToDelete) {
						// Runs one delete statement per sequence number.
						database.execSQL("delete from event where sentSeq in (?)", new Object[] { seqNo });
					}
				} finally {
					database.close();
				}
			}
			// Recounts the rows so the zero check above stays current.
			updateDBRecordCounter(context);
		}

	}

	public static long getMaxSeqNumber() {
		return currentAppSeqNo.longValue();
	}

	/**
	 * After a fresh start with nothing saved, the first number issued is 1.
	 */
	public static long getNextSeqNumber() {
		return currentAppSeqNo.incrementAndGet();
	}

	/**
	 * Only ever raises the counter, retrying if another thread changes it between the read and the
	 * swap. For example, current 4 with value 7 gives 7, while value 2 leaves 4 unchanged.
	 */
	private static void raiseSeqNo(final long value) {
		long current = currentAppSeqNo.get();
		while (current < value && !currentAppSeqNo.compareAndSet(current, value)) {
			current = currentAppSeqNo.get();
		}
	}

	public static int addAnalyticsRecord(Context context, final JSONObject _data, final Integer priority, final Long sentSeq, final boolean addNewSeq) {

		Long seqNo = 0L;
		// With addNewSeq false, the current maximum is reused, so a queued entry under that number
		// is replaced.
		if (addNewSeq) {
			seqNo = getNextSeqNumber();
		} else {
			seqNo = getMaxSeqNumber();
		}

		// Saves the counter on another thread; see saveLatestAppSeqNo.
		saveLatestAppSeqNo(context);

		try {
			_data.put("asn", seqNo);
		} catch (JSONException e) {
			// The event is still queued, just without the asn field.
			CTOUtils.logDebug("Error in adding seq no for analytics record.");
		}
		synchronized (eventsMap) {
			eventsMap.put(seqNo, _data);
		}
		CTOUtils.logDebug("adding new message with seqNo::::: " + seqNo + ". Total Messages To Be Sent:" + eventsMap.size());
		
		return eventsMap.size();
	}

	public static void persistRecordsToDB(final Context context) {
		CTOUtils.logDebug("Persisting Data to DB ");
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (CTODatabaseUtil.class) {
					if (initializeDB(context)) {
						List<Long> seqNoList = new ArrayList<Long>();
						try {

							synchronized (eventsMap) {
								// getString and getInt throw if the event, ep or of fields are
								// missing. That turns into a RuntimeException, and the map is left
								// unchanged.
								for (Long seqNo : eventsMap.keySet()) {
									JSONObject jsonObj = eventsMap.get(seqNo);
									database.execSQL("insert into event(eventId, sentSeq, priority, appGuid, ctoLibVer, onlineFlag, json, inserted_on) values (?, ?, ?, ?, ?, ?, ?, ?)",
											new Object[] { jsonObj.getString("event"), seqNo, jsonObj.getInt("ep"), CTOUtils.getAppID(context), "1.4.4", jsonObj.getInt("of"), jsonObj.toString(), System.currentTimeMillis() / 1000L });
									seqNoList.add(seqNo);

									CTOUtils.logDebug("Inserting record with Seq=" + seqNo);
								}
							}
						} catch (JSONException e) {
							throw new RuntimeException(e);
						} finally {
							database.close();
						}
						// Removes only the numbers just inserted, so events added after the insert
						// loop stay queued.
						synchronized (eventsMap) {
							for (Long seqNo : seqNoList) {
								eventsMap.remove(seqNo);
							}
						}
					}
					// Recounts even when initializeDB returned false for a new file.
					updateDBRecordCounter(context);
				}
			}
		}).start();
	}

	public static void deleteRecords(final Collection<Long> seqNoListToDelete, final Context context) {

		CTOUtils.logDebug("Total Messages:" + eventsMap.size() + " Messages to Delete:" + seqNoListToDelete.size() + seqNoListToDelete.toString());
		
		// Removal from memory happens at once, while removal from the database happens later on a
		// background thread.
		synchronized (eventsMap) {
			for (Long seqNo : seqNoListToDelete) {
				eventsMap.remove(seqNo);
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() 
			{
				synchronized (CTODatabaseUtil.class) {
					deleteRecordsFromDB(context, seqNoListToDelete);
				}
			}
		}).start();
		
		CTOUtils.logDebug("Records Deleted. Total Messages To Be Sent:" + eventsMap.size());
	}

	public static Set<Map.Entry<Long, JSONObject>> getAllAnalyticsRecords() {
		synchronized (eventsMap) {
			// Returns a copy of the entry set so callers can iterate without the lock; the JSON
			// objects themselves are still shared with the queue.
			return new LinkedHashSet<Map.Entry<Long, JSONObject>>(eventsMap.entrySet());
		}
	}

	public static void updateEventMetaProp(final Context context, final String propName, final String propValue) {
		CTOUtils.logDebug("Setting value for  prop - " + propName + ":" + propValue);

		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (CTODatabaseUtil.class) {
					if (initializeDB(context)) {
						try {
							database.execSQL("update event_meta set prop_val=?, updated_on=? where prop_key=?", new Object[] { propValue, System.currentTimeMillis(), propName });
						} finally {
							database.close();
						}
					}
				}
			}
		}).start();
	}

	public static String getEventMetaPropValue(final Context context, final String propName) {
		String propValue = null;

		CTOUtils.logDebug("Getting value for  prop" + propName);
		// Runs on the caller's thread and blocks while any other database work holds the class
		// lock.
		synchronized (CTODatabaseUtil.class) {
			if (initializeDB(context)) {

				Cursor cur;
				try {
					cur = database.rawQuery("select prop_val from event_meta where prop_key=?", new String[] { propName });
					if (cur.moveToNext()) {
						propValue = cur.getString(0);
					}
					cur.close();
				} finally {
					database.close();
				}
			}
		}
		return propValue;
	}

	public static long getInstallDate(final Context context) {
		long installDate = 0;
		try {
			// A missing value, including on the first call against a new file, arrives as null.
			// Long.valueOf then throws NumberFormatException, which yields 0.
			installDate = Long.valueOf(getEventMetaPropValue(context, "app_install_ts"));
		} catch (NumberFormatException nfex) {
			installDate = 0;
		}
		return installDate;
	}
	
	public static void saveLatestAppSeqNo(final Context context)
	{
		new Thread(new Runnable() {
			@Override
			public void run() {
				SharedPreferences.Editor editor = context.getSharedPreferences(CTOConstants.DATABASE_NAME, 0).edit();
		    	// Written as an int. getLatestAppSeqNo reads it back, returning 0 when nothing was
		    	// ever saved.
		    	editor.putInt("max_count", currentAppSeqNo.intValue());
		    	editor.commit();
			}
		}).start();
		
	}
	
	private static int getLatestAppSeqNo(final Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(CTOConstants.DATABASE_NAME, 0);
		return preferences.getInt("max_count", 0);
	}

}
