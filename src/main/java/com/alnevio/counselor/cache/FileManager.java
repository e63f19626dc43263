/*
 * Builds file locations under the app's internal cache directory, checks whether external storage
 * is mounted, and turns cache keys into file names. CacheManager joins getImageCachePath with
 * encodeKey to name each image file.
 */
package com.alnevio.counselor.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager
{
    /** 　
     * getSpeechInputCacheFile 语音存储文件
     * @param context
     * @return File
     */
    
    public static File getSpeechInputCacheFile(final Context context)
    {
        // Only builds the path; the file itself is not created here.
        File file = new File(context.getCacheDir().getAbsolutePath() + File.separator + "sipcm");
        return file;
    }
    
    /** 
     * getImageCachePath 获取图片缓存的文件
     * @param context
     * @return File
     */
    public static File getImageCachePath(final Context context)
    {
        File f = new File(context.getCacheDir().getAbsolutePath() + File.separator + "image");
        if (!f.exists())
        {
            // Creates the directory on first use, so callers can place files in it directly.
            f.mkdirs();
        }
        return f;
    }
    
    /** 
     * isSdCardExist 判断当前Sd卡是否存在
     * @return boolean
     */
    public static boolean isSdCardExist()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /** 将key的每个字符转为十六进制并拼接 */
    public static String encodeKey(final String key)
    {
        String asc = null;
        // Null or empty input returns null rather than an empty string.
        if (key == null || key.length() == 0)
        {
            return asc;
        }
        asc = "";
        char[] ch = key.toCharArray();
        for (char c : ch)
        {
            int ascII = (int)c;
            // Hex digits are not padded: "a/" gives "612f", while a character below 0x10 gives a
            // single digit.
            asc += Integer.toHexString(ascII);
        }
        
        return asc;
    }
    
    private FileManager()
    {
    }
    
}
