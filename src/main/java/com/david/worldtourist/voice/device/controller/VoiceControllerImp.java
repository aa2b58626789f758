/*
 * Drives the platform SpeechRecognizer for the voice use cases and turns its listener events into
 * one answer on the callback of the latest start request. Every command is posted to a main-looper
 * handler, so the recognizer and the stored callback are touched only on the main thread, where
 * the recognizer also reports its events. The recognizer is created on the first start and reused
 * after that. Each start replaces the stored callback, which is cleared after one success or
 * error, so a session answers at most once.
 */
package com.david.worldtourist.voice.device.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.boundary.VoiceController;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import java.util.List;

public class VoiceControllerImp implements VoiceController, RecognitionListener {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechRecognizer recognizer;
    /**
     * Callback of the current start request; null when no answer is owed, so results or errors
     * arriving after a cancel or a finished answer go nowhere.
     */
    private UseCase.Callback<StartVoiceRecognition.ResponseValues> callback;

    public VoiceControllerImp(Context context) {
        this.context = context;
    }

    @Override
    public void startSearch(StartVoiceRecognition.RequestValues requestValues) {
        handler.post(() -> {
            if (recognizer == null) {
                recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                recognizer.setRecognitionListener(this);
            }
            callback = requestValues.getCallback();
            recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
        });
    }

    @Override
    public void stopSearch(StopVoiceRecognition.RequestValues requestValues) {
        handler.post(() -> {
            if (recognizer == null) {
                return;
            }
            // Cancel drops the session and its callback, so nothing is reported; a plain stop ends
            // listening but still lets the final result reach the callback.
            if (requestValues.isCancel()) {
                recognizer.cancel();
                callback = null;
            } else {
                recognizer.stopListening();
            }
        });
    }

    @Override
    public void release() {
        handler.post(() -> {
            if (recognizer != null) {
                recognizer.destroy();
            }
        });
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first match becomes the query; an absent or empty list is reported through
        // onError as ERROR_NO_MATCH.
        List<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches == null || matches.isEmpty()) {
            onError(SpeechRecognizer.ERROR_NO_MATCH);
        } else if (callback != null) {
            callback.onSuccess(new StartVoiceRecognition.ResponseValues(matches.get(0)));
            callback = null;
        }
    }

    @Override
    public void onError(int error) {
        if (callback != null) {
            callback.onError("Speech recognition error " + error);
            callback = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
