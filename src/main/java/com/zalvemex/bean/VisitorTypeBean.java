package com.zalvemex.bean;

import java.io.Serializable;

/**
 * One visitor group (新访客 or 老访客): its visitor count and order conversion rate.
 */
public class VisitorTypeBean implements Serializable {
	private String type;
	private int uv;
	private double orderRate;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getUv() {
		return uv;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	public double getOrderRate() {
		return orderRate;
	}

	public void setOrderRate(double orderRate) {
		this.orderRate = orderRate;
	}

}
