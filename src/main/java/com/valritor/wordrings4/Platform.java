package com.valritor.wordrings4;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Base for platforms; the last one built becomes the static instance that callbacks go through.
 */
abstract class Platform
{
	/** Event listener for this game **/
	protected ApplicationListener listener = null;
	
	/** Indicates the game is running and it's OK to send event callbacks **/
	protected boolean running = false;
	
	/** Indicates the game is paused **/
	protected boolean paused = false;
	
	protected boolean debug = false;

	protected int orientation = 0;

	protected boolean ready = false;
	
	protected long startTime = 0;

	/** static platform instance **/
	protected static Platform instance = null;
	
	public Platform()
	{
		// Each new platform replaces the previous instance.
		instance = this;
		debug = false;
		startTime = System.currentTimeMillis();
	}
	
	public static Platform getInstance()
	{
		return instance;
	}
	
	/** Dispatch a touch event (down, up or move of one pointer) via callbacks **/
	void dispatchTouch(int kind, int pointer, float x, float y)
	{
		// Input is dropped until dispatchStart has run.
		if (!running)
			return;
		
		try
		{
			// setListener must come before the first dispatch; a null listener raises
			// NullPointerException, which goes to handleError.
			synchronized (listener)
			{
				listener.onTouch(kind, pointer, x, y);
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch one update of the game via callbacks **/
	void dispatchUpdate()
	{
		// Updates are also dropped while paused; other events are not.
		if (!running || paused)
			return;
		
		try
		{
			synchronized (listener)
			{
				listener.onUpdate();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch a key event via callbacks **/
	void dispatchKey(int kind, int code)
	{
		if (!running)
			return;
		
		try
		{
			synchronized (listener)
			{
				listener.onKey(kind, code);
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch a motion (accelerometer) event via callbacks **/
	void dispatchMotion(int kind, int id, float x, float y, float z)
	{
		if (!running)
			return;
		
		try
		{
			synchronized (listener)
			{
				listener.onMotion(kind, id, x, y, z);
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch the loss of the graphics context via callbacks **/
	void dispatchDiscardGraphics()
	{
		if (!running)
			return;
		
		try
		{
			synchronized (listener)
			{
				listener.onDiscardGraphics();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}


	/** Dispatch a start event via callbacks **/
	void dispatchStart()
	{
		if (running)
			return;
		
		// Set before onStart, so events sent during onStart are delivered; a second start does
		// nothing.
		running = true;
		try
		{
			synchronized (listener)
			{
				listener.onStart();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch a pause event via callbacks **/
	void dispatchPause()
	{
		if (!running || paused)
			return;
		
		// A repeated pause is ignored; resume only acts after a pause.
		paused = true;
		try
		{
			synchronized (listener)
			{
				listener.onPause();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	/** Dispatch a resume event via callbacks **/
	void dispatchResume()
	{
		if (!running || !paused)
			return;
		
		paused = false;
		try
		{
			synchronized (listener)
			{
				listener.onResume();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}

	/** Dispatch the rendering of one frame via callbacks **/
	void dispatchRender()
	{
		if (!running)
			return;
		
		try
		{
			synchronized (listener)
			{
				listener.onRender();
			}
		}
		catch (RuntimeException ex)
		{
			handleError(ex);
		}
	}
	
	public void handleError(RuntimeException ex)
	{
		//exit quietly on request
		String msg = ex.getMessage();
		// An exception with an empty message quits the program; any other is thrown again, with
		// details shown only in debug.
		if (msg != null && msg.equals(""))
		{
			//exit quietly
			exit();
			return;
		}
		//else throw exception
		if (debug)
		{
			Util.logError("Monkey Runtime Error : " + (msg == null ? ex.toString() : msg));
			Util.logError(Util.stackTrace());
		}
		throw ex;
	}
	
	ActionMarker[] getDisplayModes()
	{
		return new ActionMarker[0];
	}
	
	ActionMarker getDesktopMode()
	{
		return null;
	}

	abstract int getWidth();
	abstract int getHeight();
	
	public ApplicationListener getListener()
	{
		return listener;
	}
	
	/** Set application listener **/ 
	public void setListener(ApplicationListener listener)
	{
		this.listener = listener;
	}

	/** Save the game state string **/		 
	public abstract int saveState(String state);

	/** Open a web address **/		 
	public abstract void openUrl(String url);

	public abstract String loadState();

	public int getElapsedMillis()
	{
		// Milliseconds since construction; the int cast wraps after about 24.8 days (2^31 ms).
		return (int)(System.currentTimeMillis() - startTime);
	}

	/**
	 * read entire stream
	 */
	byte[] readBytes(String filePath)
	{
		// Null when the file cannot be opened or read; the stream is closed either way.
		try (InputStream source = openStream(filePath))
		{
			if (source == null)
			{
				 return null;
			}
			ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
			byte[] buffer = new byte[4096];
			int num_read;
			while ((num_read = source.read(buffer)) >= 0)
			{
				output.write(buffer, 0, num_read);
			}
			return output.toByteArray();
		}
		catch (IOException ex)
		{
			return null;
		}
	}

	public InputStream openStream(String filePath)
	{
		try
		{
			// Only http and https go through URLConnection; anything else is a file path passed to
			// resolvePath.
			if (filePath.startsWith("http:") ||
					filePath.startsWith("https:"))
			{
				URL url = new URL(filePath);
				URLConnection connection = url.openConnection();
				InputStream inputStream = new BufferedInputStream(connection.getInputStream());
				return inputStream;
			}
			InputStream source = null;
			source = new FileInputStream(resolvePath(filePath));
			return source;
		}
		catch (IOException ex)
		{

		}
		// Any IOException gives null.
		return null;
	}
	/**
	 * return file contents as text, with BOM signature handling
	 */
	public String readText(String filePath)
	{
		byte[] data = readBytes(filePath);
		if (data != null)
		{
			return decodeText(data);
		}
		else
		{
			// A missing file reads as an empty string, the same as an empty file.
			return "";
		}
	}
	
	/**
	 * Decodes UTF-16 by BOM, otherwise UTF-8 up to 3 bytes. Example: C3 A9 gives (3<<6)|0x29 =
	 * 0xE9.
	 */
	private String decodeText(byte[] data)
	{
		int length = data.length;
		StringBuilder sb = new StringBuilder();
		boolean error = false;
		
		int bom1 = (length > 0) ? (data[0] & 0xff) : -1;
		int bom2 = (length > 1) ? (data[1] & 0xff) : -1;
		int bom3 = (length > 2) ? (data[2] & 0xff) : -1;

		int i = 0;
		
		if (bom1 == 0xFE && bom2 == 0xFF) //UTF-16BE
		{
			i = 2;
			// An odd trailing byte is dropped.
			while (i < length - 1)
			{
				int ch0 = data[i++] & 0xff;
				int ch1 = data[i++] & 0xff;
				int ch = (ch0 << 8) | ch1;
				sb.append((char) ch);
			}
		}
		else if (bom1 == 0xFF && bom2 == 0xFE) //UTF-16LE
		{
			i = 2;
			while (i < length - 1)
			{
				int ch0 = data[i++] & 0xff;
				int ch1 = data[i++] & 0xff;
				int ch = (ch1 << 8) | ch0;
				sb.append((char) ch);
			}
		}
		else
		{
			//check for UTF-8 BOM
			if (bom1 == 0xEF && bom2 == 0xBB && bom3 == 0xBF)
			{
				i = 3;
			}
			
			while (i < length)
			{
				int b0 = data[i++] & 0xff;
				int ch = b0;
				
				// A stray continuation byte or a 4-byte lead ends the loop as an error.
				if ((b0 & 0x80) == 0) //1-byte UTF-8 encoding : 0xxxxxxx
				{
					//ascii
				}
				else if ((b0 & 0xE0) == 0xC0) //this byte is a 2-byte UTF-8 encoding : 110xxxxx 10xxxxxx
				{
					if (i >= length)
					{
						error = true;
						break;
					}
					int b1 = data[i];
					if ((b1 & 0xC0) != 0x80)
					{
						//invalid : continuation byte missing
						error = true;
						break;
					}
					ch = (b0 & 0x1f) << 6 | (b1 & 0x3f);
					i++;
				}
				else if ((b0 & 0xF0) == 0xe0) //this byte is a 3-byte UTF-8 encoding : 1110xxxx 10xxxxxx 10xxxxxx
				{
					if (i + 1 >= length)
					{
						error = true;
						break;
					}
					int b1 = data[i];
					int b2 = data[i + 1];
					if ((b1 & 0xC0) != 0x80 || (b2 & 0xC0) != 0x80)
					{
						//invalid : continuation byte missing
						error = true;
						break;
					}
					// Example: E2 82 AC gives (2<<12)|(2<<6)|0x2C = 0x20AC.
					ch = (b0 & 0xf) << 12 | (b1 & 0x3f) << 06 | (b2 & 0x3f) << 00;
					i += 2;
				}
				else
				{
					//unsupported lead byte
					error = true;
					break;
				}
				sb.append((char) ch);
			}
		}
		

		if (error)
		{
			//invalid UTF-8 : decode as Latin-1
			return decodeLatin1(data);
		}
		return sb.toString();
	}
	
	private String decodeLatin1(byte[] data)
	{
		int length = data.length;
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
		{
			chars[i] = (char)(data[i] & 0xff);
		}
		return new String(chars);
	}
	
	/** Poll touches **/
	public abstract boolean pollJoystick(int numTouches, float[] x, float[] y, float[] pressure, boolean[] hit);

	/** Resolve URI fileName for platform **/
	abstract String resolvePath(String fileName);

	public void setOrientation(int o)
	{
		orientation = o;
	}

	/** Exit application **/
	public void exit()
	{
		// Ends the whole JVM with status 0.
		System.exit(0);
	}
}
