package com.david.worldtourist.voice.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.controller.VoiceControllerImp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceRecognitionTest {

    private String answer;
    private VoiceControllerImp controller;

    @Before
    public void setUp() {
        controller = new VoiceControllerImp(RuntimeEnvironment.getApplication());
    }

    private <R> UseCase.Callback<R> record() {
        return new UseCase.Callback<R>() {
            @Override
            public void onSuccess(R response) {
                answer = response == null
                        ? "ok" : ((StartVoiceRecognition.ResponseValues) response).getQuery();
            }

            @Override
            public void onError(String error) {
                answer = error;
            }
        };
    }

    private ShadowSpeechRecognizer startListening() {
        StartVoiceRecognition start = new StartVoiceRecognition(controller);
        start.setUseCaseCallback(this.<StartVoiceRecognition.ResponseValues>record());
        start.executeUseCase(null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void bestMatchReachesTheCaller() {
        ShadowSpeechRecognizer recognizer = startListening();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                recognizer.getLastRecognizerIntent().getAction());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("museum", "museums")));
        recognizer.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("museum", answer);

        ReleaseVoiceRecognition release = new ReleaseVoiceRecognition(controller);
        release.setUseCaseCallback(this.<UseCase.ResponseValues>record());
        release.executeUseCase(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recognizer.isDestroyed());
    }

    @Test
    public void recognizerErrorReachesTheCaller() {
        startListening().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Speech recognition error " + SpeechRecognizer.ERROR_NO_MATCH, answer);
    }

    @Test
    public void cancelledSearchAnswersNothing() {
        ShadowSpeechRecognizer recognizer = startListening();
        StopVoiceRecognition stop = new StopVoiceRecognition(controller);
        stop.setUseCaseCallback(this.<UseCase.ResponseValues>record());
        stop.executeUseCase(new StopVoiceRecognition.RequestValues(true));
        shadowOf(Looper.getMainLooper()).idle();
        recognizer.triggerOnError(SpeechRecognizer.ERROR_CLIENT);
        assertEquals("ok", answer); // only the stop answered
    }
}
