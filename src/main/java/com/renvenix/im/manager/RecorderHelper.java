/*
 * Wraps one MediaRecorder at a time. startRecording ends any running recording, creates a new,
 * uniquely named file and starts capture into it. stopRecording releases the recorder and returns
 * that file. getMaxAmplitude can be polled in between for a level meter.
 */
package com.renvenix.im.manager;

import android.content.Context;
import android.media.MediaRecorder;

import com.renvenix.golo3.tools.FileTool;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Records a voice message from the microphone (AMR) into a new voice file. The listener hears
 * state 1 while recording and 0 when stopped, and errors.
 */
public class RecorderHelper {

    public interface OnStateChangedListener {
        void onStateChanged(int state);

        void onError(int error);
    }

    public static final int IDLE_STATE = 0;
    public static final int RECORDING_STATE = 1;

    private MediaRecorder recorder;
    private File file;
    private OnStateChangedListener listener;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void startRecording(Context context) throws IOException {
        // Ends any earlier recording first, so the listener gets state 0 before the new state 1.
        stopRecording();
        // A random UUID name keeps recordings from overwriting each other.
        file = FileTool.getInstance().createVoiceFile(UUID.randomUUID().toString() + ".amr", "record");
        file.createNewFile();
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder and output file, then
        // prepare and start; another order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // Releases the half-built recorder so the next stopRecording does nothing; the file
            // field still names the new, empty file.
            recorder.release();
            recorder = null;
            if (listener != null) {
                listener.onError(1);
            }
            throw e;
        }
        if (listener != null) {
            listener.onStateChanged(RECORDING_STATE);
        }
    }

    /** Stops the recording; the file it went to (null when none was started). */
    public File stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped at once after start: the file holds no sound
            }
            recorder.release();
            // Nulling the field makes a second call skip stop and release and just return the same
            // file.
            recorder = null;
            if (listener != null) {
                listener.onStateChanged(IDLE_STATE);
            }
        }
        return file;
    }

    public int getMaxAmplitude() {
        // MediaRecorder reports the peak since the previous call, so polling gives the level over
        // each interval; 0 when not recording.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
