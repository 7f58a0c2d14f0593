/*
 * IOException for a non-200 HTTP response that keeps the status code, readable through code(),
 * with the server's reason phrase as the message.
 */
package com.tellalin.wearable.firmwareupgrade;

import java.io.IOException;

public class HttpException extends IOException
{

    private static final long serialVersionUID = -76738985411216068L;

    private final int mCode;

    HttpException(final int code, final String message)
    {
        super(message);
        mCode = code;
    }

    public int code()
    {
        return mCode;
    }

    @Override
    public String toString()
    {
        return HttpException.class.getSimpleName() + ' ' + mCode + ": " + getMessage();
    }

}
