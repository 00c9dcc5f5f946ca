/*
 * Requests a file by name as function id 303 and returns its content, either as a string or as raw
 * bytes read from the same vc_file_content field.
 */
package com.wellebex.fund.request;

public final class FileContent extends BaseQueryRequest
{

    public FileContent()
    {
        super(303);
    }

    public FileContent(byte[] data)
    {
        super(data);
        setFunctionId(303);
    }

    public final void setFileName( String str )
    {
        if ( records != null )
        {
            records.checkField( "vc_file_name" );

            if ( records.getCount() == 0 )
                records.addRecord();

            records.putString( "vc_file_name" ,str );
        }
    }


    public final String getFileName()
    {
        return ( records != null ) ? records.getString("vc_file_name") : "";
    }


    public final String getFileContent()
    {
        return ( records != null ) ? records.getString("vc_file_content") : "";
    }


    /**
     * Returns null, not an empty array, when records is null, so callers must check the result
     * before using it.
     */
    public final byte[] getFileBytes()
    {
        return ( records != null ) ? records.getBytes("vc_file_content") : null;
    }



}
