package com.zalvemex.bean;

import java.io.Serializable;

/**
 * One network type: its visitors and share of all visitors.
 */
public class NetBean implements Serializable {
	private String type;
	private int uv;
	private double rate;

	public void setType(String type) {
		this.type = type;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

}
