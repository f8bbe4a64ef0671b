/*
 * Relays every Android lifecycle callback it overrides to each BaseService in app.services, in
 * iteration order, and calls the superclass first wherever the method calls it at all. The back
 * key is turned into app.handle calls instead of the default behaviour. Window focus changes pause
 * or resume surfaceView and notify app. The app and surfaceView fields have no setter here, so
 * they must hold non-null values before any of these callbacks run, or the loops and focus
 * handling fail.
 */
package com.valritor.wordrings4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.Iterator;

abstract class BaseActivity extends Activity
{
	public static abstract class BaseSurfaceView extends App.Surface
	{
		public BaseSurfaceView(Context context,AttributeSet attrs)
		{
			super(context,attrs);
		}
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onActivityResult(requestCode,resultCode,data);
		}
	}
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is never called, so the default back action does not happen here;
		// the two codes are each sent to handle with first argument 1 and then 2.
		app.handle(1,27);
		app.handle(2,27);
		app.handle(1,416);
		app.handle(2,416);
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onDestroy();
		}
	}
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onNewIntent(intent);
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onPause();
		}
	}
	@Override
	public void onRestart()
	{
		super.onRestart();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onRestart();
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onResume();
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle p_savedInstanceState)
	{
		super.onSaveInstanceState(p_savedInstanceState);
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onSaveInstanceState(p_savedInstanceState);
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onStart();
		}
	}
	@Override
	public void onStop()
	{
		super.onStop();
		Iterator <BaseService>it=app.services.iterator();
		while(it.hasNext())
		{
			it.next().onStop();
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// The order mirrors itself: on gaining focus the surface resumes before app.onFocus, and
		// on losing it app.onBlur runs before the surface pauses.
		if(hasFocus)
		{
			surfaceView.onResume();
			app.onFocus();
		}else
		{
			app.onBlur();
			surfaceView.onPause();
		}
	}
	App app;
	BaseSurfaceView surfaceView;
}
