/*
 * Stands in for a device session without hardware and reports a fixed firmware string. open tells
 * the delegate that opening started. One second later, on the Handler's thread, it reports the
 * session opened and completes with no error. close cancels that pending report before telling the
 * listener and then the delegate that the session closed, so an open that has not fired yet never
 * reports.
 */
package unity.bose.com.wearableplugin.simulation;

import android.os.Handler;

import com.tellalin.wearable.wearabledevice.WearableDevice;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.bridging.WearableSessionDelegate;
import unity.bose.com.wearableplugin.listeners.Completion;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;

public class SimulatedSession implements WearableSession {

    private DeviceWearable device;
    private SessionCompletionListener listener;
    private WearableSessionDelegate delegate;

    private Handler handler = new Handler();

    SimulatedSession(DeviceWearable device, SessionCompletionListener listener) {
        this.device = device;
        this.listener = listener;
    }

    @Override
    public DeviceWearable getDevice() {
        return device;
    }

    @Override
    public WearableDevice getWearableDevice() {
        // The cast holds only if the DeviceWearable given at construction is also a
        // WearableDevice; otherwise it throws ClassCastException.
        return (WearableDevice)device;
    }

    @Override
    public String getFirmwareVersion() {
        return "Simulated Firmware";
    }

    @Override
    public WearableSessionDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void setDelegate(WearableSessionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void open(final Completion<Throwable> completion) {
        if(this.delegate != null) {
            this.delegate.sessionDidStartOpening(this);
        }

        // Captured because inside the anonymous Runnable, this refers to the Runnable and not the
        // session.
        final SimulatedSession session = this;

        Runnable openRunnable = new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the Runnable runs, so a delegate set or cleared during
                // the one-second wait is the one that gets the report.
                if(delegate != null) {
                    delegate.sessionDidOpen(session);
                }

                if(completion != null) {
                    completion.completion(null);
                }
            }
        };

        handler.postDelayed(openRunnable, 1000);
    }

    /**
     * The listener is told first, with this session, and then the delegate, with no error.
     */
    @Override
    public void close() {
        handler.removeCallbacksAndMessages(null);
        if(listener != null) {
            listener.onClosed(this);
        }
        if(delegate != null) {
            delegate.sessionDidClose(this, null);
        }
    }
}
