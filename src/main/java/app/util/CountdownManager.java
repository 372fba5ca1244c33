package app.util;

import android.os.CountDownTimer;

import java.util.HashMap;

public final class CountdownManager {
    public CountDownTimer timer;
    public long finishTime = 0;
    public CountdownListener listener = null;
    public HashMap<String, CountDownTimer> timers = new HashMap<>();

    public interface CountdownListener {
        void onTick(long millisUntilFinished, String key);
        void onFinished(String key);
    }

    /**
     * Builds but does not start a timer that counts down to the finish time stored under key +
     * "totalTime", ticking each second, and records it in timers under that key, cancelling the
     * timer it replaces there.
     */
    public CountDownTimer startTimer(String key) {
        long finish = PreferenceStore.getPrefLong(key + "totalTime");
        long time = finish - System.currentTimeMillis();
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished, key);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinished(key);
            }
        };
        CountDownTimer previous = timers.put(key, timer);
        if (previous != null) previous.cancel();
        return timer;
    }
    
    public boolean isRunning(String key) {
        long finish = PreferenceStore.getPrefLong(key + "totalTime");
        return System.currentTimeMillis() < finish;
    }

    /**
     * Stores the absolute finish time before starting, so startTimer and isRunning read the same
     * deadline.
     */
    public void start(String key, long timeInMillis) {
        finishTime = System.currentTimeMillis() + timeInMillis;
        PreferenceStore.putPrefLong(key + "totalTime", finishTime);

        startTimer(key).start();
    }
}
