package com.valritor.wordrings4;

class SoundManager {

    //
    // true if the sounds are enabled
    boolean soundEnabled = true;

    //
    // true if the music is enabled
    boolean musicEnabled = true;

    // 0=none, 1=playing, 2=paused
    int musicState = 0;

    //
    // volume for music
    float musicVolume = 1.0f;

    //
    // manager constructor
    public final SoundManager getInstance() {
        return this;
    }

    //
    // registry of available sounds
    //
    MessageLayer sounds = new MessageLayer().initialize();


    public final void addSound(int k, String file, int loops, float volume) {
        sounds.addMessage(k, file, loops, volume);
    }

    //
    // stop the music
    public final void stopMusic() {
        AudioBackend.stopMusic();
        musicState = 0;
    }

    //
    // load musicState from driver
    public final void syncMusicState() {
        int s = AudioBackend.getMusicState();
        // Unknown driver values keep the previous musicState.
        if (s == 0) {
            musicState = 0;
        } else if (s == 1) {
            musicState = 1;
        } else if (s == 2) {
            musicState = 2;
        }
    }


    public final void setMusicVolume(float v) {
        // Volumes below 0.01 snap to 0.
        if (v < 0.01f) v = 0.0f;
        AudioBackend.setMusicVolume(v);
        musicVolume = v;
    }


    //
    // enable or disable music
    public final void setMusicEnabled(boolean useMusic) {
        // An unchanged value returns early and skips a redundant settings save.
        if (musicEnabled == useMusic) {
            return;
        }
        musicEnabled = useMusic;

        // save changes immediately
        GameState.saveData.putBool("music_enabled", musicEnabled);
        GameState.saveData.save(false);

        // Disabling stops the music; enabling does not start it.
        if (!useMusic) {
            stopMusic();
        }
    }

    //
    // check if the music is enabled
    public final boolean isMusicEnabled() {
        return musicEnabled;
    }

    // volume for all sound
    float sfxVolume = 1.0f;

    //
    // pause the music if it is playing
    public final void pauseMusic() {
        // Only playing music can be paused, so the music goes from state 1 to 2.
        if (musicState != 1) return;

        AudioBackend.pauseMusic();
        musicState = 2;
    }


    //
    // start playing a sound
    // slot=sound slot for playing this file [0-31 valid]
    // if slot=-2 then every time a new slot is selected in the list
    public final void playSound(int k, int slot, float rate) {
        if (!isSoundEnabled()) return;

        SoundSlot ss = sounds.getValue(k);
        if (ss != null) {
            // Slot -1 uses the sound's registered slot. Slot -2 takes the next one, wrapping
            // from 31 back to 0.
            if (slot == -1) {
                slot = ss.id;
            }
            if (slot == -2) {
                slot = MathUtils.wrap(lastSlot + 1, 0, 31);
            }

            AudioBackend.prepareSlot(slot, rate);

            // combine slot volume with the sound effects volume
            AudioBackend.setSlotVolume(slot, ss.volume * sfxVolume);
            AudioBackend.play(ss.sound, slot, 0);

            // Unregistered keys play nothing and leave lastSlot unchanged.
            lastSlot = slot;
        }
    }

    int lastSlot = 0;

    //
    // resume paused music
    public final void resumeMusic() {
        if (!isMusicEnabled()) {
            return;
        }
        // Resumes only from paused, never from stopped.
        if (musicState != 2) {
            return;
        }
        AudioBackend.resumeMusic();
        musicState = 1;
    }

    //
    // if we should play sounds now
    public final void setSoundEnabled(boolean useSound) {
        if (soundEnabled == useSound) {
            return;
        }
        soundEnabled = useSound;

        // save changes immediately
        GameState.saveData.putBool("sound_enabled", soundEnabled);
        GameState.saveData.save(false);
    }

    //
    // check if the sound is enabled
    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    //
    // set volume for sound effects
    public final void setSfxVolume(float v) {
        if (v < 0.01f) v = 0.0f;
        sfxVolume = v;
    }
}
