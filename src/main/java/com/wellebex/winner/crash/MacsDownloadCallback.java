/*
 * Handles the response to a MACS file request. On success with function id 303, it decodes the
 * file, writes it into the helper's cache under a macs_-prefixed name and passes that name to
 * setAdBitmap. Every successful response, with or without a file, then counts as one download and
 * calls finishDownloads; a failed response is only logged.
 */
package com.wellebex.winner.crash;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.FileContent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * MACS文件下载回调
 */
final class MacsDownloadCallback extends Request {
    final AdvertiseHelper mHelper;

    MacsDownloadCallback(AdvertiseHelper helper) {
        this.mHelper = helper;
    }

    @Override
    public final void onResponse(ResponseMessage response) {
        if (response.getReturnCode() != 0) {
            Logger2.log("AdvertiseHelper", "download failed " + response.getErrorInfo());
        } else {
            if (response.getFunctionId() == 303) {
                FileContent filePacket = new FileContent(response.getBody());
                byte[] bytes = filePacket.getFileBytes();
                // Slashes become underscores, so a name like a/b.png is stored flat as
                // macs_a_b.png.
                String fileName = "macs_"
                        + filePacket.getFileName().replace("/", "_");
                try {
                    File file = mHelper.createCacheFile(fileName);
                    FileOutputStream stream = new FileOutputStream(file);
                    stream.write(bytes);
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    Logger2.log("AdvertiseHelper", "save macs file failed " + e);
                }
                mHelper.setAdBitmap(fileName);
            }
            mHelper.downloadedCount++;
            AdvertiseHelper.finishDownloads(mHelper);
        }
    }
}
