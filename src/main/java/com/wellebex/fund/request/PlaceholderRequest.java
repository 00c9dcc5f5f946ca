/*
 * Send-only packet for function id 209, with no fields and no decoding constructor.
 */
package com.wellebex.fund.request;

public final class PlaceholderRequest extends BaseQueryRequest
{

    public PlaceholderRequest()
    {
        super(209 );
    }

}
