/*
 * Sends a code string and a position string as function id 50891. It reads back a content file's
 * group, index number, send date, path, title and error text, and also code, date, name and time
 * through getField. setPositionStr overrides the base version so that checkField runs and a first
 * record exists before the write.
 */
package com.wellebex.info.request;

public final class ContentFileRequest extends BaseInfoRequest
{

    public ContentFileRequest()
    {
        super(50891);
    }

    public ContentFileRequest(byte[] data)
    {
        super(data);
        this.setFunctionId(50891 );
    }


    public final void setCodeStr( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("vc_code_str");

            if ( this.records.getCount() == 0 )
                this.records.addRecord();

            this.records.putString( "vc_code_str" ,str );
        }
    }


    @Override
    public final void setPositionStr( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("vc_position_str");

            if ( this.records.getCount() == 0 )
                this.records.addRecord();

            this.records.putString( "vc_position_str" ,str );
        }
    }


    @Override
    public final String getErrorInfo()
    {
        return ( this.records != null) ? this.records.getString("error_info") : "";
    }


    public final String getGroup()
    {
        return ( this.records != null) ? this.records.getString("c_group") : "";
    }


    /**
     * Index and date values are read as strings, as stored, and are not converted into numbers
     * here.
     */
    public final String getIndexNo()
    {
        return ( this.records != null) ? this.records.getString("l_index_no") : "";
    }


    public final String getSendDate()
    {
        return ( this.records != null) ? this.records.getString("l_send_date") : "";
    }


    public final String getFilePath()
    {
        return ( this.records != null) ? this.records.getString("vc_filepath") : "";
    }


    public final String getTitle()
    {
        return ( this.records != null) ? this.records.getString("vc_title") : "";
    }

	/**
	 * This getter and the three below read through getField and, unlike the getters above, do not
	 * check records for null themselves.
	 */
	public final String getCode() {
		return getField("code");
	}

	public final String getDate() {
		return getField("date");
	}

	public final String getName() {
		return getField("name");
	}

	public final String getTime() {
		return getField("time");
	}
}
