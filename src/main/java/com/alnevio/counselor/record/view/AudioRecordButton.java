/*
 * Touch events drive a MediaRecorder through one cycle per press: ACTION_DOWN creates the file and
 * starts recording, and ACTION_UP or ACTION_CANCEL stops it and decides whether the file is handed
 * on. mRecorder is non-null only while a recording runs, which is what stopRecording checks first,
 * and mFile and mStartTime belong to that same recording. The button shows the pressed state and
 * recording text only after the recorder has started.
 */
package com.alnevio.counselor.record.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.alnevio.counselor.R;

import java.io.File;

/**
 * Hold to record a voice message (AMR file in the app's cache), release to finish: the listener
 * then gets the length in seconds and the file's path. A touch that is cancelled, or a recording
 * too short for the recorder to close, leaves no file and calls no listener.
 */
public class AudioRecordButton extends Button {

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.record_button_idle);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                stopRecording(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        // The current time in milliseconds gives each press a distinct file name, unless two
        // presses start in the same millisecond.
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            // the recorder writes into this file; it is there from the start, like on a device
            mFile.createNewFile();
            // The source, format, encoder and output file must be set in this order, before
            // prepare, for MediaRecorder to accept them.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the recorder is released and nulled and the empty file removed, so
            // the following ACTION_UP finds no recorder and only resets the look.
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            return;
        }
        // Taken only after start succeeded, so the measured length leaves out setup time.
        mStartTime = SystemClock.elapsedRealtime();
        setPressed(true);
        setText(R.string.record_button_recording);
    }

    /** Stops a running recording; keep hands it to the listener, else the file is dropped. */
    private void stopRecording(boolean keep) {
        // The look is reset even when no recording runs, for example after a failed start.
        setPressed(false);
        setText(R.string.record_button_idle);
        if (mRecorder == null) {
            return;
        }
        // Elapsed milliseconds divided by 1000, so 2350 ms gives 2.35 seconds; the time is read
        // before stop, so the stop call's own delay is not counted.
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            stopped = false;
        }
        // Released whether or not stop worked, so the microphone is free for the next press.
        mRecorder.release();
        mRecorder = null;
        if (keep && stopped) {
            if (mListener != null) {
                mListener.onFinished(seconds, mFile.getAbsolutePath());
            }
        } else {
            mFile.delete();
        }
    }
}
