/*
 * Wraps a SoundPool of 32 streams, with 32 per-channel records, and a MediaPlayer for music.
 * musicState is 0 with no music, 1 once started and 2 when paused by pauseMusic; getMusicState
 * drops 1 to 0 once the player stops. Channel volume, pan and rate are kept in Channel, so they
 * apply to the next play and also take effect at once when a stream exists.
 */
package com.valritor.wordrings4;

import android.media.MediaPlayer;
import android.media.SoundPool;

class SoundManager2 {
	static class Channel {
		float volume = 1;
		float rate = 1;
		int streamId;
		float pan;
		/**
		 * Set to 1 by a successful play; pauseAll and resumeAll act only on channels where it is
		 * 1.
		 */
		int playing;
	}
	MediaPlayer music;
	SoundPool soundPool;
	float volume = 1;
	int musicState = 0;
	Channel[] channels = new Channel[32];
	App game;
	SoundManager2() {
		game = App.getInstance();
		soundPool = new SoundPool(32, 3, 0);
		for (int i = 0; i < 32; i++) {
			channels[i] = new Channel();
		}
	}
	SoundHandle loadSound(final String filename) {
		final SoundHandle sound = new SoundHandle();
		if (!loadInto(sound, filename)) {
			return null;
		}
		return sound;
	}
	boolean loadInto(final SoundHandle dest, final String filename) {
		// Runs before every load, on the same pool the new sound goes into.
		SoundHandle.unloadAll(soundPool);
		final int soundId = game.loadSound(filename, soundPool);
		// A sound id of 0 marks failure, and loadSound then returns null.
		if (soundId == 0) {
			return false;
		}
		dest.setSoundId(soundId);
		return true;
	}
	int getMusicState() {
		if (musicState == 1) {
			if (!music.isPlaying()) {
				musicState = 0;
			}
		}
		return musicState;
	}
	int pauseMusic() {
		if (musicState == 1 && music.isPlaying()) {
			music.pause();
			musicState = 2;
		}
		return 0;
	}
	int playSound(final SoundHandle sound, final int channelIndex, final int flags) {
		final Channel channel = channels[channelIndex];
		// Any stream already started on this channel is stopped before the new one takes its
		// place.
		if (channel.playing != 0) {
			soundPool.stop(channel.streamId);
		}
		// pan splits the channel volume between the right and left side
		final float volumeR = channel.volume * (0.5f + channel.pan * 0.5f);
		// With volume 1: pan 0 gives 0.5 on each side, pan 1 gives right 1 and left 0, and pan -1
		// the reverse.
		final float volumeL = channel.volume - volumeR;
		// Flag bit 1 requests endless looping (loop count -1); priority is 0.
		channel.streamId = soundPool.play(sound.soundId, volumeL, volumeR, 0, (flags & 1) != 0 ? -1 : 0, channel.rate);
		if (channel.streamId != 0) {
			channel.playing = 1;
			return 0;
		}
		System.out.println("PlaySample failed");
		return -1;
	}
	int resumeAll() {
		int i;
		if (musicState == 1) {
			music.start();
		}
		for (i = 0; i < 32; i++) {
			final Channel channel = channels[i];
			if (channel.playing == 1) {
				soundPool.resume(channel.streamId);
			}
		}
		return 0;
	}
	int resumeMusic() {
		if (musicState == 2) {
			music.start();
			musicState = 1;
		}
		return 0;
	}
	int setVolume(final float volume) {
		if (musicState != 0) {
			music.setVolume(volume, volume);
		}
		this.volume = volume;
		return 0;
	}
	int setRate(final int channelIndex, final float rate) {
		final Channel channel = channels[channelIndex];
		channel.rate = rate;
		if (channel.streamId != 0) {
			soundPool.setRate(channel.streamId, rate);
		}
		return 0;
	}
	int setChannelVolume(final int channelIndex, final float volume) {
		final Channel channel = channels[channelIndex];
		channel.volume = volume;
		if (channel.streamId != 0) {
			final float volumeR = channel.volume * (0.5f + channel.pan * 0.5f);
			final float volumeL = channel.volume - volumeR;
			soundPool.setVolume(channel.streamId, volumeL, volumeR);
		}
		return 0;
	}
	int stopMusic() {
		if (musicState != 0) {
			music.stop();
			music.release();
			musicState = 0;
			music = null;
		}
		return 0;
	}
	int pauseAll() {
		int i;
		// Music is paused without changing musicState, so resumeAll restarts it.
		if (musicState == 1) {
			music.pause();
		}
		for (i = 0; i < 32; i++) {
			final Channel channel = channels[i];
			if (channel.playing == 1) {
				soundPool.pause(channel.streamId);
			}
		}
		return 0;
	}
}
