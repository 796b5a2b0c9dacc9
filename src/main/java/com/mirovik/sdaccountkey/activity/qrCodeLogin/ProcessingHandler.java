/*
 * Turns status messages for a Code2xProcessing screen into user feedback. Only what == 1 is
 * handled: arg1 carries the result code and obj an optional message text. A code of zero schedules
 * HideProgressTask on a new Timer thread after 2000 ms.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

import java.util.Timer;

class ProcessingHandler extends Handler
{

    ProcessingHandler(Code2xProcessing code2xprocessing)
    {
        super();
        processing = code2xprocessing;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
            // On timeout a fixed error dialog is shown first, followed by a second one: the obj
            // text if it is non-empty, otherwise the CODE_3001 dialog.
            if(message.arg1 == ErrorCodes.HTTP_TIMEOUT)
            {
                processing.showErrorDialog(processing, "\u7F51\u7EDC\u8D85\u65F6");
                Code2xScan.reset();
                String s = "";
                if(null != message.obj)
                    s = (String)message.obj;
                if(s.length() > 0)
                    processing.showErrorMessage(processing, s);
                else
                    processing.showErrorDialog(processing, ErrorCodes.CODE_3001);
            } else
            if(message.arg1 != 0)
            {
                // Any other non-zero code shows the obj text when it is present, otherwise a
                // dialog chosen by the code itself.
                Code2xScan.reset();
                String s1 = "";
                if(null != message.obj)
                    s1 = (String)message.obj;
                if(s1.length() > 0)
                    processing.showErrorMessage(processing, s1);
                else
                    processing.showErrorDialog(processing, message.arg1);
            } else
            {
                (new Timer()).schedule(new HideProgressTask(this), 2000L);
            }
            break;
        default:
            break;
        }
    }

    final Code2xProcessing processing;
}
