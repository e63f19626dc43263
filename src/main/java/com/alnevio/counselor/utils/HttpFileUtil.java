/*
 * Two blocking network helpers. postDataToUrl sends a multipart POST, turning any parameter named
 * file into an uploaded file part and the rest into text parts, and returns the response body or
 * an empty string on any exception. onLoadM downloads a URL into a folder on external storage and
 * returns the saved path, or an empty string when the download leaves no file.
 */
package com.alnevio.counselor.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * HTTP协议发送文件类
 * 
 * 
 */
public class HttpFileUtil {

    /**
     * @param url 接口地址
     * @param params 参数
     * @description 直接使用HttpMime的方式发送POST请求
     * */
    public static String postDataToUrl(String url, List<NameValuePair> params) {
        String result = "";
        try {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setCharset(Charset.defaultCharset());
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE); // 主要是这里的形式，直接使用type就无法正常上传文件和文字	 
            builder.setStrictMode();
            for (NameValuePair item : params) {
                // 参数的key是file时作为文件上传
                if (item.getName().equals("file")) {// FILE类型参数
                    File f = new File(item.getValue());
                    ContentBody cbFile = new FileBody(f);
                    builder.addPart("file", cbFile);
                } else {// 普通参数
                    builder.addTextBody(item.getName(), item.getValue());
                }
            }
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(builder.build());
            DefaultHttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            HttpResponse response = httpClient.execute(httpPost);
            // UTF-8 applies only when the response entity declares no charset of its own.
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        	System.out.println("EROR-7");
            e.printStackTrace();
        } catch (ClientProtocolException e) {
        	System.out.println("EROR-8");
            e.printStackTrace();
        } catch (IOException e) {
        	System.out.println("EROR-9");
            e.printStackTrace();
        } catch (Exception e) {
        	System.out.println("EROR-10");
            e.printStackTrace();
        }
        // An empty result can mean either a failure or an empty response body.
        return result;
    }
    
    
    public static String onLoadM(String url,String dir,String pic){
    	String str="";    	
    	URL url1;
    	OutputStream output=null;
		try {
			   url1 = new URL(url);
			   HttpURLConnection conn=(HttpURLConnection)url1.openConnection();
			   String sdCard=""+Environment.getExternalStorageDirectory();//获取扩展存储设备的文件目录
			   // mkdir below creates one level only, so for dir "a/b" the folder a must already
			   // exist, or createNewFile throws and the download fails.
			   String path=sdCard+"/"+dir+"/"+pic;
			   str=path;
			   File file=new File(path);
			   // The connection's stream is opened before the existence check, so the request is
			   // made even when an already saved file is returned.
			   InputStream input=conn.getInputStream();
			   if(file.exists()){
				   System.out.println("exits");
				   return path;
			   }else{
				   String dirPath=sdCard+"/"+dir;
				   File dirFile=new File(dirPath);
				   dirFile.mkdir();
				   file.createNewFile();
			   }
			   
			   output =new FileOutputStream(file);

			   byte[] buffer = new byte[4*1024];
			   int len;
			   while((len=input.read(buffer))!=-1){
			      output.write(buffer, 0, len);
			     }
				   output.flush();
				  
		
		} catch (MalformedURLException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
		
			e.printStackTrace();
			// A file begun here is partial, and one never written is missing: neither is a download.
			if(null!=output){
				new File(str).delete();
			}
			// Blanks the result when nothing remains at the path, so callers get an empty string
			// instead of a path to nothing.
			if(!new File(str).exists()){
				str="";
			}
		}
		finally{
			try {
			   	   if(null!=output){
					   output.close();
				   }
				   System.out.println("success");
				   // Returning from finally makes str the result whenever close succeeds,
				   // including the early return of an existing file, and it also ends any
				   // unchecked exception raised in the try block.
				   return str;
			} catch (IOException e) {
				System.out.println("fail");
				   e.printStackTrace();
			  
			}
		}
		// Reached only when closing the output stream throws.
		return ""; 
    }
}
