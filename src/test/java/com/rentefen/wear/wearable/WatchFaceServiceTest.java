package com.rentefen.wear.wearable;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.rentefen.wear.common.data.vo.FactVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceServiceTest {

    @Test
    public void factScreenShowsTheFactThePhoneSynced() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);

        FactVO fact = new FactVO();
        fact.date = "05-25";
        fact.factDate = "1977-05-25";
        fact.description = "<b>A film</b> opens in cinemas";
        GoogleApiClient phone = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        PutDataMapRequest request = PutDataMapRequest.create("/starwarswatchface/data/facts");
        request.getDataMap().putAll(fact.asDataMap());
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        watch.run(500);

        watch.tap(300, 300);

        assertTrue(watch.texts().toString(), watch.texts().contains("25 MAY 1977"));
        assertTrue(watch.texts().toString(), watch.texts().contains("A FILM OPENS IN CINEMAS"));
    }
}
