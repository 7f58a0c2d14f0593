/*
 * Holds the "this day in Star Wars" feed as a map keyed by month-day strings such as "05-04" and
 * answers questions about today's entry. The map is fetched synchronously from
 * StarWarsDataService, on first demand or on an explicit loadTdisItems(), then a local broadcast
 * is sent on the main thread. Until it loads, year lookups return "2000" and the item lookup
 * returns null.
 */
package com.evtetec.starwarshub_goo.activities.history;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.model.TdiswItem;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DaysInStarWars {
	private static final String ME = "DaysInStarWars";

	private Context context;
	private QueueService queueService;
	private StarWarsDataService starWarsDataService;
	private boolean loading;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat keyDateFormat = new SimpleDateFormat("MM-dd");
	private String thisDayYear = null;
	private Map<String, TdiswItem> tdisItems = null;

	@Inject
	public DaysInStarWars(QueueService queueService, StarWarsDataService starWarsDataService, @AppContext Context context) {
		this.queueService = queueService;
		this.starWarsDataService = starWarsDataService;
		this.context = context;
	}

	/**
	 * Loads on the calling thread when nothing is loaded and no load is running, so the first call
	 * may block; it can still return null if the fetch failed.
	 */
	public Map<String, TdiswItem> getTdisItems() {
		if (tdisItems == null && !loading) {
			loadTdisItems();
		}

		return tdisItems;
	}

	public void loadTdisItems() {
		loading = true;
		try {
			tdisItems = starWarsDataService.getThisDayInStarWarsFeed().data;

			queueService.dispatchInMain(() -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.evtetec.starwars_goo.ACTION_THIS_DAY_IN_STARWARS")));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			loading = false;
		}
	}

    public String getTodaysStarWarsYear() {
		if(tdisItems == null){
			return "2000";
		}

		Date date = new Date();
        String key = keyDateFormat.format(date);
        TdiswItem item = tdisItems.get(key);
        Calendar.getInstance();

		// No entry for today's date: fall back to the same default as an unloaded feed
		if (item == null) {
			return "2000";
		}

        // Keeps the first four characters of the entry's date, so "1999-05-04" gives "1999", and
        // stores it in thisDayYear.
        thisDayYear = item.date.substring(0,4);
        return thisDayYear;
    }

    public String getYear(String date){
        return date.substring(0,4);
    }

    public TdiswItem getTodaysTdisItem(){
		if(tdisItems == null){
			return null;
		}
        Date date = new Date();
        String key = new SimpleDateFormat("MM-dd").format(date);

        return tdisItems.get(key);
    }




	/**
	 * Splits the year into four one-character strings, so "1977" becomes "1", "9", "7", "7"; the
	 * year must have at least four characters.
	 */
	public String[] getTodaysStarWarsYearDashboardStrings() {
		String todaysYear = getTodaysStarWarsYear();
		String[] yearChars = new String[4];

		for (int i = 0; i < 4; i++) {
			yearChars[i] = Character.valueOf(todaysYear.charAt(i)).toString();
		}

		return yearChars;
	}

	/**
	 * Parses yyyy-MM-dd text and returns null, after logging, when it does not parse.
	 */
	public Date parseDate(String dateStr) {
		Date date = null;
		try {
			date = dateFormat.parse(dateStr);
		} catch (ParseException e) {
			LogInstrumentation.e(ME, e.toString());
		}
		return date;
	}


}
