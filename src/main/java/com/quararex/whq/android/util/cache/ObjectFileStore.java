/*
 * Saves, loads and deletes single Java-serialized objects as files in the app's private file
 * storage, each named by a file name. Failures are logged and reported as a false or null result
 * instead of being thrown. readObject checks that the file exists before opening it. It deletes a
 * file whose stored class no longer matches the class now loaded.
 */
package com.quararex.whq.android.util.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

public class ObjectFileStore {
	
	private static  final String TAG = ObjectFileStore.class.getSimpleName();

	private Hashtable map = new Hashtable();

	public static boolean saveObject(Context context, Serializable ser, String file) { 
		boolean r = false;
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE overwrites any existing file of that name and keeps it readable only by
			// this app.
			fos = context.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			r = true;
		} catch (Exception e) {
			Log.e(TAG, "save object exception: ", e);
		} finally {
			// Either stream may still be null if opening failed. The empty catch blocks absorb
			// that case as well as close errors.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return r;
	}
	
	public static boolean removeObject(Context context, String file) { 
        boolean r = false;
        try {
            // The result of delete is ignored, so true means only that no exception was thrown,
            // even when no file existed.
            context.getFileStreamPath(file).delete(); 
            r = true;
        } catch (Exception e) {
            Log.e(TAG, "remove object exception: ", e);
        }
        return r;
    }

	/**
	 * 从文件中读取
	 * @param context
	 * @param file
	 * @return
	 */
	public static Serializable readObject(Context context, String file){
		if (!fileExists(context, file)){
			return null;
		}
		Serializable object = null;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(file); 
			ois = new ObjectInputStream(fis);
			object = (Serializable) ois.readObject();
		} catch (Exception e) {
			Log.e(TAG, "read object exception: ", e);
			// InvalidClassException means the stored bytes no longer match the loaded class. The
			// file is deleted, so later reads return null at the existence check.
			if(e instanceof InvalidClassException){
				File data = context.getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		// Null when the file is missing or reading failed.
		return object;
	}
	
	private static boolean fileExists(Context context, String file){
		return context.getFileStreamPath(file).exists();
	}
	
}
