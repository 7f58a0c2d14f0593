package com.evtetec.id.android.log;

/**
 * Records one instrumented call on the aspect's own thread. The throwable was made on the calling
 * thread, so its stack shows the call: index 0 is the advice, 1 the instrumented method and 2 the
 * caller whose class decides counting.
 */
public class DIDInvocationCountRunnable implements Runnable {
    private final String methodSignature;
    private final Throwable throwableForStackTrace;

    public DIDInvocationCountRunnable(String methodSignature, Throwable throwableForStackTrace) {
        this.methodSignature = methodSignature;
        this.throwableForStackTrace = throwableForStackTrace;
    }

    @Override
    public void run() {
        StackTraceElement[] elements = throwableForStackTrace.getStackTrace();
        if (elements != null && elements.length > 2 && elements[2] != null) {
            if (DIDInvocationCountAspect.aspectOf().shouldCountInvocation(elements[2].getClassName())) {
                String[] parts = methodSignature.split(" ");
                DIDInvocationCountTracker.logInvocation(parts.length > 1 ? parts[1] : parts[0]);
            }
        }
    }
}
