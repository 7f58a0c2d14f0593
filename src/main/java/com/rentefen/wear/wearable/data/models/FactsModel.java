package com.rentefen.wear.wearable.data.models;

import android.content.Context;

import com.rentefen.wear.common.data.constants.Capabilities;
import com.rentefen.wear.common.data.vo.FactVO;

import java.util.Calendar;
import java.util.Observable;

import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.services.DataMessageClient;

/**
 * The fact of the day. Asks the phone with get_facts_data (the day's time in milliseconds as
 * payload) on init and again when the day changes; the phone's answer arrives through
 * updateFacts, and observers get the FactVO.
 */
public class FactsModel extends Observable {

    private final Context _context;
    private final DataMessageClient _dataMessageClient;
    private FactVO _fact;
    /**
     * -1 until init: ticks ask nothing before the client knows its node.
     */
    private int _requestedDay = -1;

    public FactsModel(Context context, DataMessageClient dataMessageClient) {
        _context = context;
        _dataMessageClient = dataMessageClient;
    }

    public void init(Calendar calendar) {
        requestFact(calendar);
    }

    public void onTick(Calendar calendar) {
        if (_requestedDay != -1 && calendar.get(Calendar.DAY_OF_YEAR) != _requestedDay) {
            requestFact(calendar);
        }
    }

    public void updateFacts(FactVO fact) {
        _fact = fact;
        setChanged();
        notifyObservers(fact);
    }

    public FactVO getFact() {
        return _fact;
    }

    private void requestFact(Calendar calendar) {
        _requestedDay = calendar.get(Calendar.DAY_OF_YEAR);
        _dataMessageClient.sendMessage(MessageCreator.createMessage(Capabilities.GET_FACTS_DATA, calendar.getTimeInMillis()),
                Capabilities.GET_FACTS_DATA);
    }
}
