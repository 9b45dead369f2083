/*
 * Holds one item's base info as a serializable bean: plain getter and setter pairs for every field
 * except url, which only has a setter, and searchTime, which only has a getter.
 */
package com.zalvemex.bean;

import java.io.Serializable;
import java.util.Date;

import javax.swing.ImageIcon;

/**
 * An item's base info: title, links, image, root words, listing end and the collected date range.
 * searchTime (millis) is when the bean was made, since nothing sets it.
 */
public class ItemBaseInfoBean implements Serializable {
	private String id;
	private String title;
	private String url;
	private String picUrl;
	private ImageIcon image;
	private String[] keyWord;
	/**
	 * Listing end in epoch milliseconds; the fetcher test expects it to fall after the fetch
	 * starts and within seven days.
	 */
	private long endTime;
	private Date dateStart;
	private Date dateEnd;
	/**
	 * Set when the bean is constructed and never changed. After Java deserialization it keeps the
	 * serialized value, because initializers of a Serializable class do not run again.
	 */
	private long searchTime = System.currentTimeMillis();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public ImageIcon getImage() {
		return image;
	}

	public void setImage(ImageIcon image) {
		this.image = image;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller's changes to it show in the bean.
	 */
	public String[] getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String[] keyWord) {
		this.keyWord = keyWord;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public Date getDateStart() {
		return dateStart;
	}

	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}

	public Date getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	public long getSearchTime() {
		return searchTime;
	}

}
