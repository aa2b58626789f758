/*
 * Checks that a recognizer error reaches the use case's onError. StartVoiceRecognition runs over a
 * real VoiceControllerImp, the shadow speech recognizer reports ERROR_NO_MATCH, and the test,
 * acting as the callback, stores the message in answer.
 */
package com.david.worldtourist.voice.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.controller.VoiceControllerImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionTest
        implements UseCase.Callback<StartVoiceRecognition.ResponseValues> {

    private String answer;

    @Test
    public void recognizerErrorIsAnswered() {
        StartVoiceRecognition start = new StartVoiceRecognition(
                new VoiceControllerImp(RuntimeEnvironment.getApplication()));
        start.setUseCaseCallback(this);
        start.executeUseCase(null);
        // Runs the tasks queued on the main looper first, so work the use case posted there has
        // run before the latest recognizer is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        // ERROR_NO_MATCH is 7 in the platform, the code in the expected message.
        assertEquals("Speech recognition error 7", answer);
    }

    @Override
    public void onSuccess(StartVoiceRecognition.ResponseValues response) {
    }

    @Override
    public void onError(String error) {
        answer = error;
    }
}
