package com.valritor.wordrings4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The Android host: the activity's events, the GL view's frames and the game's files reach the
 * platform's dispatch from here. It is also the view's renderer.
 */
class App extends Platform implements GLSurfaceView.Renderer {

    /**
     * The GL view. Touches become touch events for the game in view pixels, which are the game's
     * coordinates (the projection is the view's size).
     */
    public static abstract class Surface extends GLSurfaceView {
        public Surface(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Each case maps one Android action to the game's kind 7, 8 or 9. Returning true keeps
            // the rest of the gesture coming to this view.
            switch (e.getActionMasked()) {
                // On a down or up only the pointer at the action index changed, so only that
                // pointer is reported.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    touch(7, e, e.getActionIndex());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    touch(8, e, e.getActionIndex());
                    break;
                // A move event carries every pointer, so each one is sent as a move.
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < e.getPointerCount(); i++)
                        touch(9, e, i);
                    break;
                // A cancelled gesture releases every pointer as an up, so no touch stays held in
                // the input state.
                case MotionEvent.ACTION_CANCEL:
                    for (int i = 0; i < e.getPointerCount(); i++)
                        touch(8, e, i);
                    break;
            }
            return true;
        }

        // 7 down, 8 up, 9 move; the input state keeps 32 pointers.
        private static void touch(int kind, MotionEvent e, int i) {
            // The pointer id is passed on rather than the index, because ids stay fixed while
            // indices shift as fingers lift.
            int id = e.getPointerId(i);
            if (id < 32)
                App.getInstance().dispatchTouch(kind, id, e.getX(i), e.getY(i));
        }
    }

    BaseActivity activity;
    BaseActivity.BaseSurfaceView view;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the activity can walk the services while one is being added without a
     * ConcurrentModificationException.
     */
    List<BaseService> services = new CopyOnWriteArrayList<BaseService>();
    /**
     * Uptime in ms when the previous paced frame ended its wait. It is 0 before the first frame,
     * so that frame never sleeps.
     */
    long frameStart;

    App(BaseActivity activity, BaseActivity.BaseSurfaceView view) {
        this.activity = activity;
        this.view = view;
        // Gives the activity back-links to this object and the view, so its callbacks can reach
        // the game.
        activity.app = this;
        activity.surfaceView = view;
    }

    public static App getInstance() {
        // Platform's shared instance, cast to App; the cast throws if the instance is another
        // Platform subclass.
        return (App) instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public BaseActivity.BaseSurfaceView getView() {
        return view;
    }

    public Handler getHandler() {
        return handler;
    }

    public void addListener(BaseService service) {
        services.add(service);
    }

    public ApplicationListener getCallback() {
        return getListener();
    }

    public void reportError(RuntimeException e) {
        handleError(e);
    }

    /** Starts the frames; the view's pause and resume need the renderer. */
    public void launch() {
        // setRenderer also starts the GL thread, and a view accepts a renderer only once.
        view.setRenderer(this);
    }

    /** A key event: kind 1 down, 2 up. */
    public void handle(int kind, int code) {
        dispatchKey(kind, code);
    }

    public void onFocus() {
        dispatchResume();
    }

    public void onBlur() {
        dispatchPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context: textures and buffers of the old one are gone.
        dispatchDiscardGraphics();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is read again every frame.
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        dispatchStart();
        // On the GL thread each frame is held to GameState's target rate; a caller on the main
        // thread (a test host) sets its own pace.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Example: targetFps 60 gives 1000 / 60 = 16 ms. A frame that started at 5000 and
            // reaches this point at 5010 sleeps 6 ms; a late frame gets a negative wait and does
            // not sleep.
            long wait = frameStart + 1000 / GameState.targetFps - SystemClock.uptimeMillis();
            if (wait > 0)
                SystemClock.sleep(wait);
            // Taken after the sleep, so the next frame's budget counts from here and lateness is
            // not carried over.
            frameStart = SystemClock.uptimeMillis();
        }
        // Update runs before render, so the drawn frame shows this frame's changes.
        dispatchUpdate();
        dispatchRender();
    }

    @Override
    int getWidth() {
        // The view's size in pixels, which is also the game's coordinate space.
        return view.getWidth();
    }

    @Override
    int getHeight() {
        return view.getHeight();
    }

    /** The saved state string, "" before the first save. */
    @Override
    public String loadState() {
        return activity.getSharedPreferences("state", Context.MODE_PRIVATE).getString("state", "");
    }

    /** Saves the state string. */
    @Override
    public int saveState(String state) {
        // commit writes before it returns, so a loadState right after reads the new string. The
        // method always returns 0.
        activity.getSharedPreferences("state", Context.MODE_PRIVATE).edit().putString("state", state).commit();
        return 0;
    }

    /** Opens a link (a store page) in another app. */
    @Override
    public void openUrl(final String url) {
        // When no app can open the link, the exception is caught and nothing happens.
        handler.post(new Runnable() {
            public void run() {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    /** No game pads. */
    @Override
    public boolean pollJoystick(int port, float[] x, float[] y, float[] z, boolean[] buttons) {
        return false;
    }

    /** The game's files are the assets: monkey://data/x is the asset x. */
    @Override
    String resolvePath(String path) {
        return path.startsWith("monkey://data/") ? path.substring(14) : path;
    }

    @Override
    public InputStream openStream(String path) {
        if (!path.startsWith("monkey://data/"))
            return super.openStream(path);
        try {
            return activity.getAssets().open(resolvePath(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** Ends the activity, not the process. */
    @Override
    public void exit() {
        activity.finish();
    }

    public Bitmap loadBitmap(String path) {
        // PathUtils turns the game path into a platform path first. A stream that cannot be opened
        // gives null.
        InputStream in = openStream(PathUtils.resolvePath(path));
        if (in == null)
            return null;
        try {
            // decodeStream gives null for data it cannot decode. The stream is closed either way,
            // and errors on close are ignored.
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The pool's sound id, 0 when the file cannot be loaded. The pool loads the sound from a
     * file, so the asset is copied into the cache first.
     */
    public int loadSound(String path, SoundPool pool) {
        path = PathUtils.resolvePath(path);
        // readBytes gives null for a file that cannot be read, and then no cache file is written.
        byte[] data = readBytes(path);
        if (data == null)
            return 0;
        File file = new File(activity.getCacheDir(), resolvePath(path));
        file.getParentFile().mkdirs();
        // An existing copy is overwritten on each load, and a failed write gives 0.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            return 0;
        }
        // Loads with priority 1. The pool reads the file in the background, and the returned id is
        // what play calls use.
        return pool.load(file.getPath(), 1);
    }
}
