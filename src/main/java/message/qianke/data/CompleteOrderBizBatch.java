/*
 * Collects the fields of one order batch into a Serializable object: the order code, two int
 * channel values, several string codes and sources, and a list of OrderBatchItemDtos. There is no
 * constructor with arguments, so each field is filled through its setter and starts out null or
 * zero.
 */
package message.qianke.data;

import java.io.Serializable;
import java.util.List;

public class CompleteOrderBizBatch implements Serializable {

	private String sOrderCode;
	/**
	 * nChannel and nSubChannel are plain ints with no range check here.
	 */
	private int nChannel;
	private int nSubChannel;
	private String sBusinessCode;
	private String sSystemSource;
	private String sMarketingSources;
	private String sMarketingSourcesExt;
	private List<OrderBatchItemDtos> OrderBatchItemDtos;

	public String getSOrderCode() {
		return sOrderCode;
	}

	public void setSOrderCode(String sOrderCode) {
		this.sOrderCode = sOrderCode;
	}

	public int getNChannel() {
		return nChannel;
	}

	public void setNChannel(int nChannel) {
		this.nChannel = nChannel;
	}

	public int getNSubChannel() {
		return nSubChannel;
	}

	public void setNSubChannel(int nSubChannel) {
		this.nSubChannel = nSubChannel;
	}

	public String getSBusinessCode() {
		return sBusinessCode;
	}

	public void setSBusinessCode(String sBusinessCode) {
		this.sBusinessCode = sBusinessCode;
	}

	public String getSSystemSource() {
		return sSystemSource;
	}

	public void setSSystemSource(String sSystemSource) {
		this.sSystemSource = sSystemSource;
	}

	public String getSMarketingSources() {
		return sMarketingSources;
	}

	public void setSMarketingSources(String sMarketingSources) {
		this.sMarketingSources = sMarketingSources;
	}

	public String getSMarketingSourcesExt() {
		return sMarketingSourcesExt;
	}

	public void setSMarketingSourcesExt(String sMarketingSourcesExt) {
		this.sMarketingSourcesExt = sMarketingSourcesExt;
	}

	public List<OrderBatchItemDtos> getOrderBatchItemDtos() {
		return OrderBatchItemDtos;
	}

	public void setOrderBatchItemDtos(List<OrderBatchItemDtos> orderBatchItemDtos) {
		// The parameter is orderBatchItemDtos, so the bare name on the left is the field; the list
		// is stored by reference, not copied.
		OrderBatchItemDtos = orderBatchItemDtos;
	}

}
