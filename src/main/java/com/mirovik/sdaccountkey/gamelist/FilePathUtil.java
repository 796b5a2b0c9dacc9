/*
 * Returns the text after the last separator. A path with no separator is returned whole, and a
 * blank path gives an empty string.
 */
package com.mirovik.sdaccountkey.gamelist;

import java.io.File;

public class FilePathUtil
{
  public static String getFileName(String filePath)
  {
    if (GameDateFormatter.isBlank(filePath))
      return "";
    int i = filePath.lastIndexOf(File.separator);
    return filePath.substring(i + 1);
  }
}
