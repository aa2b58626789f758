/*
 * Text-to-speech engine that speaks text under a given utterance id, dropping whatever is already
 * queued, and stops speaking on finish.
 */
package com.david.worldtourist.voice.device.components;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

public class Speaker extends TextToSpeech{

    private HashMap<String, String> speechParams;

    public Speaker(Context context, OnInitListener listener) {
        super(context, listener);
        speechParams = new HashMap<>();
    }

    @SuppressWarnings("deprecation")
    public void speak (String utteranceId, String text) {
        // The one shared map is reused, so each call overwrites the previous id.
        speechParams.put(Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);

        speak(text, QUEUE_FLUSH, speechParams);
    }
    public void finish() {
        stop();
    }
}
