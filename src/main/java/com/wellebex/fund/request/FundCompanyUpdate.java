/*
 * Packet for function id 652 whose only value read back is the content field, fetched through
 * getField.
 */
package com.wellebex.fund.request;

public final class FundCompanyUpdate extends BaseQueryRequest
{

    public FundCompanyUpdate()
    {
        super(652);
    }

    public FundCompanyUpdate(byte[] data)
    {
        super(data);
        setFunctionId(652);
    }

	public final String getContent() {
		return getField("content");
	}
}
