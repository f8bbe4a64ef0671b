/*
 * Wraps a SoundPool sound id. unload(), also called from finalize, queues a nonzero id in the
 * static loadedIds shared by all handles and zeroes it, so each id is queued at most once.
 * unloadAll later asks the pool to unload each queued id and keeps only those that return false,
 * so they are tried again on the next call.
 */
package com.valritor.wordrings4;

import android.media.SoundPool;

import java.util.Vector;

class SoundHandle {
    int soundId;
    static Vector loadedIds = new Vector();

    static void unloadAll(SoundPool pool)
    {
        int total = loadedIds.size();
        if ((total == 0))
            return;

        Vector remaining = new Vector();

        for (int i = 0; i < total; i++)
        {
            Integer id = (Integer) loadedIds.elementAt(i);
            boolean removed = pool.unload(id.intValue());

            if (!removed)
                remaining.add(id);
        }

        loadedIds = remaining;
    }

    void setSoundId(int newId) {
        soundId = newId;
    }

    @Override
    protected void finalize() {
        this.unload();
    }

    // Queues the sound id for release by unloadAll.
    int unload()
    {
        if ((soundId != 0))
        {
            loadedIds.add(Integer.valueOf(soundId));
            soundId = 0;
        }

        return 0;
    }
}
