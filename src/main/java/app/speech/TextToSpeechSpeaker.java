/*
 * Speaks text through the Android TextToSpeech engine in one of two modes. With a non-empty output
 * path, an AudioPlayer is created, each utterance is synthesized to that file, and onDone plays
 * the file back; otherwise the engine speaks directly. initialize starts the engine, and onInit
 * later picks a voice or language for the locale, unmutes, and tells doneCallback the speaker is
 * ready. Errors go to the optional logger rather than being thrown.
 */
package app.speech;

import app.camera.impl.Strings;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;

import speech.SpeechController;
import tts.SpeechEvents;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import app.callbacks3.SwitchingCallback;

import tts.errors.LanguageException;
import tts.errors.VoiceException;

import audio.AudioPlayer;
import audio.PreparedListener;

public final class TextToSpeechSpeaker extends UtteranceProgressListener implements Speaker, TextToSpeech.OnInitListener, AudioPlayer.ErrorListener {
    public AudioPlayer audioPlayer;
    public final Context context;
    public SwitchingCallback completionListener;
    public SpeakerCallback doneCallback;
    public SpeechController.Logger logger;
    public Locale locale;
    /**
     * Path of the synthesized audio; file mode is on exactly when audioPlayer is non-null, which
     * only the two-argument constructor arranges, and only for a non-empty path.
     */
    public String outputFile;
    public TextToSpeech tts;
    /**
     * Volume sent with each file synthesis request; setMuted switches it between 0 and 1.
     */
    public float volume = 1.0f;

    public TextToSpeechSpeaker(Context context) {
        this.context = context;
    }

    public TextToSpeechSpeaker(Context context, String outputFile) {
        this.context = context;
        this.outputFile = outputFile;
        if (outputFile != null && outputFile.length() > 0) {
            this.audioPlayer = new AudioPlayer();
        }
    }

    public final void initialize(Locale locale, SpeechEvents.DoneCallback doneCallback) throws VoiceException, LanguageException {
        this.locale = locale;
        this.doneCallback = doneCallback;
        // Pins the Google engine package; onInit is called back on this object once the engine has
        // started or failed.
        this.tts = new TextToSpeech(this.context, this, "com.google.android.tts");
    }

    public final void reportError(String errorMessage, Throwable t) {
        SpeechController.Logger logger = this.logger;
        if (logger != null) {
            logger.logError(errorMessage, t);
        }
    }

    public final void setMuted(boolean state) {
        // Muting or unmuting changes the volume used for the next synthesized file. If the player
        // is already playing, it also cancels the player's pending work and resets its level at
        // once; an absent or idle player is left alone.
        if (state) {
            this.volume = 0.0f;
            AudioPlayer audioPlayer = this.audioPlayer;
            if (!(audioPlayer == null || audioPlayer.mediaPlayer == null)) {
                audioPlayer.cancelPending();
                if (audioPlayer.mediaPlayer.isPlaying()) {
                    audioPlayer.level = 0;
                    audioPlayer.changeVolume(0);
                    audioPlayer.changeVolume(-audioPlayer.level);
                }
            }
        } else {
            this.volume = 1.0f;
            AudioPlayer audioPlayer2 = this.audioPlayer;
            if (!(audioPlayer2 == null || audioPlayer2.mediaPlayer == null)) {
                audioPlayer2.cancelPending();
                if (audioPlayer2.mediaPlayer.isPlaying()) {
                    audioPlayer2.level = AudioPlayer.FULL_LEVEL;
                    audioPlayer2.changeVolume(0);
                    audioPlayer2.changeVolume(AudioPlayer.FULL_LEVEL - audioPlayer2.level);
                }
            }
        }
    }

    public final void speak(String text, boolean purgePrevious) {
        String message = Strings.concat("speak :", text);
        SpeechController.Logger logger = this.logger;
        if (logger != null) {
            logger.logDebug(message);
        }
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            try {
                // Pitch and rate are reapplied on every call, so any value set elsewhere on the
                // engine is overwritten.
                textToSpeech.setPitch(0.9f);
                this.tts.setSpeechRate(0.8f);
                int i2 = 1;
                // QUEUE_FLUSH (0) drops queued speech when purgePrevious is true; otherwise
                // QUEUE_ADD (1) appends.
                if (purgePrevious) {
                    i2 = 0;
                }
                // In file mode the text is written to outputFile with the text as its utterance
                // id, and this listener's onDone then starts playback.
                if (this.audioPlayer != null) {
                    Bundle bundle = new Bundle();
                    bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
                    this.tts.setOnUtteranceProgressListener(this);
                    this.tts.synthesizeToFile(text, bundle, new File(this.outputFile), text);
                    return;
                }
                // Direct mode also uses the text as the utterance id, with no extra parameters.
                this.tts.speak(text, i2, null, text);
            } catch (Throwable t) {
                reportError("speak error", t);
            }
        }
    }

    public final void stop() {
        AudioPlayer audioPlayer = this.audioPlayer;
        // In file mode only the player is stopped; otherwise the engine's speech is stopped.
        // Failures are reported, not thrown.
        if (audioPlayer != null || this.tts != null) {
            try {
                if (audioPlayer != null) {
                    audioPlayer.stop();
                } else {
                    this.tts.stop();
                }
            } catch (Throwable t) {
                reportError("error while stopping the current synthesized text", t);
            }
        }
    }

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onInit(int status) {
        if (this.tts != null) {
            Voice voice = null;
            // Any status other than SUCCESS (0) ends initialization here, without the ready
            // callback.
            if (status != 0) {
                reportError("TextToSpeech failed", null);
                return;
            }
            this.tts.setOnUtteranceProgressListener(this);
            Voice voice2 = null;
            try {
                Set<Voice> voices = this.tts.getVoices();
                if (voices != null) {
                    // Scans for voices in the locale's language, keeping a local candidate and a
                    // network candidate separately. Each keeps its first match until one with the
                    // locale's country appears. For en_US, local en_GB then en_US ends on en_US,
                    // while en_US then en_GB stays on en_US.
                    Iterator<Voice> it = voices.iterator();
                    while (it.hasNext()) {
                        Voice next = it.next();
                        if (next.getLocale().getLanguage().equals(this.locale.getLanguage())) {
                            if (!next.isNetworkConnectionRequired()) {
                                if (voice == null || next.getLocale().getCountry().equals(this.locale.getCountry())) {
                                    voice = next;
                                }
                            } else if (voice2 == null || next.getLocale().getCountry().equals(this.locale.getCountry())) {
                                voice2 = next;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while listing voices is reported, and the fallbacks below still run.
                reportError("Failed to get voices", e);
            }
            // A network voice is preferred; otherwise the local one is used.
            if (voice2 == null) {
                voice2 = voice;
            }
            // Once a voice is chosen, it is set, the volume is restored to full, and the ready
            // callback fires.
            if (voice2 != null) {
                String availableMessage = this.locale.toString() + " voice is available";
                SpeechController.Logger logger = this.logger;
                if (logger != null) {
                    logger.logDebug(availableMessage);
                }
                this.tts.setVoice(voice2);
                setMuted(false);
                ((SpeechEvents.DoneCallback) this.doneCallback).onReady();
                return;
            }
            // Falls back to setting the locale as the language when the engine reports
            // LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE or LANG_COUNTRY_VAR_AVAILABLE (0, 1, 2).
            // Missing or unsupported language data leaves only a debug log and no ready callback.
            int isLanguageAvailable = this.tts.isLanguageAvailable(this.locale);
            boolean z = true;
            if (!(isLanguageAvailable == 1 || isLanguageAvailable == 2 || isLanguageAvailable == 0)) {
                z = false;
            }
            if (z) {
                this.tts.setLanguage(this.locale);
                String availableMessage = this.locale.toString() + " voice is available";
                SpeechController.Logger logger2 = this.logger;
                if (logger2 != null) {
                    logger2.logDebug(availableMessage);
                }
                setMuted(false);
                ((SpeechEvents.DoneCallback) this.doneCallback).onReady();
                return;
            }
            String unavailableMessage = this.locale.toString() + " voice is not available";
            SpeechController.Logger logger3 = this.logger;
            if (logger3 != null) {
                logger3.logDebug(unavailableMessage);
            }
        }
    }

    @Override
    public final void onStart(String str) {
    }

    @Override
    public final void onDone(String utteranceId) {
        // Called when an utterance finishes; in file mode this means the file has been written and
        // can be played.
        AudioPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            Context context2 = this.context;
            String str = this.outputFile;
            audioPlayer.getClass();
            try {
                MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                // A MediaPlayer is created once and then reused; reuse needs reset() because a
                // data source can only be set on a player in its idle state.
                if (mediaPlayer == null) {
                    MediaPlayer mediaPlayer2 = new MediaPlayer();
                    audioPlayer.mediaPlayer = mediaPlayer2;
                    mediaPlayer2.setOnErrorListener(audioPlayer);
                } else {
                    mediaPlayer.reset();
                }
                AudioPlayer.setDataSource(context2, audioPlayer.mediaPlayer, str);
                audioPlayer.mediaPlayer.setAudioStreamType(audioPlayer.streamType);
                audioPlayer.mediaPlayer.setLooping(false);
                // Playback is set to one pass on the player's stream type at full level;
                // prepareAsync hands the rest to the PreparedListener once the file is ready.
                audioPlayer.applyLevel(AudioPlayer.FULL_LEVEL);
                audioPlayer.mediaPlayer.setOnPreparedListener(new PreparedListener(audioPlayer, this));
                audioPlayer.mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                // On setup failure the player is released and dropped, so the next onDone creates a fresh one.
                reportError("failed to play synthesized file", e);
                audioPlayer.release();
            }
        }
        // The activity callback runs on every onDone; in file mode it runs right after preparation
        // is requested, not after playback ends.
        SwitchingCallback switchingCallback = this.completionListener;
        if (switchingCallback != null) {
            FullScreenAlarmActivity.onUtteranceCompleted((FullScreenAlarmActivity) switchingCallback.target);
        }
    }
}
