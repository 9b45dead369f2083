package com.zalvemex.bean;

import java.io.Serializable;

/**
 * One sex group: its visitors, order conversion rate and share of all visitors.
 */
public class SexBean implements Serializable {
	private String type;
	private int uv;
	private double orderRate;
	private double rate;

	public void setType(String type) {
		this.type = type;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	public void setOrderRate(double orderRate) {
		this.orderRate = orderRate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

}
