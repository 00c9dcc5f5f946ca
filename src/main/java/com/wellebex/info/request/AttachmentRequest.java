/*
 * Sends an index number as info function id 730012 and reads back an attachment's extension, path,
 * size and real file name. Each getter starts from an empty string and replaces it only when
 * records is not null.
 */
package com.wellebex.info.request;

public final class AttachmentRequest extends BaseInfoRequest
{

    public AttachmentRequest()
    {
        super(730012);
    }

    public AttachmentRequest(byte[] data)
    {
        super(data);
        setFunctionId(730012);
    }

    public final void setIndexNo( String str )
    {
        if ( this.records != null )
        {
            this.records.checkField("index_no");

            if (this.records.getCount() == 0) {
                this.records.addRecord();
            }

            // Written after checkField and, on a fresh packet, after addRecord, so the index
            // always has a record to go into.
            this.records.putString("index_no", str);
        }
    }

    public final String getAttachExt()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("atattch_ext");
        }

        return ret;
    }

    public final String getAttachPath()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("atattch_path");
        }

        return ret;
    }

    /**
     * The size is returned as the stored string and is not parsed into a number.
     */
    public final String getAttachSize()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("atattch_size");
        }

        return ret;
    }

    public final String getRealFileName()
    {
        String ret = "";

        if(this.records != null)
        {
            ret = this.records.getString("real_file_name");
        }

        return ret;
    }


}
