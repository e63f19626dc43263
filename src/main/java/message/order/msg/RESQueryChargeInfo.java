/*
 * Carries two string values, stuCode and chargeAmount, as a Serializable response; both are set
 * through the constructor or setters and returned as stored.
 */
package message.order.msg;

import java.io.Serializable;

public class RESQueryChargeInfo implements Serializable {

	private String stuCode;
	/**
	 * The amount is text, not a number, so no parsing or rounding happens here.
	 */
	private String chargeAmount;

	public RESQueryChargeInfo() {
	}

	public RESQueryChargeInfo(String stuCode, String chargeAmount) {
		super();
		this.stuCode = stuCode;
		this.chargeAmount = chargeAmount;
	}

	public String getStuCode() {
		return stuCode;
	}

	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
	}

	public String getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(String chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

}
