/*
 * Records microphone audio as AAC in ADTS framing to a timestamped file in one directory, capped
 * at 60 seconds. start sets up a MediaRecorder and begins polling its peak amplitude every 100 ms
 * through a Handler. stop keeps the file and reports its path and length to the listener, while
 * cancel deletes it. Both remove the polling callbacks, release the recorder and null it, so the
 * next start builds a new one.
 */
package com.telnemex.pptdaka.common.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.telnemex.pptdaka.common.utils.file.FileCache;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制
 */

public class AudioRecorder {

    private final String tag = "AudioRecorder";
    private String directory;
    private String filePath;
    private long startTime;
    private long stopTime;
    private long duration;
    private final Handler handler = new Handler();
    private MediaRecorder recorder;
    private RecordListener listener;
    private Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            pollAmplitude();
        }
    };
    private int amplitudeScale = 1;
    private int pollInterval = 100;

    public AudioRecorder() {
        this(FileCache.getAppRootPath() + "/record/");
    }

    /**
     * Creates the target directory, including any missing parents, if it does not exist yet.
     */
    public AudioRecorder(String directory) {
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.directory = directory;
    }

    public void start() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output format must be set before the encoder, and prepare must come after the
            // output file and maximum duration are set.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//要和setAudioEncoder对应;
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            filePath = directory + File.separator + System.currentTimeMillis() + ".wav";
            recorder.setOutputFile(filePath);
            //录音文件最长60秒
            recorder.setMaxDuration(60 * 1000);
            recorder.prepare();
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    switch (what) {
                        // Reaching the 60-second cap ends the recording through stop, so the
                        // listener still receives the file.
                        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                            stop();
                            break;
                    }
                }
            });
            recorder.start();
            startTime = System.currentTimeMillis();
            pollAmplitude();
            Log.e(tag, "startTime" + startTime);
        } catch (IllegalStateException e) {
            Log.i(tag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            cancel();
        } catch (IOException e) {
            Log.i(tag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            cancel();
        }
    }

    public long stop() {
        handler.removeCallbacksAndMessages(null);
        if (recorder == null)
            return 0;
        stopTime = System.currentTimeMillis();
        // Wall-clock length from start to now; it is returned even when stopping fails.
        duration = stopTime - startTime;
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            if (listener != null) {
                listener.onRecordFinished(filePath, duration);
            }
        } catch (RuntimeException e) {
            recorder.reset();
            recorder.release();
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
        }
        recorder = null;
        return duration;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        if (recorder == null)
            return;
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
        } catch (RuntimeException e) {
            recorder.reset();
            recorder.release();
        }
        recorder = null;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        filePath = "";
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    private void pollAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the previous call; for example, 1000 becomes
            // 20*log10(1000) = 60 dB. Values of 1 or less are skipped because they would give 0 dB
            // or negative infinity.
            double amplitude = (double) recorder.getMaxAmplitude() / (double) amplitudeScale;
            if (amplitude > 1) {
                double db = 20 * Math.log10(amplitude);
                if (listener != null) {
                    listener.onAmplitude(db, System.currentTimeMillis() - startTime);
                }
            }
            // Reschedules itself only while a recorder exists; stop and cancel also clear the
            // queue.
            handler.postDelayed(amplitudeTask, pollInterval);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }

    public interface RecordListener {
        void onAmplitude(double amplitude, long time);

        void onRecordFinished(String filePath, long duration);
    }
}
