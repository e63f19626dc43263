/*
 * Applies a position-wise XOR between the text and ENCODE_KEY. encode XORs each character with the
 * key character at the same index and appends the result as a decimal number, copying characters
 * past the key's end unchanged. decode splits its input into single characters and parses each as
 * a number, using '\0' when that fails, then XORs it with the key character at that index.
 */
package com.alnevio.counselor.utils;

/**
 * 加解密算法
 */
public class EncodeUtils {
	
	 
	public static final String ENCODE_KEY = "";
	
	/**
	 * 异或算法解密
	 * @param decoed
	 * @return
	 */
	public static String decodeXOR(String decoed){
		 return decode(decoed);
	}
	
	/**
	 * 异或算法加密
	 * @param encode
	 * @return
	 */
	public static String encodeXOR(String encode){
		 return encode(encode);
	}

	
	private static String encode(String encode){
	   StringBuilder sb = new StringBuilder();
	   char[] keys = ENCODE_KEY.toCharArray(); 
	   char[] encodeKeys = encode.toCharArray();
	   for (int i = 0; i < encodeKeys.length; i++) {
		    char chEn = encodeKeys[i];
		   if(i< keys.length){
		    char ch = keys[i];
		    System.out.println(chEn ^ ch);
		    // The XOR of two chars is an int, so for characters 'A' (65) and 'B' (66) the appended
		    // text is "3", not a character.
		    sb.append(chEn ^ ch).append("");
		   }else{
			   sb.append((char)(chEn)).append("");
		   }
	   }
	   return sb.toString();
	}
	
	private static String decode(String decode){
	   StringBuilder sb = new StringBuilder();
	   char[] keys = ENCODE_KEY.toCharArray(); 
	   String[] decodeKeys = decode.split("");
	   for (int i = 0; i < decodeKeys.length; i++) {
		   char chEn='\0';
		   try{
			   chEn = (char)(Integer.parseInt(decodeKeys[i]));
		   }catch(Exception e){
		   }
		 
		   if(i< keys.length){
			    char ch = keys[i];
			    System.out.println(chEn ^ ch);
			    sb.append((char)(chEn ^ ch));
		   }else{
			   sb.append((char)(chEn));
		   }
	   }
	   return sb.toString();
	}



    public static void main(String[] args) {
        String orPwd = "";
        String encode = encodeXOR(orPwd);
        System.out.println(""+encode);
        String decode = decodeXOR(encode);
        System.out.println(""+decode);
    }
	
}
