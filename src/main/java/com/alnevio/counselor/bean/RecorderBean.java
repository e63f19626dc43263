/*
 * Not a reply, since it does not extend BaseBean. Both public fields are set by the constructor
 * and can be changed directly.
 */
package com.alnevio.counselor.bean;

/**
 * One voice recording: its length in seconds and the file it was saved to.
 */
public class RecorderBean {

	public float time;
	public String filePathString;

	public RecorderBean(float time, String filePathString) {
		this.time = time;
		this.filePathString = filePathString;
	}
}
