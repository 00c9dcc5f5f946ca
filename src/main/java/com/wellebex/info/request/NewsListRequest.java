/*
 * Requests news items as function id 730011 by service number, with start and limit values. It
 * reads back title, summary, send date and time, index number, attachment count, position string,
 * serial number and service number. The setters take every value as a string and follow the
 * checkField and first-record steps. The first six getters default to an empty string when records
 * is null, and the last three go through getField.
 */
package com.wellebex.info.request;

public final class NewsListRequest extends BaseInfoRequest
{

    public NewsListRequest()
    {
        super(730011);
    }

    public NewsListRequest(byte[] data)
    {
        super(data);
        setFunctionId(730011);
    }

    /**
     * limit is sent as a string, so callers format numbers themselves, for example "20".
     */
    public final void setLimit( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("limit");

            if (this.records.getCount() == 0) {
                this.records.addRecord();
            }

            this.records.putString("limit", str);
        }
    }


    /**
     * Writes service_no, the same field name that getServiceNo reads through getField.
     */
    public final void setServiceNo( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("service_no");

            if (this.records.getCount() == 0) {
                this.records.addRecord();
            }

            this.records.putString("service_no", str);
        }
    }


    public final void setStart( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("start");

            if (this.records.getCount() == 0) {
                this.records.addRecord();
            }

            this.records.putString("start", str);
        }
    }


    public final String getAttachNum()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("atattch_num");
        }

        return ret;
    }


    public final String getIndexNo()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("index_no");
        }

        return ret;
    }


    public final String getSendDate()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("send_date");
        }

        return ret;
    }


    public final String getSendTime()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("send_time");
        }

        return ret;
    }


    public final String getSummary()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("summary");
        }

        return ret;
    }


    public final String getTitle()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("title");
        }

        return ret;
    }

	/**
	 * Reads position_str, without the vc_ prefix that the base setPositionStr writes under.
	 */
	public final String getPositionStr() {
		return getField("position_str");
	}

	public final String getSerialNo() {
		return getField("serial_no");
	}

	public final String getServiceNo() {
		return getField("service_no");
	}
}
