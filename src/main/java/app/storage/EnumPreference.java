/*
 * Reads a VoiceEngine constant stored by name under "tts_mode", and returns TEXT_TO_SPEECH when
 * nothing is stored; the type parameter is always bound to VoiceEngine.
 */
package app.storage;

import app.speech2.VoiceEngine;

public final class EnumPreference<T extends Enum<T>> extends Preference2 {

    public final Class<T> enumClass;

    public EnumPreference(Storage storage) {
        super(storage, "tts_mode", VoiceEngine.TEXT_TO_SPEECH);
        this.enumClass = (Class<T>) (Class) VoiceEngine.class;
    }

    @Override
    public final Object getValue() {
        String string = this.storage.getString(this.key, null);
        // Enum.valueOf throws IllegalArgumentException for a stored name that matches no constant
        // exactly.
        return string != null ? Enum.valueOf(this.enumClass, string) : this.defaultValue;
    }

}
