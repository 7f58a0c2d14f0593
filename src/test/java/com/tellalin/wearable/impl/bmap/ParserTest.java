/*
 * Checks that the reply parser turns error replies into failed results handed to the matching
 * listener callback. Two byte messages for the same block and function are parsed in turn. The
 * listener collects each result in a list, in arrival order, and their error codes are compared
 * afterwards.
 */
package com.tellalin.wearable.impl.bmap;

import static org.junit.Assert.assertEquals;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.BaseBmapListener;
import com.tellalin.wearable.services.bmap.BmapException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ParserTest {

    @Test
    public void deviceErrorRepliesReachTheListenerWithTheirCode() {
        // Parse delivers synchronously here, so both results are in the list by the time the
        // assertions run.
        final List<Result<Integer>> replies = new ArrayList<>();
        BaseBmapListener listener = new BaseBmapListener() {
            @Override
            public void onBatteryLevel(Result<Integer> result) {
                replies.add(result);
            }
        };

        // battery level (block 2, function 2) answered with an error: function-block specific, then none
        Parser.parse(new byte[]{0x02, 0x02, Parser.OP_ERROR, 0x01, (byte) 0xFF}, listener);
        // The second reply carries code 0x00, which the assertion below expects back as code 0.
        Parser.parse(new byte[]{0x02, 0x02, Parser.OP_ERROR, 0x00}, listener);

        // The casts show that error() holds a DeviceException for these replies; any other
        // throwable would fail with a ClassCastException.
        assertEquals(BmapException.FBLOCK_SPECIFIC, ((DeviceException) replies.get(0).error()).code());
        assertEquals(0, ((DeviceException) replies.get(1).error()).code());
    }
}
