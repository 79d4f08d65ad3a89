package com.u8.sdk;

/**
 * Stand-in for U8SDK's pay parameters (a billing channel, not rebuilt); Gson fills it from Unity's
 * JSON.
 */
public class PayParams {
	public String productId;
	public String productName;
	public int price;
	public String orderID;

	@Override
	public String toString() {
		return "productId=" + productId + " productName=" + productName + " price=" + price + " orderID=" + orderID;
	}
}
