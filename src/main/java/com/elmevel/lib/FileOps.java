package com.elmevel.lib;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileOps {

	private Context context;
		
	public FileOps (Context pContext) {
		context = pContext;
	}
	
	/** 
     * Save the given string to a file.
     * pFileName is the file name.
     * pData is the string to save.
     */
    public boolean saveFile(String pFileName, String pData) { 
       	boolean successFlag = false;    	
    
       	// Private mode replaces any existing file of this name instead of appending to it. The
       	// stream is closed on every path, also when writing throws.
       	try (OutputStream outStream = context.openFileOutput(pFileName, Context.MODE_PRIVATE)) {
	    	// This writer uses the platform default charset, the same one loadFile's reader uses,
	    	// so text written here reads back with the same characters.
	    	OutputStreamWriter outWriter = new OutputStreamWriter(outStream);    	
	    	outWriter.write(pData);
	    	Log.d("*****Data string to save:", pData);
	    	outWriter.close();   	
	    	// The flag is set only after close() returns, so true means both the write and the
	    	// close succeeded. Any exception gives false and is not rethrown.
	    	successFlag = true;
       	} catch (Exception e) {
       		Log.d("Error in saveFile: ", "pName: " + pFileName + ", pData: " + pData + ", Exception: " + e.toString());
       	}
       	   	    	
    	return successFlag;
    }
    
    /**
     * Load a file into a string.
     * pFileName is the given file name.
     * Returns the loaded from file as a string. 
     * Returns null if the file can't be loaded.
     */
    public String loadFile(String pFileName) {    	
    	// An empty file comes back as "", while a missing or unreadable file comes back as null,
    	// so callers can tell the two apart.
    	String dataString= "";
		
		// The stream is closed on every path, also when reading throws.
		try (InputStream inStream = context.openFileInput(pFileName)) {
			if (inStream!=null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
				String inputString;    	
				StringBuffer buffer = new StringBuffer();
				
				// readLine() strips line endings and each line gets "\n" added back, so a saved
				// "a\r\nb" loads as "a\nb\n" and a saved "abc" loads as "abc\n".
				while ((inputString = br.readLine()) != null) {
					buffer.append(inputString + "\n");
				}
				dataString = buffer.toString();
			}
		} catch (FileNotFoundException fnfe) {
			dataString = null;
			Log.d("Error in loadFile", "Filename: " + pFileName + ", Exception: " + fnfe.toString());
		} catch (Exception e) {
			dataString = null;
			Log.d("Error in loadFile", "Filename: " + pFileName + ", Exception: " + e.toString());
		}
		
		return dataString;
    }

    /**
     * Delete the given file name.  
     * Returns true if the file is deleted.
     * Returns false if the file isn't deleted.
     */
    public boolean deleteFile(String pFileName) {    	
		// Returns false when no file of that name existed.
		return context.deleteFile(pFileName); 
    }

}
